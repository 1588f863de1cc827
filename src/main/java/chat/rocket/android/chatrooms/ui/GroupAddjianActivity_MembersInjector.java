/*
 * Fills the presenter field of a GroupAddjianActivity with a GroupAdddelePresent taken from a
 * provider.
 */
package chat.rocket.android.chatrooms.ui;

import chat.rocket.android.chatrooms.presentation.GroupAdddelePresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupAddjianActivity_MembersInjector implements MembersInjector<GroupAddjianActivity> {
  private final Provider<GroupAdddelePresent> presenterProvider;

  public GroupAddjianActivity_MembersInjector(Provider<GroupAdddelePresent> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GroupAddjianActivity> create(
      Provider<GroupAdddelePresent> presenterProvider) {
    return new GroupAddjianActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GroupAddjianActivity instance) {
    // The provider is asked once for each injection, so calling this again replaces the presenter
    // already held.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(GroupAddjianActivity instance,
      GroupAdddelePresent presenter) {
    // Direct field write; the presenter field must stay visible to this package for this to
    // compile.
    instance.presenter = presenter;
  }
}
