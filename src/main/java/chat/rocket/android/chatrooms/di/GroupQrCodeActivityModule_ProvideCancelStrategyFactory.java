/*
 * Builds the CancelStrategy for GroupQrCodeActivityModule by passing a LifecycleOwner and a
 * coroutine Job, each resolved from its own Provider, to provideCancelStrategy. get forwards to
 * the static provideInstance. That method resolves the owner first and the job second, following
 * Java's left-to-right argument order, and then calls proxyProvideCancelStrategy. The factory
 * stores nothing between calls, so every get draws both inputs again and asks the module again.
 */
package chat.rocket.android.chatrooms.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.core.lifecycle.CancelStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.Job;

public final class GroupQrCodeActivityModule_ProvideCancelStrategyFactory implements Factory<CancelStrategy> {
  private final GroupQrCodeActivityModule module;

  private final Provider<LifecycleOwner> ownerProvider;

  private final Provider<Job> jobsProvider;

  public GroupQrCodeActivityModule_ProvideCancelStrategyFactory(GroupQrCodeActivityModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    this.module = module;
    this.ownerProvider = ownerProvider;
    this.jobsProvider = jobsProvider;
  }

  @Override
  public CancelStrategy get() {
    return provideInstance(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy provideInstance(GroupQrCodeActivityModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    return proxyProvideCancelStrategy(module, ownerProvider.get(), jobsProvider.get());
  }

  public static GroupQrCodeActivityModule_ProvideCancelStrategyFactory create(
      GroupQrCodeActivityModule module, Provider<LifecycleOwner> ownerProvider,
      Provider<Job> jobsProvider) {
    return new GroupQrCodeActivityModule_ProvideCancelStrategyFactory(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy proxyProvideCancelStrategy(GroupQrCodeActivityModule instance,
      LifecycleOwner owner, Job jobs) {
    // If provideCancelStrategy returns null, this throws with the given message, so the failure
    // shows during injection and not later.
    return Preconditions.checkNotNull(instance.provideCancelStrategy(owner, jobs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
