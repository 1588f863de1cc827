/*
 * Builds a CancelStrategy for the Dagger graph from a LifecycleOwner and a coroutine Job by
 * passing both to ChatHistoryModule.provideCancelStrategy. get runs provideInstance, which
 * resolves the owner provider before the job provider and hands both results to the static proxy.
 * create is the static way to wire the factory with the module and the two providers.
 */
package chat.rocket.android.chatroom.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.core.lifecycle.CancelStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.Job;

public final class ChatHistoryModule_ProvideCancelStrategyFactory implements Factory<CancelStrategy> {
  private final ChatHistoryModule module;

  private final Provider<LifecycleOwner> ownerProvider;

  private final Provider<Job> jobsProvider;

  public ChatHistoryModule_ProvideCancelStrategyFactory(ChatHistoryModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    this.module = module;
    this.ownerProvider = ownerProvider;
    this.jobsProvider = jobsProvider;
  }

  @Override
  public CancelStrategy get() {
    return provideInstance(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy provideInstance(ChatHistoryModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    return proxyProvideCancelStrategy(module, ownerProvider.get(), jobsProvider.get());
  }

  public static ChatHistoryModule_ProvideCancelStrategyFactory create(ChatHistoryModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    return new ChatHistoryModule_ProvideCancelStrategyFactory(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy proxyProvideCancelStrategy(ChatHistoryModule instance,
      LifecycleOwner owner, Job jobs) {
    // A null strategy from the module becomes a NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(instance.provideCancelStrategy(owner, jobs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
