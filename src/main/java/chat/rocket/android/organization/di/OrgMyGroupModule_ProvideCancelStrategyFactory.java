/*
 * Builds a CancelStrategy for Dagger from a LifecycleOwner and a coroutine Job, each drawn from
 * its own injected provider, through OrgMyGroupModule.provideCancelStrategy. get() goes through
 * provideInstance, which resolves both providers and passes the values to
 * proxyProvideCancelStrategy. That method calls the module and turns a null result into an
 * exception. The factory keeps no instance, so each get() asks the module again.
 */
package chat.rocket.android.organization.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.core.lifecycle.CancelStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.Job;

public final class OrgMyGroupModule_ProvideCancelStrategyFactory implements Factory<CancelStrategy> {
  private final OrgMyGroupModule module;

  private final Provider<LifecycleOwner> ownerProvider;

  private final Provider<Job> jobsProvider;

  public OrgMyGroupModule_ProvideCancelStrategyFactory(OrgMyGroupModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    this.module = module;
    this.ownerProvider = ownerProvider;
    this.jobsProvider = jobsProvider;
  }

  @Override
  public CancelStrategy get() {
    return provideInstance(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy provideInstance(OrgMyGroupModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    // Java evaluates arguments left to right, so the owner is resolved before the Job. If either
    // provider's get() throws, the module is never called.
    return proxyProvideCancelStrategy(module, ownerProvider.get(), jobsProvider.get());
  }

  public static OrgMyGroupModule_ProvideCancelStrategyFactory create(OrgMyGroupModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    return new OrgMyGroupModule_ProvideCancelStrategyFactory(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy proxyProvideCancelStrategy(OrgMyGroupModule instance,
      LifecycleOwner owner, Job jobs) {
    // A null CancelStrategy from the module makes checkNotNull throw a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(instance.provideCancelStrategy(owner, jobs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
