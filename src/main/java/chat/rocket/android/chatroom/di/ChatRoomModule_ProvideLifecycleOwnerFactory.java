/*
 * Supplies the LifecycleOwner for the chat room graph. get() resolves the ChatRoomActivity and
 * passes it through provideInstance and proxyProvideLifecycleOwner to
 * ChatRoomModule.provideLifecycleOwner. The static methods also work without an instance of this
 * class.
 */
package chat.rocket.android.chatroom.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.chatroom.ui.ChatRoomActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatRoomModule_ProvideLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  private final ChatRoomModule module;

  private final Provider<ChatRoomActivity> activityProvider;

  public ChatRoomModule_ProvideLifecycleOwnerFactory(
      ChatRoomModule module,
      Provider<ChatRoomActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LifecycleOwner get() {
    // Each get() resolves the activity again and calls the module again; this class keeps no
    // result.
    return provideInstance(module, activityProvider);
  }

  public static LifecycleOwner provideInstance(
      ChatRoomModule module,
      Provider<ChatRoomActivity> activityProvider) {
    return proxyProvideLifecycleOwner(module, activityProvider.get());
  }

  public static ChatRoomModule_ProvideLifecycleOwnerFactory create(
      ChatRoomModule module,
      Provider<ChatRoomActivity> activityProvider) {
    return new ChatRoomModule_ProvideLifecycleOwnerFactory(module, activityProvider);
  }

  public static LifecycleOwner proxyProvideLifecycleOwner(
      ChatRoomModule instance,
      ChatRoomActivity activity) {
    // A null owner from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideLifecycleOwner(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
