/*
 * Builds a CancelStrategy for the Dagger graph from RedPacketActivityModule by feeding it a
 * LifecycleOwner and a coroutine Job. get passes through provideInstance, which resolves the owner
 * provider and then the job provider and gives both values to the static proxy that calls
 * provideCancelStrategy. create wraps the constructor for static wiring.
 */
package chat.rocket.android.chatroom.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.core.lifecycle.CancelStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.Job;

public final class RedPacketActivityModule_ProvideCancelStrategyFactory implements Factory<CancelStrategy> {
  private final RedPacketActivityModule module;

  private final Provider<LifecycleOwner> ownerProvider;

  private final Provider<Job> jobsProvider;

  public RedPacketActivityModule_ProvideCancelStrategyFactory(RedPacketActivityModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    this.module = module;
    this.ownerProvider = ownerProvider;
    this.jobsProvider = jobsProvider;
  }

  @Override
  public CancelStrategy get() {
    return provideInstance(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy provideInstance(RedPacketActivityModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    // Neither provider is resolved until a strategy is requested, because the constructor only
    // stores them.
    return proxyProvideCancelStrategy(module, ownerProvider.get(), jobsProvider.get());
  }

  public static RedPacketActivityModule_ProvideCancelStrategyFactory create(
      RedPacketActivityModule module, Provider<LifecycleOwner> ownerProvider,
      Provider<Job> jobsProvider) {
    return new RedPacketActivityModule_ProvideCancelStrategyFactory(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy proxyProvideCancelStrategy(RedPacketActivityModule instance,
      LifecycleOwner owner, Job jobs) {
    // checkNotNull throws a NullPointerException with this message when the module returns a null
    // strategy.
    return Preconditions.checkNotNull(instance.provideCancelStrategy(owner, jobs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
