/*
 * Hands out the coroutine Job made by RepeatModule.provideJob. It needs no other dependency, and
 * each get calls the module method again.
 */
package chat.rocket.android.repeat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.Job;

public final class RepeatModule_ProvideJobFactory implements Factory<Job> {
  private final RepeatModule module;

  public RepeatModule_ProvideJobFactory(RepeatModule module) {
    this.module = module;
  }

  @Override
  public Job get() {
    return provideInstance(module);
  }

  public static Job provideInstance(RepeatModule module) {
    return proxyProvideJob(module);
  }

  public static RepeatModule_ProvideJobFactory create(RepeatModule module) {
    return new RepeatModule_ProvideJobFactory(module);
  }

  /**
   * Throws a NullPointerException with the message below if provideJob returns null.
   */
  public static Job proxyProvideJob(RepeatModule instance) {
    return Preconditions.checkNotNull(instance.provideJob(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
