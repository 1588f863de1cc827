/*
 * Creates the DatabaseManager by passing a DatabaseManagerFactory and the current server string to
 * AppModule.provideDatabaseManager. Both values are taken from their providers inside
 * provideInstance on each get(), so the next get() sees any change in what the String provider
 * yields. Only the module's result is null-checked.
 */
package chat.rocket.android.dagger.module;

import chat.rocket.android.db.DatabaseManager;
import chat.rocket.android.db.DatabaseManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDatabaseManagerFactory implements Factory<DatabaseManager> {
  private final AppModule module;

  private final Provider<DatabaseManagerFactory> factoryProvider;

  /**
   * Its value reaches provideDatabaseManager unchecked, so a null server string is passed straight
   * to the module.
   */
  private final Provider<String> currentServerProvider;

  public AppModule_ProvideDatabaseManagerFactory(
      AppModule module,
      Provider<DatabaseManagerFactory> factoryProvider,
      Provider<String> currentServerProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.currentServerProvider = currentServerProvider;
  }

  @Override
  public DatabaseManager get() {
    return provideInstance(module, factoryProvider, currentServerProvider);
  }

  public static DatabaseManager provideInstance(
      AppModule module,
      Provider<DatabaseManagerFactory> factoryProvider,
      Provider<String> currentServerProvider) {
    // Java evaluates arguments left to right, so the DatabaseManagerFactory is resolved before the
    // server string.
    return proxyProvideDatabaseManager(module, factoryProvider.get(), currentServerProvider.get());
  }

  public static AppModule_ProvideDatabaseManagerFactory create(
      AppModule module,
      Provider<DatabaseManagerFactory> factoryProvider,
      Provider<String> currentServerProvider) {
    return new AppModule_ProvideDatabaseManagerFactory(
        module,
        factoryProvider,
        currentServerProvider);
  }

  public static DatabaseManager proxyProvideDatabaseManager(
      AppModule instance,
      DatabaseManagerFactory factory,
      String currentServer) {
    return Preconditions.checkNotNull(
        instance.provideDatabaseManager(factory, currentServer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
