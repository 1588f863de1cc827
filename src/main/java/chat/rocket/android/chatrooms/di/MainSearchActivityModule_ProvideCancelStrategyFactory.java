/*
 * Builds a CancelStrategy from a LifecycleOwner and a coroutine Job, both taken from providers and
 * passed to the module's provideCancelStrategy. get forwards to the static provideInstance, which
 * resolves both inputs and then calls proxyProvideCancelStrategy to run the module and check for
 * null. Nothing is cached in this class, so sharing of the owner or the Job across calls is
 * decided by the providers passed to create.
 */
package chat.rocket.android.chatrooms.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.core.lifecycle.CancelStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.Job;

public final class MainSearchActivityModule_ProvideCancelStrategyFactory implements Factory<CancelStrategy> {
  private final MainSearchActivityModule module;

  private final Provider<LifecycleOwner> ownerProvider;

  private final Provider<Job> jobsProvider;

  public MainSearchActivityModule_ProvideCancelStrategyFactory(MainSearchActivityModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    this.module = module;
    this.ownerProvider = ownerProvider;
    this.jobsProvider = jobsProvider;
  }

  @Override
  public CancelStrategy get() {
    return provideInstance(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy provideInstance(MainSearchActivityModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    // Arguments are evaluated left to right, so the owner is obtained before the Job each time.
    return proxyProvideCancelStrategy(module, ownerProvider.get(), jobsProvider.get());
  }

  public static MainSearchActivityModule_ProvideCancelStrategyFactory create(
      MainSearchActivityModule module, Provider<LifecycleOwner> ownerProvider,
      Provider<Job> jobsProvider) {
    return new MainSearchActivityModule_ProvideCancelStrategyFactory(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy proxyProvideCancelStrategy(MainSearchActivityModule instance,
      LifecycleOwner owner, Job jobs) {
    // If the module returns null, a NullPointerException with this message is thrown instead of a
    // null CancelStrategy.
    return Preconditions.checkNotNull(instance.provideCancelStrategy(owner, jobs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
