/*
 * Supplies a kotlinx Job to Dagger by asking the module's provideJob for one on every request.
 * get(), provideInstance and proxyProvideJob form a single chain, so each path ends in the same
 * null check.
 */
package chat.rocket.android.chatrooms.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.Job;

public final class RelatedMessagesActivityModule_ProvideJobFactory implements Factory<Job> {
  private final RelatedMessagesActivityModule module;

  public RelatedMessagesActivityModule_ProvideJobFactory(RelatedMessagesActivityModule module) {
    this.module = module;
  }

  @Override
  public Job get() {
    return provideInstance(module);
  }

  public static Job provideInstance(RelatedMessagesActivityModule module) {
    return proxyProvideJob(module);
  }

  public static RelatedMessagesActivityModule_ProvideJobFactory create(
      RelatedMessagesActivityModule module) {
    return new RelatedMessagesActivityModule_ProvideJobFactory(module);
  }

  /**
   * A null from provideJob becomes a NullPointerException carrying the message below, so it never
   * reaches whatever injects the Job.
   */
  public static Job proxyProvideJob(RelatedMessagesActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideJob(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
