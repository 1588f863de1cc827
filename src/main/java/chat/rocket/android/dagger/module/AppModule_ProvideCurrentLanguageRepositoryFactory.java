/*
 * Supplies the CurrentLanguageRepository, built by AppModule.provideCurrentLanguageRepository from
 * the SharedPreferences that the prefs provider yields. get(), provideInstance and the static
 * proxy form a chain: the first forwards the stored module and provider, the second resolves the
 * preferences, and the third calls the module and null-checks its result.
 */
package chat.rocket.android.dagger.module;

import android.content.SharedPreferences;

import chat.rocket.android.server.infrastructure.CurrentLanguageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCurrentLanguageRepositoryFactory implements Factory<CurrentLanguageRepository> {
  private final AppModule module;

  private final Provider<SharedPreferences> prefsProvider;

  public AppModule_ProvideCurrentLanguageRepositoryFactory(
      AppModule module,
      Provider<SharedPreferences> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public CurrentLanguageRepository get() {
    return provideInstance(module, prefsProvider);
  }

  public static CurrentLanguageRepository provideInstance(
      AppModule module,
      Provider<SharedPreferences> prefsProvider) {
    return proxyProvideCurrentLanguageRepository(module, prefsProvider.get());
  }

  /**
   * Static counterpart of the constructor; it only stores the module and provider and does not
   * resolve the preferences until get() runs.
   */
  public static AppModule_ProvideCurrentLanguageRepositoryFactory create(
      AppModule module,
      Provider<SharedPreferences> prefsProvider) {
    return new AppModule_ProvideCurrentLanguageRepositoryFactory(module, prefsProvider);
  }

  public static CurrentLanguageRepository proxyProvideCurrentLanguageRepository(
      AppModule instance,
      SharedPreferences prefs) {
    return Preconditions.checkNotNull(
        instance.provideCurrentLanguageRepository(prefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
