/*
 * Supplies the ChatHistoryContract.View for the Dagger graph by asking
 * ChatHistoryModule.chatHistoryActivityView to turn the ChatHistoryActivity into that view. get
 * delegates to provideInstance, which pulls the activity from its provider on each call and passes
 * it to the static proxy, where a null result fails fast.
 */
package chat.rocket.android.chatroom.di;

import chat.rocket.android.chatroom.presentation.ChatHistoryContract;
import chat.rocket.android.chatroom.ui.ChatHistoryActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatHistoryModule_ChatHistoryActivityViewFactory implements Factory<ChatHistoryContract.View> {
  private final ChatHistoryModule module;

  private final Provider<ChatHistoryActivity> activityProvider;

  public ChatHistoryModule_ChatHistoryActivityViewFactory(
      ChatHistoryModule module,
      Provider<ChatHistoryActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ChatHistoryContract.View get() {
    return provideInstance(module, activityProvider);
  }

  public static ChatHistoryContract.View provideInstance(ChatHistoryModule module,
      Provider<ChatHistoryActivity> activityProvider) {
    return proxyChatHistoryActivityView(module, activityProvider.get());
  }

  public static ChatHistoryModule_ChatHistoryActivityViewFactory create(
      ChatHistoryModule module, Provider<ChatHistoryActivity> activityProvider) {
    return new ChatHistoryModule_ChatHistoryActivityViewFactory(module, activityProvider);
  }

  public static ChatHistoryContract.View proxyChatHistoryActivityView(ChatHistoryModule instance,
      ChatHistoryActivity activity) {
    // checkNotNull throws a NullPointerException carrying this message if the module method
    // returns null, so an injected view is never null.
    return Preconditions.checkNotNull(instance.chatHistoryActivityView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
