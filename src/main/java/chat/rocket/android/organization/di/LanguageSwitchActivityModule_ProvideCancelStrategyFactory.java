/*
 * Builds the CancelStrategy for the language switch screen from a lifecycle owner and a coroutine
 * Job. get delegates to provideInstance, which reads the owner provider and then the job provider.
 * It passes both to the module's provideCancelStrategy through proxyProvideCancelStrategy. A null
 * from the module becomes a NullPointerException carrying the message below, so get returns a
 * strategy or throws.
 */
package chat.rocket.android.organization.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.core.lifecycle.CancelStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.Job;

public final class LanguageSwitchActivityModule_ProvideCancelStrategyFactory implements Factory<CancelStrategy> {
  private final LanguageSwitchActivityModule module;

  private final Provider<LifecycleOwner> ownerProvider;

  private final Provider<Job> jobsProvider;

  public LanguageSwitchActivityModule_ProvideCancelStrategyFactory(
      LanguageSwitchActivityModule module, Provider<LifecycleOwner> ownerProvider,
      Provider<Job> jobsProvider) {
    this.module = module;
    this.ownerProvider = ownerProvider;
    this.jobsProvider = jobsProvider;
  }

  @Override
  public CancelStrategy get() {
    return provideInstance(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy provideInstance(LanguageSwitchActivityModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    // Java evaluates arguments left to right, so if the owner provider throws, the job provider is
    // never asked.
    return proxyProvideCancelStrategy(module, ownerProvider.get(), jobsProvider.get());
  }

  public static LanguageSwitchActivityModule_ProvideCancelStrategyFactory create(
      LanguageSwitchActivityModule module, Provider<LifecycleOwner> ownerProvider,
      Provider<Job> jobsProvider) {
    return new LanguageSwitchActivityModule_ProvideCancelStrategyFactory(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy proxyProvideCancelStrategy(
      LanguageSwitchActivityModule instance, LifecycleOwner owner, Job jobs) {
    return Preconditions.checkNotNull(instance.provideCancelStrategy(owner, jobs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
