/*
 * Supplies the MessagesRepository by passing the DatabaseManager from its provider to
 * AppModule.provideMessageRepository. Each get() resolves a DatabaseManager and calls the module
 * again. This class keeps no repository of its own, so the repository follows whatever
 * DatabaseManager the provider yields at that moment.
 */
package chat.rocket.android.dagger.module;

import chat.rocket.android.db.DatabaseManager;
import chat.rocket.android.server.domain.MessagesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideMessageRepositoryFactory implements Factory<MessagesRepository> {
  private final AppModule module;

  private final Provider<DatabaseManager> databaseManagerProvider;

  public AppModule_ProvideMessageRepositoryFactory(
      AppModule module,
      Provider<DatabaseManager> databaseManagerProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public MessagesRepository get() {
    return provideInstance(module, databaseManagerProvider);
  }

  public static MessagesRepository provideInstance(
      AppModule module,
      Provider<DatabaseManager> databaseManagerProvider) {
    return proxyProvideMessageRepository(module, databaseManagerProvider.get());
  }

  public static AppModule_ProvideMessageRepositoryFactory create(
      AppModule module,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new AppModule_ProvideMessageRepositoryFactory(module, databaseManagerProvider);
  }

  public static MessagesRepository proxyProvideMessageRepository(
      AppModule instance,
      DatabaseManager databaseManager) {
    // A null repository from the module causes a NullPointerException carrying the message below
    // instead of a null return.
    return Preconditions.checkNotNull(
        instance.provideMessageRepository(databaseManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
