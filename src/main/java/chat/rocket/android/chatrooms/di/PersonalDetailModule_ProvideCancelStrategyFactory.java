/*
 * Creates a CancelStrategy for the personal detail screen from a LifecycleOwner and a coroutine
 * Job, both taken from providers, through the module's provideCancelStrategy. get runs
 * provideInstance, which resolves the owner and then the Job, and then proxyProvideCancelStrategy,
 * which calls the module and checks the result. The class keeps only the module and the providers,
 * so reuse of the inputs depends on them.
 */
package chat.rocket.android.chatrooms.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.core.lifecycle.CancelStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.Job;

public final class PersonalDetailModule_ProvideCancelStrategyFactory implements Factory<CancelStrategy> {
  private final PersonalDetailModule module;

  private final Provider<LifecycleOwner> ownerProvider;

  private final Provider<Job> jobsProvider;

  public PersonalDetailModule_ProvideCancelStrategyFactory(PersonalDetailModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    this.module = module;
    this.ownerProvider = ownerProvider;
    this.jobsProvider = jobsProvider;
  }

  @Override
  public CancelStrategy get() {
    return provideInstance(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy provideInstance(PersonalDetailModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    return proxyProvideCancelStrategy(module, ownerProvider.get(), jobsProvider.get());
  }

  /**
   * Only records the module and providers; no owner or Job is requested until get.
   */
  public static PersonalDetailModule_ProvideCancelStrategyFactory create(
      PersonalDetailModule module, Provider<LifecycleOwner> ownerProvider,
      Provider<Job> jobsProvider) {
    return new PersonalDetailModule_ProvideCancelStrategyFactory(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy proxyProvideCancelStrategy(PersonalDetailModule instance,
      LifecycleOwner owner, Job jobs) {
    // A null result from the module fails here with a NullPointerException bearing this message.
    return Preconditions.checkNotNull(instance.provideCancelStrategy(owner, jobs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
