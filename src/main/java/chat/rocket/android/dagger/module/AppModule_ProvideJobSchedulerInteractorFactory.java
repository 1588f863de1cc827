/*
 * Builds the JobSchedulerInteractor from a JobScheduler and a JobInfo via
 * AppModule.provideJobSchedulerInteractor. The two inputs are separate bindings held as providers,
 * resolved scheduler first and job info second on each get(). Nothing is cached, so every call
 * reaches the module again. Only the module's result is null-checked; the two inputs are passed on
 * as the providers yield them.
 */
package chat.rocket.android.dagger.module;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;

import chat.rocket.android.server.domain.JobSchedulerInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideJobSchedulerInteractorFactory implements Factory<JobSchedulerInteractor> {
  private final AppModule module;

  private final Provider<JobScheduler> jobSchedulerProvider;

  /**
   * Held as a provider so the JobInfo is resolved only when an interactor is requested, not when
   * the factory is built.
   */
  private final Provider<JobInfo> jobInfoProvider;

  public AppModule_ProvideJobSchedulerInteractorFactory(
      AppModule module,
      Provider<JobScheduler> jobSchedulerProvider,
      Provider<JobInfo> jobInfoProvider) {
    this.module = module;
    this.jobSchedulerProvider = jobSchedulerProvider;
    this.jobInfoProvider = jobInfoProvider;
  }

  @Override
  public JobSchedulerInteractor get() {
    return provideInstance(module, jobSchedulerProvider, jobInfoProvider);
  }

  public static JobSchedulerInteractor provideInstance(
      AppModule module,
      Provider<JobScheduler> jobSchedulerProvider,
      Provider<JobInfo> jobInfoProvider) {
    return proxyProvideJobSchedulerInteractor(
        module,
        jobSchedulerProvider.get(),
        jobInfoProvider.get());
  }

  public static AppModule_ProvideJobSchedulerInteractorFactory create(
      AppModule module,
      Provider<JobScheduler> jobSchedulerProvider,
      Provider<JobInfo> jobInfoProvider) {
    return new AppModule_ProvideJobSchedulerInteractorFactory(
        module,
        jobSchedulerProvider,
        jobInfoProvider);
  }

  public static JobSchedulerInteractor proxyProvideJobSchedulerInteractor(
      AppModule instance,
      JobScheduler jobScheduler,
      JobInfo jobInfo) {
    // Throws a NullPointerException with this message on a null interactor.
    return Preconditions.checkNotNull(
        instance.provideJobSchedulerInteractor(jobScheduler, jobInfo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
