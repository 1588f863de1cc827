/*
 * Builds the CancelStrategy for the directory screen. get calls provideInstance, which asks the
 * owner provider and then the job provider, and hands both to the module's provideCancelStrategy
 * through proxyProvideCancelStrategy. The proxy turns a null result into a NullPointerException,
 * so get either returns a strategy or throws. create and the constructor only store the module and
 * the two providers, and nothing is resolved until get runs.
 */
package chat.rocket.android.organization.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.core.lifecycle.CancelStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.Job;

public final class DirectoryActivityModule_ProvideCancelStrategyFactory implements Factory<CancelStrategy> {
  private final DirectoryActivityModule module;

  private final Provider<LifecycleOwner> ownerProvider;

  private final Provider<Job> jobsProvider;

  public DirectoryActivityModule_ProvideCancelStrategyFactory(DirectoryActivityModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    this.module = module;
    this.ownerProvider = ownerProvider;
    this.jobsProvider = jobsProvider;
  }

  @Override
  public CancelStrategy get() {
    return provideInstance(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy provideInstance(DirectoryActivityModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    // Both providers are asked again on each get, so this factory keeps no instance of its own.
    return proxyProvideCancelStrategy(module, ownerProvider.get(), jobsProvider.get());
  }

  public static DirectoryActivityModule_ProvideCancelStrategyFactory create(
      DirectoryActivityModule module, Provider<LifecycleOwner> ownerProvider,
      Provider<Job> jobsProvider) {
    return new DirectoryActivityModule_ProvideCancelStrategyFactory(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy proxyProvideCancelStrategy(DirectoryActivityModule instance,
      LifecycleOwner lifecycleOwner, Job jobs) {
    return Preconditions.checkNotNull(instance.provideCancelStrategy(lifecycleOwner, jobs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
