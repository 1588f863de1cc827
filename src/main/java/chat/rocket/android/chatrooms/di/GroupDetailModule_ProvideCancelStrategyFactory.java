/*
 * Builds the CancelStrategy for GroupDetailModule by resolving a LifecycleOwner and a coroutine
 * Job from their providers and passing both to provideCancelStrategy. get forwards to the static
 * provideInstance. That method calls ownerProvider before jobsProvider, since Java evaluates
 * arguments left to right, and then calls proxyProvideCancelStrategy. Nothing is kept between
 * calls, so each get draws both inputs again and asks the module again.
 */
package chat.rocket.android.chatrooms.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.core.lifecycle.CancelStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.Job;

public final class GroupDetailModule_ProvideCancelStrategyFactory implements Factory<CancelStrategy> {
  private final GroupDetailModule module;

  private final Provider<LifecycleOwner> ownerProvider;

  private final Provider<Job> jobsProvider;

  public GroupDetailModule_ProvideCancelStrategyFactory(GroupDetailModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    this.module = module;
    this.ownerProvider = ownerProvider;
    this.jobsProvider = jobsProvider;
  }

  @Override
  public CancelStrategy get() {
    return provideInstance(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy provideInstance(GroupDetailModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    return proxyProvideCancelStrategy(module, ownerProvider.get(), jobsProvider.get());
  }

  public static GroupDetailModule_ProvideCancelStrategyFactory create(GroupDetailModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    return new GroupDetailModule_ProvideCancelStrategyFactory(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy proxyProvideCancelStrategy(GroupDetailModule instance,
      LifecycleOwner owner, Job jobs) {
    // Throws with the given message when the module returns null.
    return Preconditions.checkNotNull(instance.provideCancelStrategy(owner, jobs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
