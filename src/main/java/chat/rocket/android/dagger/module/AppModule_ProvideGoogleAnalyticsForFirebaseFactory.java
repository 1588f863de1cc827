/*
 * Supplies GoogleAnalyticsForFirebase, built by AppModule.provideGoogleAnalyticsForFirebase from
 * the Application in contextProvider. Each get() resolves the Application and calls the module
 * again without caching, so whether the same instance comes back each time depends on the module
 * and on any scoping around this factory.
 */
package chat.rocket.android.dagger.module;

import android.app.Application;

import chat.rocket.android.analytics.GoogleAnalyticsForFirebase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideGoogleAnalyticsForFirebaseFactory implements Factory<GoogleAnalyticsForFirebase> {
  private final AppModule module;

  private final Provider<Application> contextProvider;

  public AppModule_ProvideGoogleAnalyticsForFirebaseFactory(
      AppModule module,
      Provider<Application> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleAnalyticsForFirebase get() {
    return provideInstance(module, contextProvider);
  }

  public static GoogleAnalyticsForFirebase provideInstance(
      AppModule module,
      Provider<Application> contextProvider) {
    return proxyProvideGoogleAnalyticsForFirebase(module, contextProvider.get());
  }

  public static AppModule_ProvideGoogleAnalyticsForFirebaseFactory create(
      AppModule module,
      Provider<Application> contextProvider) {
    return new AppModule_ProvideGoogleAnalyticsForFirebaseFactory(module, contextProvider);
  }

  /**
   * Takes an Application that is already resolved, so callers that hold one can skip the provider;
   * the module result must be non-null or checkNotNull throws a NullPointerException.
   */
  public static GoogleAnalyticsForFirebase proxyProvideGoogleAnalyticsForFirebase(
      AppModule instance,
      Application context) {
    return Preconditions.checkNotNull(
        instance.provideGoogleAnalyticsForFirebase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
