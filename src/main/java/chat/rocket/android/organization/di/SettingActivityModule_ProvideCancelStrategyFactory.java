/*
 * Assembles a CancelStrategy through SettingActivityModule from a LifecycleOwner and a coroutine
 * Job supplied by providers. Every get() resolves both again and calls provideCancelStrategy anew,
 * with nothing cached. Any reuse of owner or job across strategies depends on the providers'
 * scoping.
 */
package chat.rocket.android.organization.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.core.lifecycle.CancelStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.Job;

public final class SettingActivityModule_ProvideCancelStrategyFactory implements Factory<CancelStrategy> {
  private final SettingActivityModule module;

  /**
   * Queried on each get() for the owner argument.
   */
  private final Provider<LifecycleOwner> ownerProvider;

  /**
   * Queried on each get() for the jobs argument.
   */
  private final Provider<Job> jobsProvider;

  public SettingActivityModule_ProvideCancelStrategyFactory(SettingActivityModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    this.module = module;
    this.ownerProvider = ownerProvider;
    this.jobsProvider = jobsProvider;
  }

  @Override
  public CancelStrategy get() {
    return provideInstance(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy provideInstance(SettingActivityModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    // Java's left-to-right argument evaluation means the owner provider is called before the job
    // provider.
    return proxyProvideCancelStrategy(module, ownerProvider.get(), jobsProvider.get());
  }

  public static SettingActivityModule_ProvideCancelStrategyFactory create(
      SettingActivityModule module, Provider<LifecycleOwner> ownerProvider,
      Provider<Job> jobsProvider) {
    return new SettingActivityModule_ProvideCancelStrategyFactory(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy proxyProvideCancelStrategy(SettingActivityModule instance,
      LifecycleOwner owner, Job jobs) {
    // A null strategy from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCancelStrategy(owner, jobs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
