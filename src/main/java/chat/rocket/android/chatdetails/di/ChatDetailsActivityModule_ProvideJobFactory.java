/*
 * Dagger factory for a coroutine Job. Each get calls provideJob on ChatDetailsActivityModule,
 * which takes no inputs, and returns the result without caching it, so every call reaches the
 * module again.
 */
package chat.rocket.android.chatdetails.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.Job;

public final class ChatDetailsActivityModule_ProvideJobFactory
    implements Factory<Job> {
  private final ChatDetailsActivityModule module;

  public ChatDetailsActivityModule_ProvideJobFactory(ChatDetailsActivityModule module) {
    this.module = module;
  }

  @Override
  public Job get() {
    return provideInstance(module);
  }

  public static Job provideInstance(ChatDetailsActivityModule module) {
    return proxyProvideJob(module);
  }

  public static ChatDetailsActivityModule_ProvideJobFactory create(ChatDetailsActivityModule module) {
    return new ChatDetailsActivityModule_ProvideJobFactory(module);
  }

  public static Job proxyProvideJob(ChatDetailsActivityModule instance) {
    // Throws NullPointerException with this message if provideJob returns null.
    return Preconditions.checkNotNull(
        instance.provideJob(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
