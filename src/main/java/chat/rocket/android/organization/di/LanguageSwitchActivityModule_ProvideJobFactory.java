/*
 * Produces a coroutine Job from LanguageSwitchActivityModule.provideJob, following get to
 * provideInstance to proxyProvideJob. The only state is the module, so each get calls provideJob
 * again. A null result raises a NullPointerException instead of being returned.
 */
package chat.rocket.android.organization.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.Job;

public final class LanguageSwitchActivityModule_ProvideJobFactory implements Factory<Job> {
  private final LanguageSwitchActivityModule module;

  public LanguageSwitchActivityModule_ProvideJobFactory(LanguageSwitchActivityModule module) {
    this.module = module;
  }

  @Override
  public Job get() {
    return provideInstance(module);
  }

  public static Job provideInstance(LanguageSwitchActivityModule module) {
    return proxyProvideJob(module);
  }

  public static LanguageSwitchActivityModule_ProvideJobFactory create(
      LanguageSwitchActivityModule module) {
    return new LanguageSwitchActivityModule_ProvideJobFactory(module);
  }

  public static Job proxyProvideJob(LanguageSwitchActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideJob(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
