/*
 * Builds the CancelStrategy for the org detail module from a lifecycle owner and a coroutine Job,
 * each taken from its provider. get calls provideInstance, which resolves the owner, then the job,
 * and passes both to provideCancelStrategy through proxyProvideCancelStrategy. A null result
 * throws a NullPointerException, so callers get either a strategy or an exception.
 */
package chat.rocket.android.organization.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.core.lifecycle.CancelStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.Job;

public final class OrgDetailModule_ProvideCancelStrategyFactory implements Factory<CancelStrategy> {
  private final OrgDetailModule module;

  private final Provider<LifecycleOwner> ownerProvider;

  private final Provider<Job> jobsProvider;

  public OrgDetailModule_ProvideCancelStrategyFactory(OrgDetailModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    this.module = module;
    this.ownerProvider = ownerProvider;
    this.jobsProvider = jobsProvider;
  }

  @Override
  public CancelStrategy get() {
    return provideInstance(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy provideInstance(OrgDetailModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    // Nothing is cached: each get asks both providers and the module again.
    return proxyProvideCancelStrategy(module, ownerProvider.get(), jobsProvider.get());
  }

  public static OrgDetailModule_ProvideCancelStrategyFactory create(OrgDetailModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    return new OrgDetailModule_ProvideCancelStrategyFactory(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy proxyProvideCancelStrategy(OrgDetailModule instance,
      LifecycleOwner owner, Job jobs) {
    return Preconditions.checkNotNull(instance.provideCancelStrategy(owner, jobs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
