package chat.rocket.android.chatrooms.ui;

import chat.rocket.android.chatroom.presentation.ChatRoomNavigator;
import chat.rocket.android.chatrooms.presentation.GroupDetailPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a GroupManageFragment's presenter and navigator fields from two providers, with the same
 * presenter type the group detail screens use.
 */
public final class GroupManageFragment_MembersInjector implements MembersInjector<GroupManageFragment> {
  private final Provider<GroupDetailPresent> presenterProvider;

  private final Provider<ChatRoomNavigator> navigatorProvider;

  public GroupManageFragment_MembersInjector(Provider<GroupDetailPresent> presenterProvider,
      Provider<ChatRoomNavigator> navigatorProvider) {
    this.presenterProvider = presenterProvider;
    // The two providers are kept apart, so the presenter and the navigator can have different
    // scopes.
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<GroupManageFragment> create(
      Provider<GroupDetailPresent> presenterProvider,
      Provider<ChatRoomNavigator> navigatorProvider) {
    return new GroupManageFragment_MembersInjector(presenterProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(GroupManageFragment instance) {
    // The presenter provider is resolved before the navigator provider; if the navigator provider
    // throws, the fragment keeps its presenter and has no navigator.
    injectPresenter(instance, presenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectPresenter(GroupManageFragment instance, GroupDetailPresent presenter) {
    // Both static setters are plain field writes, so each can be called on its own to supply a
    // value the caller already holds.
    instance.presenter = presenter;
  }

  public static void injectNavigator(GroupManageFragment instance, ChatRoomNavigator navigator) {
    instance.navigator = navigator;
  }
}
