/*
 * Builds DatabaseManagerFactory objects for dependency injection. get() hands its two providers to
 * provideInstance, which resolves both and passes them to the constructor. The static create wraps
 * a pair of providers into a reusable factory. newDatabaseManagerFactory skips the providers for
 * callers that already hold both values.
 */
package chat.rocket.android.db;

import android.app.Application;
import chat.rocket.android.server.domain.TokenRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies DatabaseManagerFactory from the application and the token repository. Each get()
 * builds a new factory; the component keeps the one it makes.
 */
public final class DatabaseManagerFactory_Factory implements Factory<DatabaseManagerFactory> {
  private final Provider<Application> contextProvider;

  private final Provider<TokenRepository> tokenRepositoryProvider;

  public DatabaseManagerFactory_Factory(Provider<Application> contextProvider,
      Provider<TokenRepository> tokenRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
  }

  @Override
  public DatabaseManagerFactory get() {
    return provideInstance(contextProvider, tokenRepositoryProvider);
  }

  public static DatabaseManagerFactory provideInstance(Provider<Application> contextProvider,
      Provider<TokenRepository> tokenRepositoryProvider) {
    // The application is resolved before the token repository. Each call asks both providers again
    // instead of caching their values.
    return new DatabaseManagerFactory(contextProvider.get(), tokenRepositoryProvider.get());
  }

  public static DatabaseManagerFactory_Factory create(Provider<Application> contextProvider,
      Provider<TokenRepository> tokenRepositoryProvider) {
    return new DatabaseManagerFactory_Factory(contextProvider, tokenRepositoryProvider);
  }

  /**
   * Takes resolved values, so no provider is consulted and nothing is deferred.
   */
  public static DatabaseManagerFactory newDatabaseManagerFactory(Application context,
      TokenRepository tokenRepository) {
    return new DatabaseManagerFactory(context, tokenRepository);
  }
}
