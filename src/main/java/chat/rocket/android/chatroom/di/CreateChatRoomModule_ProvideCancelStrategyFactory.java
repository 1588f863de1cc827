/*
 * Produces a CancelStrategy for the Dagger graph from CreateChatRoomModule by combining a
 * LifecycleOwner and a coroutine Job. get delegates to provideInstance, which calls the owner
 * provider and then the job provider, in that order, and passes both values to the static proxy
 * that invokes the module method.
 */
package chat.rocket.android.chatroom.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.core.lifecycle.CancelStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.Job;

public final class CreateChatRoomModule_ProvideCancelStrategyFactory implements Factory<CancelStrategy> {
  private final CreateChatRoomModule module;

  private final Provider<LifecycleOwner> ownerProvider;

  private final Provider<Job> jobsProvider;

  public CreateChatRoomModule_ProvideCancelStrategyFactory(CreateChatRoomModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    this.module = module;
    this.ownerProvider = ownerProvider;
    this.jobsProvider = jobsProvider;
  }

  @Override
  public CancelStrategy get() {
    return provideInstance(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy provideInstance(CreateChatRoomModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    return proxyProvideCancelStrategy(module, ownerProvider.get(), jobsProvider.get());
  }

  /**
   * create takes the same three arguments as the constructor and returns a new factory on each
   * call.
   */
  public static CreateChatRoomModule_ProvideCancelStrategyFactory create(
      CreateChatRoomModule module, Provider<LifecycleOwner> ownerProvider,
      Provider<Job> jobsProvider) {
    return new CreateChatRoomModule_ProvideCancelStrategyFactory(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy proxyProvideCancelStrategy(CreateChatRoomModule instance,
      LifecycleOwner owner, Job jobs) {
    // A null from provideCancelStrategy makes checkNotNull throw a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideCancelStrategy(owner, jobs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
