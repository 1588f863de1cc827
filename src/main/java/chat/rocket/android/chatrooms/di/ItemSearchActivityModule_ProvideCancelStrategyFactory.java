/*
 * Produces a CancelStrategy from two other bindings, a LifecycleOwner and a coroutine Job, which
 * it hands to the module's provideCancelStrategy. get forwards to provideInstance, which pulls one
 * value from each provider and then calls proxyProvideCancelStrategy for the null check. The
 * factory holds only the module and the two providers. Whether the owner or the Job is shared
 * across calls depends on those providers, not on this class.
 */
package chat.rocket.android.chatrooms.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.core.lifecycle.CancelStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.Job;

public final class ItemSearchActivityModule_ProvideCancelStrategyFactory implements Factory<CancelStrategy> {
  private final ItemSearchActivityModule module;

  private final Provider<LifecycleOwner> ownerProvider;

  private final Provider<Job> jobsProvider;

  public ItemSearchActivityModule_ProvideCancelStrategyFactory(ItemSearchActivityModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    this.module = module;
    this.ownerProvider = ownerProvider;
    this.jobsProvider = jobsProvider;
  }

  @Override
  public CancelStrategy get() {
    return provideInstance(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy provideInstance(ItemSearchActivityModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    // Java evaluates arguments left to right, so ownerProvider is resolved before jobsProvider on
    // every call.
    return proxyProvideCancelStrategy(module, ownerProvider.get(), jobsProvider.get());
  }

  public static ItemSearchActivityModule_ProvideCancelStrategyFactory create(
      ItemSearchActivityModule module, Provider<LifecycleOwner> ownerProvider,
      Provider<Job> jobsProvider) {
    return new ItemSearchActivityModule_ProvideCancelStrategyFactory(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy proxyProvideCancelStrategy(ItemSearchActivityModule instance,
      LifecycleOwner owner, Job jobs) {
    // A null CancelStrategy from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCancelStrategy(owner, jobs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
