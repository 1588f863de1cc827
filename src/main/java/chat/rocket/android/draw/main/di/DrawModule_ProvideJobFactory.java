/*
 * Supplies a Job for the drawing screen from DrawModule.provideJob, which makes a fresh Job on
 * each call, so repeated get calls never share one.
 */
package chat.rocket.android.draw.main.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.Job;

public final class DrawModule_ProvideJobFactory implements Factory<Job> {
  private final DrawModule module;

  public DrawModule_ProvideJobFactory(DrawModule module) {
    this.module = module;
  }

  @Override
  public Job get() {
    return provideInstance(module);
  }

  public static Job provideInstance(DrawModule module) {
    return proxyProvideJob(module);
  }

  public static DrawModule_ProvideJobFactory create(DrawModule module) {
    return new DrawModule_ProvideJobFactory(module);
  }

  public static Job proxyProvideJob(DrawModule instance) {
    // A null from the module becomes a NullPointerException with this message instead of reaching
    // the caller.
    return Preconditions.checkNotNull(
        instance.provideJob(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
