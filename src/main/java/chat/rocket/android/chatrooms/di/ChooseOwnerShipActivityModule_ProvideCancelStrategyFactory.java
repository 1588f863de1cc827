/*
 * Builds a CancelStrategy by passing a LifecycleOwner and a coroutine Job, each drawn from its own
 * Provider, to ChooseOwnerShipActivityModule.provideCancelStrategy. get forwards to the static
 * provideInstance. That method resolves the owner before the job, because Java evaluates arguments
 * left to right, and then calls proxyProvideCancelStrategy. No result is stored between calls, so
 * each get draws from both providers again and asks the module again.
 */
package chat.rocket.android.chatrooms.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.core.lifecycle.CancelStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.Job;

public final class ChooseOwnerShipActivityModule_ProvideCancelStrategyFactory implements Factory<CancelStrategy> {
  private final ChooseOwnerShipActivityModule module;

  private final Provider<LifecycleOwner> ownerProvider;

  private final Provider<Job> jobsProvider;

  public ChooseOwnerShipActivityModule_ProvideCancelStrategyFactory(
      ChooseOwnerShipActivityModule module, Provider<LifecycleOwner> ownerProvider,
      Provider<Job> jobsProvider) {
    this.module = module;
    this.ownerProvider = ownerProvider;
    this.jobsProvider = jobsProvider;
  }

  @Override
  public CancelStrategy get() {
    return provideInstance(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy provideInstance(ChooseOwnerShipActivityModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    return proxyProvideCancelStrategy(module, ownerProvider.get(), jobsProvider.get());
  }

  public static ChooseOwnerShipActivityModule_ProvideCancelStrategyFactory create(
      ChooseOwnerShipActivityModule module, Provider<LifecycleOwner> ownerProvider,
      Provider<Job> jobsProvider) {
    return new ChooseOwnerShipActivityModule_ProvideCancelStrategyFactory(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy proxyProvideCancelStrategy(ChooseOwnerShipActivityModule instance,
      LifecycleOwner owner, Job jobs) {
    // If provideCancelStrategy returns null, this throws with the given message, so a missing
    // strategy fails during injection rather than later when it is used.
    return Preconditions.checkNotNull(instance.provideCancelStrategy(owner, jobs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
