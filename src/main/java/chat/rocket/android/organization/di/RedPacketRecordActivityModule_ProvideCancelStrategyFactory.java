/*
 * Builds a CancelStrategy for RedPacketRecordActivityModule from a LifecycleOwner and a coroutine
 * Job, both drawn from providers. get() resolves both dependencies afresh and calls
 * provideCancelStrategy again each time. Whether two strategies share one owner or one job is
 * decided by the providers' scoping.
 */
package chat.rocket.android.organization.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.core.lifecycle.CancelStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.Job;

public final class RedPacketRecordActivityModule_ProvideCancelStrategyFactory implements Factory<CancelStrategy> {
  private final RedPacketRecordActivityModule module;

  /**
   * Resolved on each get() and passed as the owner argument to provideCancelStrategy.
   */
  private final Provider<LifecycleOwner> ownerProvider;

  /**
   * Resolved on each get() and passed as the jobs argument. A new Job here means a new Job in the
   * resulting strategy.
   */
  private final Provider<Job> jobsProvider;

  public RedPacketRecordActivityModule_ProvideCancelStrategyFactory(
      RedPacketRecordActivityModule module, Provider<LifecycleOwner> ownerProvider,
      Provider<Job> jobsProvider) {
    this.module = module;
    this.ownerProvider = ownerProvider;
    this.jobsProvider = jobsProvider;
  }

  @Override
  public CancelStrategy get() {
    return provideInstance(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy provideInstance(RedPacketRecordActivityModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    // Java evaluates arguments left to right, so the owner provider is queried before the job
    // provider.
    return proxyProvideCancelStrategy(module, ownerProvider.get(), jobsProvider.get());
  }

  public static RedPacketRecordActivityModule_ProvideCancelStrategyFactory create(
      RedPacketRecordActivityModule module, Provider<LifecycleOwner> ownerProvider,
      Provider<Job> jobsProvider) {
    return new RedPacketRecordActivityModule_ProvideCancelStrategyFactory(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy proxyProvideCancelStrategy(RedPacketRecordActivityModule instance,
      LifecycleOwner owner, Job jobs) {
    // If the module returns null, a NullPointerException carrying this message is thrown rather
    // than injecting a null strategy.
    return Preconditions.checkNotNull(instance.provideCancelStrategy(owner, jobs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
