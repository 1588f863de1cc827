/*
 * A Dagger factory that builds a CancelStrategy by calling the module's provideCancelStrategy with
 * a LifecycleOwner and a Job taken from their providers. Nothing is cached here, so each get()
 * asks both providers again and calls the module method again. The static create builds the
 * factory instance, and the static provideInstance and proxy methods let callers get the value
 * without one.
 */
package chat.rocket.android.college.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.core.lifecycle.CancelStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.Job;

public final class CollegeHomeActivityModule_ProvideCancelStrategyFactory implements Factory<CancelStrategy> {
  private final CollegeHomeActivityModule module;

  private final Provider<LifecycleOwner> ownerProvider;

  private final Provider<Job> jobsProvider;

  public CollegeHomeActivityModule_ProvideCancelStrategyFactory(CollegeHomeActivityModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    this.module = module;
    this.ownerProvider = ownerProvider;
    this.jobsProvider = jobsProvider;
  }

  @Override
  public CancelStrategy get() {
    return provideInstance(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy provideInstance(CollegeHomeActivityModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    // The owner provider is asked before the job provider, and both are asked on every call.
    return proxyProvideCancelStrategy(module, ownerProvider.get(), jobsProvider.get());
  }

  public static CollegeHomeActivityModule_ProvideCancelStrategyFactory create(
      CollegeHomeActivityModule module, Provider<LifecycleOwner> ownerProvider,
      Provider<Job> jobsProvider) {
    return new CollegeHomeActivityModule_ProvideCancelStrategyFactory(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy proxyProvideCancelStrategy(CollegeHomeActivityModule instance,
      LifecycleOwner owner, Job jobs) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null.
    return Preconditions.checkNotNull(instance.provideCancelStrategy(owner, jobs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
