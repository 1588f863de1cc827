/*
 * Exposes the ChatHistoryActivity as a LifecycleOwner in the Dagger graph by handing the activity
 * to ChatHistoryModule.provideLifecycleOwner. get goes through provideInstance, which resolves the
 * activity provider on every call, and then the static proxy calls the module with that activity.
 */
package chat.rocket.android.chatroom.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.chatroom.ui.ChatHistoryActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatHistoryModule_ProvideLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  private final ChatHistoryModule module;

  private final Provider<ChatHistoryActivity> activityProvider;

  public ChatHistoryModule_ProvideLifecycleOwnerFactory(
      ChatHistoryModule module,
      Provider<ChatHistoryActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LifecycleOwner get() {
    return provideInstance(module, activityProvider);
  }

  public static LifecycleOwner provideInstance(ChatHistoryModule module,
      Provider<ChatHistoryActivity> activityProvider) {
    return proxyProvideLifecycleOwner(module, activityProvider.get());
  }

  public static ChatHistoryModule_ProvideLifecycleOwnerFactory create(ChatHistoryModule module,
      Provider<ChatHistoryActivity> activityProvider) {
    return new ChatHistoryModule_ProvideLifecycleOwnerFactory(module, activityProvider);
  }

  public static LifecycleOwner proxyProvideLifecycleOwner(ChatHistoryModule instance,
      ChatHistoryActivity activity) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so consumers of the owner never receive null.
    return Preconditions.checkNotNull(instance.provideLifecycleOwner(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
