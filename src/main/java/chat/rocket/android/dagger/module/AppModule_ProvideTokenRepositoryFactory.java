/*
 * Supplies the TokenRepository by resolving SharedPreferences and Moshi from their providers and
 * passing both to AppModule's provideTokenRepository, which must not return null. get goes through
 * the static provideInstance to the proxy method. Callers that already hold the two values can
 * call the proxy directly and skip the providers.
 */
package chat.rocket.android.dagger.module;

import android.content.SharedPreferences;

import chat.rocket.android.server.domain.TokenRepository;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideTokenRepositoryFactory implements Factory<TokenRepository> {
  private final AppModule module;

  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<Moshi> moshiProvider;

  public AppModule_ProvideTokenRepositoryFactory(
      AppModule module,
      Provider<SharedPreferences> prefsProvider,
      Provider<Moshi> moshiProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public TokenRepository get() {
    return provideInstance(module, prefsProvider, moshiProvider);
  }

  public static TokenRepository provideInstance(
      AppModule module,
      Provider<SharedPreferences> prefsProvider,
      Provider<Moshi> moshiProvider) {
    // The preferences are resolved before Moshi because Java evaluates arguments left to right; an
    // exception from the first leaves the second unasked.
    return proxyProvideTokenRepository(module, prefsProvider.get(), moshiProvider.get());
  }

  public static AppModule_ProvideTokenRepositoryFactory create(
      AppModule module,
      Provider<SharedPreferences> prefsProvider,
      Provider<Moshi> moshiProvider) {
    return new AppModule_ProvideTokenRepositoryFactory(module, prefsProvider, moshiProvider);
  }

  public static TokenRepository proxyProvideTokenRepository(
      AppModule instance,
      SharedPreferences prefs,
      Moshi moshi) {
    // A null repository from the module ends here as a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideTokenRepository(prefs, moshi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
