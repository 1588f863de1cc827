/*
 * Produces the JobInfo binding by passing the Application from its provider to AppModule's
 * provideSendMessageJob and refusing a null result. A caller with a provider uses provideInstance;
 * one with an Application in hand can call the proxy method directly.
 */
package chat.rocket.android.dagger.module;

import android.app.Application;
import android.app.job.JobInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSendMessageJobFactory implements Factory<JobInfo> {
  private final AppModule module;

  private final Provider<Application> contextProvider;

  public AppModule_ProvideSendMessageJobFactory(
      AppModule module,
      Provider<Application> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public JobInfo get() {
    // The module builds the JobInfo anew on each get; this factory keeps no copy of it.
    return provideInstance(module, contextProvider);
  }

  public static JobInfo provideInstance(AppModule module, Provider<Application> contextProvider) {
    return proxyProvideSendMessageJob(module, contextProvider.get());
  }

  public static AppModule_ProvideSendMessageJobFactory create(
      AppModule module,
      Provider<Application> contextProvider) {
    return new AppModule_ProvideSendMessageJobFactory(module, contextProvider);
  }

  public static JobInfo proxyProvideSendMessageJob(AppModule instance, Application context) {
    return Preconditions.checkNotNull(
        instance.provideSendMessageJob(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
