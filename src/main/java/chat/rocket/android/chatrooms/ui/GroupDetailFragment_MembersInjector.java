package chat.rocket.android.chatrooms.ui;

import chat.rocket.android.chatroom.presentation.ChatRoomNavigator;
import chat.rocket.android.chatrooms.presentation.GroupDetailPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a GroupDetailFragment's presenter and navigator fields from two providers. The presenter
 * is set first and the navigator second.
 */
public final class GroupDetailFragment_MembersInjector implements MembersInjector<GroupDetailFragment> {
  private final Provider<GroupDetailPresent> presenterProvider;

  private final Provider<ChatRoomNavigator> navigatorProvider;

  public GroupDetailFragment_MembersInjector(Provider<GroupDetailPresent> presenterProvider,
      Provider<ChatRoomNavigator> navigatorProvider) {
    this.presenterProvider = presenterProvider;
    // The two providers are kept apart, so the presenter and the navigator can have different
    // scopes.
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<GroupDetailFragment> create(
      Provider<GroupDetailPresent> presenterProvider,
      Provider<ChatRoomNavigator> navigatorProvider) {
    return new GroupDetailFragment_MembersInjector(presenterProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(GroupDetailFragment instance) {
    // The presenter provider is resolved before the navigator provider; if the navigator provider
    // throws, the fragment is left with its presenter set and its navigator unset.
    injectPresenter(instance, presenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectPresenter(GroupDetailFragment instance, GroupDetailPresent presenter) {
    // Both static setters are plain field writes, so each can be called on its own to supply a
    // value the caller already holds.
    instance.presenter = presenter;
  }

  public static void injectNavigator(GroupDetailFragment instance, ChatRoomNavigator navigator) {
    instance.navigator = navigator;
  }
}
