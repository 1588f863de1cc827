/*
 * Supplies a kotlinx.coroutines Job to the Dagger graph by calling ChatHistoryModule.provideJob on
 * each get, with no other dependencies; checkNotNull rejects a null return with a
 * NullPointerException.
 */
package chat.rocket.android.chatroom.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.Job;

public final class ChatHistoryModule_ProvideJobFactory implements Factory<Job> {
  private final ChatHistoryModule module;

  public ChatHistoryModule_ProvideJobFactory(ChatHistoryModule module) {
    this.module = module;
  }

  @Override
  public Job get() {
    return provideInstance(module);
  }

  public static Job provideInstance(ChatHistoryModule module) {
    return proxyProvideJob(module);
  }

  /**
   * create and the constructor are interchangeable ways to bind the factory to one module
   * instance.
   */
  public static ChatHistoryModule_ProvideJobFactory create(ChatHistoryModule module) {
    return new ChatHistoryModule_ProvideJobFactory(module);
  }

  public static Job proxyProvideJob(ChatHistoryModule instance) {
    return Preconditions.checkNotNull(instance.provideJob(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
