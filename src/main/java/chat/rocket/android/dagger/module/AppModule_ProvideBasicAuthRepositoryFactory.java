/*
 * Supplies AppModule's BasicAuthRepository as a Dagger Factory. It stores the module with
 * providers for the default preferences and Moshi and resolves both only when get() runs. The
 * values go to provideBasicAuthRepository through the static proxy, which throws a
 * NullPointerException if the module hands back null.
 */
package chat.rocket.android.dagger.module;

import android.content.SharedPreferences;

import chat.rocket.android.server.domain.BasicAuthRepository;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideBasicAuthRepositoryFactory implements Factory<BasicAuthRepository> {
  private final AppModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Moshi> moshiProvider;

  public AppModule_ProvideBasicAuthRepositoryFactory(
      AppModule module,
      Provider<SharedPreferences> preferencesProvider,
      Provider<Moshi> moshiProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public BasicAuthRepository get() {
    return provideInstance(module, preferencesProvider, moshiProvider);
  }

  public static BasicAuthRepository provideInstance(
      AppModule module,
      Provider<SharedPreferences> preferencesProvider,
      Provider<Moshi> moshiProvider) {
    // Preferences are resolved before Moshi, matching the module method's parameter order. Each
    // call gives a new repository over them.
    return proxyProvideBasicAuthRepository(module, preferencesProvider.get(), moshiProvider.get());
  }

  public static AppModule_ProvideBasicAuthRepositoryFactory create(
      AppModule module,
      Provider<SharedPreferences> preferencesProvider,
      Provider<Moshi> moshiProvider) {
    return new AppModule_ProvideBasicAuthRepositoryFactory(
        module,
        preferencesProvider,
        moshiProvider);
  }

  /**
   * The static proxy also serves callers that already hold the preferences and Moshi and need no
   * providers.
   */
  public static BasicAuthRepository proxyProvideBasicAuthRepository(
      AppModule instance,
      SharedPreferences preferences,
      Moshi moshi) {
    return Preconditions.checkNotNull(
        instance.provideBasicAuthRepository(preferences, moshi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
