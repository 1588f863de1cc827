/*
 * Yields a coroutine Job by calling DirectoryActivityModule.provideJob each time get runs, by way
 * of provideInstance and proxyProvideJob. The proxy throws a NullPointerException when the module
 * returns null, so no null Job leaves this factory.
 */
package chat.rocket.android.organization.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.Job;

public final class DirectoryActivityModule_ProvideJobFactory implements Factory<Job> {
  private final DirectoryActivityModule module;

  public DirectoryActivityModule_ProvideJobFactory(DirectoryActivityModule module) {
    this.module = module;
  }

  @Override
  public Job get() {
    return provideInstance(module);
  }

  /**
   * This static path lets a caller get a Job from a module without building a factory.
   */
  public static Job provideInstance(DirectoryActivityModule module) {
    return proxyProvideJob(module);
  }

  public static DirectoryActivityModule_ProvideJobFactory create(DirectoryActivityModule module) {
    return new DirectoryActivityModule_ProvideJobFactory(module);
  }

  public static Job proxyProvideJob(DirectoryActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideJob(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
