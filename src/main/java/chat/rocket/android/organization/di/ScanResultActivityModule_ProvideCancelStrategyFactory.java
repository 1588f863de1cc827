/*
 * Builds a CancelStrategy through ScanResultActivityModule from a LifecycleOwner and a coroutine
 * Job, each pulled from its provider. get() fetches both again and calls provideCancelStrategy
 * every time, with no caching. Whether successive strategies share an owner or job depends on how
 * those providers are scoped.
 */
package chat.rocket.android.organization.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.core.lifecycle.CancelStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.Job;

public final class ScanResultActivityModule_ProvideCancelStrategyFactory implements Factory<CancelStrategy> {
  private final ScanResultActivityModule module;

  /**
   * Read on each get(). It supplies the owner argument to provideCancelStrategy.
   */
  private final Provider<LifecycleOwner> ownerProvider;

  /**
   * Read on each get(). It supplies the jobs argument.
   */
  private final Provider<Job> jobsProvider;

  public ScanResultActivityModule_ProvideCancelStrategyFactory(ScanResultActivityModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    this.module = module;
    this.ownerProvider = ownerProvider;
    this.jobsProvider = jobsProvider;
  }

  @Override
  public CancelStrategy get() {
    return provideInstance(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy provideInstance(ScanResultActivityModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    // The owner provider is queried first and the job provider second, following Java's
    // left-to-right argument evaluation.
    return proxyProvideCancelStrategy(module, ownerProvider.get(), jobsProvider.get());
  }

  public static ScanResultActivityModule_ProvideCancelStrategyFactory create(
      ScanResultActivityModule module, Provider<LifecycleOwner> ownerProvider,
      Provider<Job> jobsProvider) {
    return new ScanResultActivityModule_ProvideCancelStrategyFactory(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy proxyProvideCancelStrategy(ScanResultActivityModule instance,
      LifecycleOwner owner, Job jobs) {
    // Rejects a null strategy from the module with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideCancelStrategy(owner, jobs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
