/*
 * Builds the CurrentServerRepository returned by AppModule.provideConnectingServerRepository from
 * the SharedPreferences that prefsProvider supplies. get() routes through provideInstance, which
 * resolves the preferences, and then through the static proxy, which calls the module and rejects
 * a null result. It yields the same interface type as the current-server repository factory, but
 * through a different module method.
 */
package chat.rocket.android.dagger.module;

import android.content.SharedPreferences;

import chat.rocket.android.server.domain.CurrentServerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideConnectingServerRepositoryFactory implements Factory<CurrentServerRepository> {
  private final AppModule module;

  private final Provider<SharedPreferences> prefsProvider;

  public AppModule_ProvideConnectingServerRepositoryFactory(
      AppModule module,
      Provider<SharedPreferences> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public CurrentServerRepository get() {
    return provideInstance(module, prefsProvider);
  }

  public static CurrentServerRepository provideInstance(
      AppModule module,
      Provider<SharedPreferences> prefsProvider) {
    return proxyProvideConnectingServerRepository(module, prefsProvider.get());
  }

  public static AppModule_ProvideConnectingServerRepositoryFactory create(
      AppModule module,
      Provider<SharedPreferences> prefsProvider) {
    return new AppModule_ProvideConnectingServerRepositoryFactory(module, prefsProvider);
  }

  public static CurrentServerRepository proxyProvideConnectingServerRepository(
      AppModule instance,
      SharedPreferences prefs) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message when the
    // module returns null, so consumers never receive a null repository.
    return Preconditions.checkNotNull(
        instance.provideConnectingServerRepository(prefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
