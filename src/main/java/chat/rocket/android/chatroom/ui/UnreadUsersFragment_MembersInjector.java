/*
 * Fills the presenter field of an UnreadUsersFragment. The injector keeps a
 * Provider<UnreadUsersPresenter>, and each injectMembers call takes one presenter from it and
 * hands it to the static injectPresenter.
 */
package chat.rocket.android.chatroom.ui;

import chat.rocket.android.chatroom.presentation.UnreadUsersPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnreadUsersFragment_MembersInjector implements MembersInjector<UnreadUsersFragment> {
  private final Provider<UnreadUsersPresenter> presenterProvider;

  public UnreadUsersFragment_MembersInjector(
      Provider<UnreadUsersPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UnreadUsersFragment> create(
      Provider<UnreadUsersPresenter> presenterProvider) {
    return new UnreadUsersFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UnreadUsersFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly with no null check, so whatever value is passed in lands in the
   * fragment unchanged.
   */
  public static void injectPresenter(UnreadUsersFragment instance, UnreadUsersPresenter presenter) {
    instance.presenter = presenter;
  }
}
