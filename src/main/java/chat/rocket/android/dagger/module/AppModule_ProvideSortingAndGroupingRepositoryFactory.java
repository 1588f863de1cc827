/*
 * Provides the SortingAndGroupingRepository by resolving SharedPreferences from a provider and
 * passing them to AppModule's provideSortingAndGroupingRepository. Control runs from get through
 * provideInstance to the proxy method, where a null repository becomes a NullPointerException.
 */
package chat.rocket.android.dagger.module;

import android.content.SharedPreferences;

import chat.rocket.android.server.domain.SortingAndGroupingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSortingAndGroupingRepositoryFactory implements Factory<SortingAndGroupingRepository> {
  private final AppModule module;

  /**
   * Which SharedPreferences arrive here depends on how the graph binds this provider; the factory
   * does not choose among them.
   */
  private final Provider<SharedPreferences> prefsProvider;

  public AppModule_ProvideSortingAndGroupingRepositoryFactory(
      AppModule module,
      Provider<SharedPreferences> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public SortingAndGroupingRepository get() {
    return provideInstance(module, prefsProvider);
  }

  public static SortingAndGroupingRepository provideInstance(
      AppModule module,
      Provider<SharedPreferences> prefsProvider) {
    // The preferences are resolved immediately before the module call, once for each get, never at
    // construction time.
    return proxyProvideSortingAndGroupingRepository(module, prefsProvider.get());
  }

  public static AppModule_ProvideSortingAndGroupingRepositoryFactory create(
      AppModule module,
      Provider<SharedPreferences> prefsProvider) {
    return new AppModule_ProvideSortingAndGroupingRepositoryFactory(module, prefsProvider);
  }

  public static SortingAndGroupingRepository proxyProvideSortingAndGroupingRepository(
      AppModule instance,
      SharedPreferences prefs) {
    return Preconditions.checkNotNull(
        instance.provideSortingAndGroupingRepository(prefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
