/*
 * Builds a CancelStrategy for the camera video screen by passing a lifecycle owner and a coroutine
 * Job, both taken from providers, to the module's provideCancelStrategy. get delegates to
 * provideInstance, which resolves the owner before the job and then calls
 * proxyProvideCancelStrategy. That proxy rejects a null result. The static methods let a caller
 * build the strategy from values it already holds, without constructing the factory.
 */
package chat.rocket.android.organization.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.core.lifecycle.CancelStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.Job;

public final class CameraVideoActivityModule_ProvideCancelStrategyFactory implements Factory<CancelStrategy> {
  private final CameraVideoActivityModule module;

  private final Provider<LifecycleOwner> ownerProvider;

  private final Provider<Job> jobsProvider;

  public CameraVideoActivityModule_ProvideCancelStrategyFactory(CameraVideoActivityModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    this.module = module;
    this.ownerProvider = ownerProvider;
    this.jobsProvider = jobsProvider;
  }

  @Override
  public CancelStrategy get() {
    return provideInstance(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy provideInstance(CameraVideoActivityModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    // The owner is fetched before the job. Each get asks both providers again, so whether values
    // are shared depends on their bindings.
    return proxyProvideCancelStrategy(module, ownerProvider.get(), jobsProvider.get());
  }

  public static CameraVideoActivityModule_ProvideCancelStrategyFactory create(
      CameraVideoActivityModule module, Provider<LifecycleOwner> ownerProvider,
      Provider<Job> jobsProvider) {
    return new CameraVideoActivityModule_ProvideCancelStrategyFactory(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy proxyProvideCancelStrategy(CameraVideoActivityModule instance,
      LifecycleOwner owner, Job jobs) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so callers never receive a null strategy.
    return Preconditions.checkNotNull(instance.provideCancelStrategy(owner, jobs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
