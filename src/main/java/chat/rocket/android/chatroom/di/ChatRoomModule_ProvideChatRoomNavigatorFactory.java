/*
 * Supplies the ChatRoomNavigator. get() resolves the activity from its provider and asks
 * ChatRoomModule.provideChatRoomNavigator for the navigator, going through the static
 * provideInstance and proxyProvideChatRoomNavigator. Callers can also use those two methods
 * directly with a module and an activity.
 */
package chat.rocket.android.chatroom.di;

import chat.rocket.android.chatroom.presentation.ChatRoomNavigator;
import chat.rocket.android.chatroom.ui.ChatRoomActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatRoomModule_ProvideChatRoomNavigatorFactory implements Factory<ChatRoomNavigator> {
  private final ChatRoomModule module;

  private final Provider<ChatRoomActivity> activityProvider;

  public ChatRoomModule_ProvideChatRoomNavigatorFactory(
      ChatRoomModule module,
      Provider<ChatRoomActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ChatRoomNavigator get() {
    // No navigator is kept: every get() fetches the activity anew and calls the module again.
    return provideInstance(module, activityProvider);
  }

  public static ChatRoomNavigator provideInstance(
      ChatRoomModule module,
      Provider<ChatRoomActivity> activityProvider) {
    return proxyProvideChatRoomNavigator(module, activityProvider.get());
  }

  public static ChatRoomModule_ProvideChatRoomNavigatorFactory create(
      ChatRoomModule module,
      Provider<ChatRoomActivity> activityProvider) {
    return new ChatRoomModule_ProvideChatRoomNavigatorFactory(module, activityProvider);
  }

  public static ChatRoomNavigator proxyProvideChatRoomNavigator(
      ChatRoomModule instance,
      ChatRoomActivity activity) {
    // A null navigator from the module throws NullPointerException here, with this message.
    return Preconditions.checkNotNull(
        instance.provideChatRoomNavigator(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
