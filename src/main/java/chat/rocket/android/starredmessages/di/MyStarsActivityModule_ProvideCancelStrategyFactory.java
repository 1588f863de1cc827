/*
 * Supplies a CancelStrategy by calling MyStarsActivityModule.provideCancelStrategy with a
 * LifecycleOwner and a coroutine Job. get delegates to provideInstance, which resolves the owner
 * provider and then the job provider, then hands both to proxyProvideCancelStrategy. The module
 * instance is fixed when the factory is built and is shared by every call.
 */
package chat.rocket.android.starredmessages.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.core.lifecycle.CancelStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.Job;

public final class MyStarsActivityModule_ProvideCancelStrategyFactory implements Factory<CancelStrategy> {
  private final MyStarsActivityModule module;

  private final Provider<LifecycleOwner> ownerProvider;

  /**
   * Supplies the kotlinx coroutines Job that the module pairs with the lifecycle owner when it
   * builds the strategy.
   */
  private final Provider<Job> jobsProvider;

  public MyStarsActivityModule_ProvideCancelStrategyFactory(MyStarsActivityModule module,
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
   * Resolves ownerProvider before jobsProvider, so an exception from the owner provider means no
   * Job is requested.
   */
  public static CancelStrategy provideInstance(MyStarsActivityModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    return proxyProvideCancelStrategy(module, ownerProvider.get(), jobsProvider.get());
  }

  public static MyStarsActivityModule_ProvideCancelStrategyFactory create(MyStarsActivityModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    return new MyStarsActivityModule_ProvideCancelStrategyFactory(module, ownerProvider, jobsProvider);
  }

  /**
   * Preconditions.checkNotNull throws NullPointerException with the given message if the module
   * returns null, so a null strategy never reaches its consumers.
   */
  public static CancelStrategy proxyProvideCancelStrategy(MyStarsActivityModule module,
      LifecycleOwner owner, Job jobs) {
    return Preconditions.checkNotNull(module.provideCancelStrategy(owner, jobs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
