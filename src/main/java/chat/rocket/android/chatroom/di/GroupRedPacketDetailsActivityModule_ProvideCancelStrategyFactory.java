/*
 * Builds a CancelStrategy for the Dagger graph from GroupRedPacketDetailsActivityModule, which
 * receives a LifecycleOwner and a coroutine Job. get hands off to provideInstance, which resolves
 * the owner provider first and the job provider second. The static proxy then calls
 * provideCancelStrategy with both values. The static create and the public constructor both bind
 * one module and the two providers.
 */
package chat.rocket.android.chatroom.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.core.lifecycle.CancelStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.Job;

public final class GroupRedPacketDetailsActivityModule_ProvideCancelStrategyFactory implements Factory<CancelStrategy> {
  private final GroupRedPacketDetailsActivityModule module;

  private final Provider<LifecycleOwner> ownerProvider;

  private final Provider<Job> jobsProvider;

  public GroupRedPacketDetailsActivityModule_ProvideCancelStrategyFactory(
      GroupRedPacketDetailsActivityModule module, Provider<LifecycleOwner> ownerProvider,
      Provider<Job> jobsProvider) {
    this.module = module;
    this.ownerProvider = ownerProvider;
    this.jobsProvider = jobsProvider;
  }

  @Override
  public CancelStrategy get() {
    return provideInstance(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy provideInstance(GroupRedPacketDetailsActivityModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    // Both providers are queried on every call; whether they return shared objects depends on how
    // those providers are bound.
    return proxyProvideCancelStrategy(module, ownerProvider.get(), jobsProvider.get());
  }

  public static GroupRedPacketDetailsActivityModule_ProvideCancelStrategyFactory create(
      GroupRedPacketDetailsActivityModule module, Provider<LifecycleOwner> ownerProvider,
      Provider<Job> jobsProvider) {
    return new GroupRedPacketDetailsActivityModule_ProvideCancelStrategyFactory(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy proxyProvideCancelStrategy(
      GroupRedPacketDetailsActivityModule instance, LifecycleOwner owner, Job jobs) {
    // checkNotNull throws a NullPointerException with this message when the strategy is null.
    return Preconditions.checkNotNull(instance.provideCancelStrategy(owner, jobs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
