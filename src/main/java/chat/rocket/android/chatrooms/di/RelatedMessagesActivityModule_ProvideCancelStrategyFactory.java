/*
 * Builds a CancelStrategy for the related messages screen by combining a LifecycleOwner and a
 * coroutine Job from two providers through the module's provideCancelStrategy. get calls
 * provideInstance, which resolves the owner before the Job, and then proxyProvideCancelStrategy
 * invokes the module and checks for null. The factory holds only the module and the two providers,
 * so any sharing of the owner or the Job across calls comes from those providers.
 */
package chat.rocket.android.chatrooms.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.core.lifecycle.CancelStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.Job;

public final class RelatedMessagesActivityModule_ProvideCancelStrategyFactory implements Factory<CancelStrategy> {
  private final RelatedMessagesActivityModule module;

  private final Provider<LifecycleOwner> ownerProvider;

  private final Provider<Job> jobsProvider;

  public RelatedMessagesActivityModule_ProvideCancelStrategyFactory(
      RelatedMessagesActivityModule module, Provider<LifecycleOwner> ownerProvider,
      Provider<Job> jobsProvider) {
    this.module = module;
    this.ownerProvider = ownerProvider;
    this.jobsProvider = jobsProvider;
  }

  @Override
  public CancelStrategy get() {
    return provideInstance(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy provideInstance(RelatedMessagesActivityModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    // Each call obtains fresh values from both providers; with left-to-right evaluation,
    // ownerProvider is queried first.
    return proxyProvideCancelStrategy(module, ownerProvider.get(), jobsProvider.get());
  }

  /**
   * Keeps the module and both providers; nothing is resolved until get is called.
   */
  public static RelatedMessagesActivityModule_ProvideCancelStrategyFactory create(
      RelatedMessagesActivityModule module, Provider<LifecycleOwner> ownerProvider,
      Provider<Job> jobsProvider) {
    return new RelatedMessagesActivityModule_ProvideCancelStrategyFactory(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy proxyProvideCancelStrategy(RelatedMessagesActivityModule instance,
      LifecycleOwner owner, Job jobs) {
    // A null CancelStrategy from the module results in a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCancelStrategy(owner, jobs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
