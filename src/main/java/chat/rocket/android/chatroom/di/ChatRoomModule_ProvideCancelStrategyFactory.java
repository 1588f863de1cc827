/*
 * Supplies a CancelStrategy to Dagger's graph. get() passes the module and both providers to
 * provideInstance, which resolves a LifecycleOwner and a Job and hands them through
 * proxyProvideCancelStrategy to ChatRoomModule.provideCancelStrategy. The static methods let
 * callers run the same steps without an instance of this class.
 */
package chat.rocket.android.chatroom.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.core.lifecycle.CancelStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.Job;

public final class ChatRoomModule_ProvideCancelStrategyFactory implements Factory<CancelStrategy> {
  private final ChatRoomModule module;

  private final Provider<LifecycleOwner> ownerProvider;

  private final Provider<Job> jobsProvider;

  public ChatRoomModule_ProvideCancelStrategyFactory(
      ChatRoomModule module,
      Provider<LifecycleOwner> ownerProvider,
      Provider<Job> jobsProvider) {
    this.module = module;
    this.ownerProvider = ownerProvider;
    this.jobsProvider = jobsProvider;
  }

  @Override
  public CancelStrategy get() {
    // Nothing is cached here: each get() asks both providers again and calls the module again, so
    // each call yields whatever the module returns for that owner and job.
    return provideInstance(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy provideInstance(
      ChatRoomModule module,
      Provider<LifecycleOwner> ownerProvider,
      Provider<Job> jobsProvider) {
    return proxyProvideCancelStrategy(module, ownerProvider.get(), jobsProvider.get());
  }

  public static ChatRoomModule_ProvideCancelStrategyFactory create(
      ChatRoomModule module,
      Provider<LifecycleOwner> ownerProvider,
      Provider<Job> jobsProvider) {
    return new ChatRoomModule_ProvideCancelStrategyFactory(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy proxyProvideCancelStrategy(
      ChatRoomModule instance,
      LifecycleOwner owner,
      Job jobs) {
    // If the module returns null, this throws NullPointerException with the message below, so null
    // never reaches the injected field.
    return Preconditions.checkNotNull(
        instance.provideCancelStrategy(owner, jobs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
