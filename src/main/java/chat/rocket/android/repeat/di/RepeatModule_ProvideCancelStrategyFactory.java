/*
 * Builds a CancelStrategy by taking a LifecycleOwner and a coroutine Job from their providers and
 * passing both to RepeatModule.provideCancelStrategy.
 */
package chat.rocket.android.repeat.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.core.lifecycle.CancelStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.Job;

public final class RepeatModule_ProvideCancelStrategyFactory implements Factory<CancelStrategy> {
  private final RepeatModule module;

  private final Provider<LifecycleOwner> ownerProvider;

  /**
   * The Job comes from a provider, so whether each strategy gets its own Job depends on how the
   * Job binding is scoped.
   */
  private final Provider<Job> jobsProvider;

  public RepeatModule_ProvideCancelStrategyFactory(RepeatModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    this.module = module;
    this.ownerProvider = ownerProvider;
    this.jobsProvider = jobsProvider;
  }

  @Override
  public CancelStrategy get() {
    return provideInstance(module, ownerProvider, jobsProvider);
  }

  /**
   * Both providers are asked on every call, the owner first and then the job, in the order
   * provideCancelStrategy takes them.
   */
  public static CancelStrategy provideInstance(RepeatModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    return proxyProvideCancelStrategy(module, ownerProvider.get(), jobsProvider.get());
  }

  public static RepeatModule_ProvideCancelStrategyFactory create(RepeatModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    return new RepeatModule_ProvideCancelStrategyFactory(module, ownerProvider, jobsProvider);
  }

  /**
   * A null return from provideCancelStrategy becomes a NullPointerException with the message below
   * instead of reaching the caller.
   */
  public static CancelStrategy proxyProvideCancelStrategy(RepeatModule instance,
      LifecycleOwner owner, Job jobs) {
    return Preconditions.checkNotNull(instance.provideCancelStrategy(owner, jobs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
