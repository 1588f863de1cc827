/*
 * Supplies AppModule's AnswersAnalytics through a Dagger Factory that needs no other providers.
 * get() calls the module through the static proxy, which rejects a null result with a
 * NullPointerException. Each call yields a new AnswersAnalytics, so a single shared instance
 * depends on the graph scoping this factory.
 */
package chat.rocket.android.dagger.module;

import chat.rocket.android.analytics.AnswersAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAnswersAnalyticsFactory implements Factory<AnswersAnalytics> {
  private final AppModule module;

  public AppModule_ProvideAnswersAnalyticsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AnswersAnalytics get() {
    return provideInstance(module);
  }

  public static AnswersAnalytics provideInstance(AppModule module) {
    return proxyProvideAnswersAnalytics(module);
  }

  public static AppModule_ProvideAnswersAnalyticsFactory create(AppModule module) {
    return new AppModule_ProvideAnswersAnalyticsFactory(module);
  }

  public static AnswersAnalytics proxyProvideAnswersAnalytics(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAnswersAnalytics(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
