/*
 * Dagger Factory that builds a CancelStrategy by passing a LifecycleOwner and a Job, each taken
 * from its provider, to the module's provideCancelStrategy. The instance get path and the static
 * helpers share one route: provideInstance resolves the providers, then proxyProvideCancelStrategy
 * calls the module and rejects null.
 */
package chat.rocket.android.chatrooms.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.core.lifecycle.CancelStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.Job;

public final class AddAdministratorActivityModule_ProvideCancelStrategyFactory implements Factory<CancelStrategy> {
  private final AddAdministratorActivityModule module;

  private final Provider<LifecycleOwner> ownerProvider;

  private final Provider<Job> jobsProvider;

  public AddAdministratorActivityModule_ProvideCancelStrategyFactory(
      AddAdministratorActivityModule module, Provider<LifecycleOwner> ownerProvider,
      Provider<Job> jobsProvider) {
    this.module = module;
    this.ownerProvider = ownerProvider;
    this.jobsProvider = jobsProvider;
  }

  @Override
  public CancelStrategy get() {
    // No caching: every get asks both providers again and calls the module method again.
    return provideInstance(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy provideInstance(AddAdministratorActivityModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    // The owner provider is resolved before the job provider, in argument order.
    return proxyProvideCancelStrategy(module, ownerProvider.get(), jobsProvider.get());
  }

  public static AddAdministratorActivityModule_ProvideCancelStrategyFactory create(
      AddAdministratorActivityModule module, Provider<LifecycleOwner> ownerProvider,
      Provider<Job> jobsProvider) {
    return new AddAdministratorActivityModule_ProvideCancelStrategyFactory(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy proxyProvideCancelStrategy(
      AddAdministratorActivityModule instance, LifecycleOwner owner, Job jobs) {
    // A null from the module throws NullPointerException carrying this message, since the provides
    // method is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideCancelStrategy(owner, jobs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
