/*
 * Supplies the AnalyticsTrackingRepository from AppModule as a Dagger Factory. get() takes the
 * preferences from its provider at call time and hands them to provideAnalyticsTrackingRepository,
 * which builds a new repository on them. A null result from the module ends in a
 * NullPointerException from the static proxy rather than reaching the graph.
 */
package chat.rocket.android.dagger.module;

import android.content.SharedPreferences;

import chat.rocket.android.server.domain.AnalyticsTrackingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAnalyticsTrackingRepositoryFactory implements Factory<AnalyticsTrackingRepository> {
  private final AppModule module;

  private final Provider<SharedPreferences> prefsProvider;

  public AppModule_ProvideAnalyticsTrackingRepositoryFactory(
      AppModule module,
      Provider<SharedPreferences> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public AnalyticsTrackingRepository get() {
    return provideInstance(module, prefsProvider);
  }

  public static AnalyticsTrackingRepository provideInstance(
      AppModule module,
      Provider<SharedPreferences> prefsProvider) {
    // The preferences provider is asked on each call, not when the factory is created.
    return proxyProvideAnalyticsTrackingRepository(module, prefsProvider.get());
  }

  public static AppModule_ProvideAnalyticsTrackingRepositoryFactory create(
      AppModule module,
      Provider<SharedPreferences> prefsProvider) {
    return new AppModule_ProvideAnalyticsTrackingRepositoryFactory(module, prefsProvider);
  }

  public static AnalyticsTrackingRepository proxyProvideAnalyticsTrackingRepository(
      AppModule instance,
      SharedPreferences prefs) {
    return Preconditions.checkNotNull(
        instance.provideAnalyticsTrackingRepository(prefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
