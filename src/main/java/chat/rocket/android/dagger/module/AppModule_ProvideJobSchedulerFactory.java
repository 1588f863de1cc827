/*
 * Supplies the platform JobScheduler through AppModule.provideJobScheduler, given the Application
 * from contextProvider. get() resolves the Application, calls the module and returns its result; a
 * null result is turned into a NullPointerException rather than returned.
 */
package chat.rocket.android.dagger.module;

import android.app.Application;
import android.app.job.JobScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideJobSchedulerFactory implements Factory<JobScheduler> {
  private final AppModule module;

  private final Provider<Application> contextProvider;

  public AppModule_ProvideJobSchedulerFactory(
      AppModule module,
      Provider<Application> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public JobScheduler get() {
    return provideInstance(module, contextProvider);
  }

  public static JobScheduler provideInstance(
      AppModule module,
      Provider<Application> contextProvider) {
    return proxyProvideJobScheduler(module, contextProvider.get());
  }

  public static AppModule_ProvideJobSchedulerFactory create(
      AppModule module,
      Provider<Application> contextProvider) {
    return new AppModule_ProvideJobSchedulerFactory(module, contextProvider);
  }

  /**
   * Callers that already hold an Application can call this directly and skip the provider; it
   * performs the same null check as get().
   */
  public static JobScheduler proxyProvideJobScheduler(AppModule instance, Application context) {
    return Preconditions.checkNotNull(
        instance.provideJobScheduler(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
