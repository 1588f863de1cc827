/*
 * Supplies a coroutine Job by calling ChatRoomModule.provideJob. get(), provideInstance and
 * proxyProvideJob form one chain that needs no other dependency.
 */
package chat.rocket.android.chatroom.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.Job;

public final class ChatRoomModule_ProvideJobFactory implements Factory<Job> {
  private final ChatRoomModule module;

  public ChatRoomModule_ProvideJobFactory(ChatRoomModule module) {
    this.module = module;
  }

  @Override
  public Job get() {
    // No Job is stored here; each get() calls provideJob again.
    return provideInstance(module);
  }

  public static Job provideInstance(ChatRoomModule module) {
    return proxyProvideJob(module);
  }

  public static ChatRoomModule_ProvideJobFactory create(ChatRoomModule module) {
    return new ChatRoomModule_ProvideJobFactory(module);
  }

  public static Job proxyProvideJob(ChatRoomModule instance) {
    // A null Job throws NullPointerException here.
    return Preconditions.checkNotNull(
        instance.provideJob(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
