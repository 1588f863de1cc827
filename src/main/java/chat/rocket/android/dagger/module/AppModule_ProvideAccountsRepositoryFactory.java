/*
 * Turns AppModule.provideAccountsRepository into a Dagger Factory. The constructor or create()
 * stores the module and the providers for preferences and Moshi, and get() resolves both only at
 * call time. Nothing is cached here, so each get() returns a new repository unless the graph wraps
 * this factory in a scoping provider.
 */
package chat.rocket.android.dagger.module;

import android.content.SharedPreferences;

import chat.rocket.android.server.domain.AccountsRepository;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAccountsRepositoryFactory implements Factory<AccountsRepository> {
  private final AppModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Moshi> moshiProvider;

  public AppModule_ProvideAccountsRepositoryFactory(
      AppModule module,
      Provider<SharedPreferences> preferencesProvider,
      Provider<Moshi> moshiProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public AccountsRepository get() {
    // Delegates to the static provideInstance, which can also be called without a factory
    // instance.
    return provideInstance(module, preferencesProvider, moshiProvider);
  }

  public static AccountsRepository provideInstance(
      AppModule module,
      Provider<SharedPreferences> preferencesProvider,
      Provider<Moshi> moshiProvider) {
    // Both providers are asked only now, preferences first and then Moshi, matching the module
    // method's parameters.
    return proxyProvideAccountsRepository(module, preferencesProvider.get(), moshiProvider.get());
  }

  public static AppModule_ProvideAccountsRepositoryFactory create(
      AppModule module,
      Provider<SharedPreferences> preferencesProvider,
      Provider<Moshi> moshiProvider) {
    return new AppModule_ProvideAccountsRepositoryFactory(
        module,
        preferencesProvider,
        moshiProvider);
  }

  public static AccountsRepository proxyProvideAccountsRepository(
      AppModule instance,
      SharedPreferences preferences,
      Moshi moshi) {
    // Throws a NullPointerException with this message if the module returns null, because the
    // binding is not @Nullable.
    return Preconditions.checkNotNull(
        instance.provideAccountsRepository(preferences, moshi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
