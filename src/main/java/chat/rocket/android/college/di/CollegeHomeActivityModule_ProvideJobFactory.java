/*
 * A Dagger factory whose get() calls the module's provideJob afresh each time without caching, and
 * fails with a NullPointerException if the module returns null.
 */
package chat.rocket.android.college.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.Job;

public final class CollegeHomeActivityModule_ProvideJobFactory implements Factory<Job> {
  private final CollegeHomeActivityModule module;

  public CollegeHomeActivityModule_ProvideJobFactory(CollegeHomeActivityModule module) {
    this.module = module;
  }

  @Override
  public Job get() {
    return provideInstance(module);
  }

  public static Job provideInstance(CollegeHomeActivityModule module) {
    return proxyProvideJob(module);
  }

  public static CollegeHomeActivityModule_ProvideJobFactory create(
      CollegeHomeActivityModule module) {
    return new CollegeHomeActivityModule_ProvideJobFactory(module);
  }

  public static Job proxyProvideJob(CollegeHomeActivityModule instance) {
    // Goes through checkNotNull because the provides method is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideJob(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
