/*
 * Hands Dagger a ConnectionManagerFactory built from providers of its two dependencies. The
 * providers themselves are kept, not their values, so each get() asks both for a value at that
 * moment and passes them through provideInstance to the constructor. Each resulting factory has
 * its own cache of connection managers, so two results never share managers. create() wraps
 * providers into this object, while newConnectionManagerFactory() builds from values already at
 * hand.
 */
package chat.rocket.android.server.infrastructure;

import chat.rocket.android.db.DatabaseManagerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies ConnectionManagerFactory from its dependencies. Each get() builds a new one.
 */
public final class ConnectionManagerFactory_Factory implements Factory<ConnectionManagerFactory> {
  private final Provider<RocketChatClientFactory> factoryProvider;

  private final Provider<DatabaseManagerFactory> dbFactoryProvider;

  public ConnectionManagerFactory_Factory(
      Provider<RocketChatClientFactory> factoryProvider,
      Provider<DatabaseManagerFactory> dbFactoryProvider) {
    this.factoryProvider = factoryProvider;
    this.dbFactoryProvider = dbFactoryProvider;
  }

  @Override
  public ConnectionManagerFactory get() {
    return provideInstance(factoryProvider, dbFactoryProvider);
  }

  public static ConnectionManagerFactory provideInstance(
      Provider<RocketChatClientFactory> factoryProvider,
      Provider<DatabaseManagerFactory> dbFactoryProvider) {
    // The providers are asked in constructor order, the client factory first and then the database
    // factory.
    return new ConnectionManagerFactory(factoryProvider.get(), dbFactoryProvider.get());
  }

  public static ConnectionManagerFactory_Factory create(
      Provider<RocketChatClientFactory> factoryProvider,
      Provider<DatabaseManagerFactory> dbFactoryProvider) {
    return new ConnectionManagerFactory_Factory(factoryProvider, dbFactoryProvider);
  }

  public static ConnectionManagerFactory newConnectionManagerFactory(
      RocketChatClientFactory factory,
      DatabaseManagerFactory dbFactory) {
    return new ConnectionManagerFactory(factory, dbFactory);
  }
}
