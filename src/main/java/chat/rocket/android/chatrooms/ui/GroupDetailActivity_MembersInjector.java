/*
 * Fills the presenter field of a GroupDetailActivity with a GroupDetailPresent taken from a
 * provider.
 */
package chat.rocket.android.chatrooms.ui;

import chat.rocket.android.chatrooms.presentation.GroupDetailPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupDetailActivity_MembersInjector implements MembersInjector<GroupDetailActivity> {
  private final Provider<GroupDetailPresent> presenterProvider;

  public GroupDetailActivity_MembersInjector(Provider<GroupDetailPresent> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GroupDetailActivity> create(
      Provider<GroupDetailPresent> presenterProvider) {
    return new GroupDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GroupDetailActivity instance) {
    // The provider is asked on each call, so the scoping of GroupDetailPresent decides whether
    // instances are shared.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(GroupDetailActivity instance, GroupDetailPresent presenter) {
    // Direct field write; the field must stay visible to this package for this to compile.
    instance.presenter = presenter;
  }
}
