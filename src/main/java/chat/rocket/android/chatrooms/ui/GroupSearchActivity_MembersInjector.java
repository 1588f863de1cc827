/*
 * Fills the presenter field of a GroupSearchActivity with a GroupSearchPresent taken from a
 * provider.
 */
package chat.rocket.android.chatrooms.ui;

import chat.rocket.android.chatrooms.presentation.GroupSearchPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupSearchActivity_MembersInjector implements MembersInjector<GroupSearchActivity> {
  private final Provider<GroupSearchPresent> presenterProvider;

  public GroupSearchActivity_MembersInjector(Provider<GroupSearchPresent> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GroupSearchActivity> create(
      Provider<GroupSearchPresent> presenterProvider) {
    return new GroupSearchActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GroupSearchActivity instance) {
    // The provider is asked once for each injection, so calling this again replaces the presenter
    // already held.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(GroupSearchActivity instance, GroupSearchPresent presenter) {
    // Direct field write; the field must stay visible to this package for this to compile.
    instance.presenter = presenter;
  }
}
