/*
 * Produces a CancelStrategy via SetStatusActivityModule from a LifecycleOwner and a coroutine Job
 * obtained from providers. Each get() resolves both inputs again and invokes provideCancelStrategy
 * afresh, so this class holds no strategy. Sharing of owner or job across strategies is determined
 * by those providers.
 */
package chat.rocket.android.organization.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.core.lifecycle.CancelStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.Job;

public final class SetStatusActivityModule_ProvideCancelStrategyFactory implements Factory<CancelStrategy> {
  private final SetStatusActivityModule module;

  /**
   * Consulted on each get() for the owner argument.
   */
  private final Provider<LifecycleOwner> ownerProvider;

  /**
   * Consulted on each get() for the jobs argument.
   */
  private final Provider<Job> jobsProvider;

  public SetStatusActivityModule_ProvideCancelStrategyFactory(SetStatusActivityModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    this.module = module;
    this.ownerProvider = ownerProvider;
    this.jobsProvider = jobsProvider;
  }

  @Override
  public CancelStrategy get() {
    return provideInstance(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy provideInstance(SetStatusActivityModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    // The owner is resolved before the job because Java evaluates these arguments left to right.
    return proxyProvideCancelStrategy(module, ownerProvider.get(), jobsProvider.get());
  }

  public static SetStatusActivityModule_ProvideCancelStrategyFactory create(
      SetStatusActivityModule module, Provider<LifecycleOwner> ownerProvider,
      Provider<Job> jobsProvider) {
    return new SetStatusActivityModule_ProvideCancelStrategyFactory(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy proxyProvideCancelStrategy(SetStatusActivityModule instance,
      LifecycleOwner owner, Job jobs) {
    // A null strategy from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCancelStrategy(owner, jobs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
