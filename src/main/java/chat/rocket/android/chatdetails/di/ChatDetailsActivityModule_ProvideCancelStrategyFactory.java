/*
 * Dagger factory that makes a CancelStrategy by calling provideCancelStrategy on
 * ChatDetailsActivityModule with a LifecycleOwner and a coroutine Job. Each get pulls both values
 * from their providers and calls the module again, so no instance is cached here. A null result
 * fails with a NullPointerException instead of being injected.
 */
package chat.rocket.android.chatdetails.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.core.lifecycle.CancelStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.Job;

public final class ChatDetailsActivityModule_ProvideCancelStrategyFactory
    implements Factory<CancelStrategy> {
  private final ChatDetailsActivityModule module;

  private final Provider<LifecycleOwner> ownerProvider;

  private final Provider<Job> jobsProvider;

  public ChatDetailsActivityModule_ProvideCancelStrategyFactory(
      ChatDetailsActivityModule module,
      Provider<LifecycleOwner> ownerProvider,
      Provider<Job> jobsProvider) {
    this.module = module;
    this.ownerProvider = ownerProvider;
    this.jobsProvider = jobsProvider;
  }

  @Override
  public CancelStrategy get() {
    return provideInstance(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy provideInstance(
      ChatDetailsActivityModule module,
      Provider<LifecycleOwner> ownerProvider,
      Provider<Job> jobsProvider) {
    // Both providers are read on every call, owner first and then job, before the module method
    // runs.
    return proxyProvideCancelStrategy(module, ownerProvider.get(), jobsProvider.get());
  }

  public static ChatDetailsActivityModule_ProvideCancelStrategyFactory create(
      ChatDetailsActivityModule module,
      Provider<LifecycleOwner> ownerProvider,
      Provider<Job> jobsProvider) {
    return new ChatDetailsActivityModule_ProvideCancelStrategyFactory(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy proxyProvideCancelStrategy(
      ChatDetailsActivityModule instance, LifecycleOwner owner, Job jobs) {
    // checkNotNull throws NullPointerException with this message when the module returns null,
    // because the binding is not marked @Nullable.
    return Preconditions.checkNotNull(
        instance.provideCancelStrategy(owner, jobs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
