/*
 * Dagger's factory for ChatRoomRoleHelper. The factory holds one provider for each constructor
 * argument. get hands them to provideInstance, which takes a value from each provider at that
 * moment and calls the constructor. create builds the factory from providers, while
 * newChatRoomRoleHelper builds the helper from values the caller already holds.
 */
package chat.rocket.android.helper;

import chat.rocket.android.core.lifecycle.CancelStrategy;
import chat.rocket.android.db.DatabaseManager;
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies ChatRoomRoleHelper from its dependencies. Each get() builds a new one.
 */
public final class ChatRoomRoleHelper_Factory implements Factory<ChatRoomRoleHelper> {
  private final Provider<DatabaseManager> dbManagerProvider;

  /**
   * A strategy is fetched and passed on each time, though the helper's constructor does not keep
   * it.
   */
  private final Provider<CancelStrategy> strategyProvider;

  /**
   * Supplies the helper's currentServer. A null value is passed through, and then currentUserRoles
   * returns an empty list without any network call.
   */
  private final Provider<String> currentServerProvider;

  /**
   * The helper uses this for a new client on each currentUserRoles call.
   */
  private final Provider<ConnectionManagerFactory> connectionManagerFactoryProvider;

  public ChatRoomRoleHelper_Factory(
      Provider<DatabaseManager> dbManagerProvider,
      Provider<CancelStrategy> strategyProvider,
      Provider<String> currentServerProvider,
      Provider<ConnectionManagerFactory> connectionManagerFactoryProvider) {
    this.dbManagerProvider = dbManagerProvider;
    this.strategyProvider = strategyProvider;
    this.currentServerProvider = currentServerProvider;
    this.connectionManagerFactoryProvider = connectionManagerFactoryProvider;
  }

  @Override
  public ChatRoomRoleHelper get() {
    return provideInstance(dbManagerProvider, strategyProvider, currentServerProvider, connectionManagerFactoryProvider);
  }

  public static ChatRoomRoleHelper provideInstance(
      Provider<DatabaseManager> dbManagerProvider,
      Provider<CancelStrategy> strategyProvider,
      Provider<String> currentServerProvider,
      Provider<ConnectionManagerFactory> connectionManagerFactoryProvider) {
    // The arguments follow the constructor's order: database, strategy, server, connection
    // factory. Providers are read on every call, so nothing is cached here.
    return new ChatRoomRoleHelper(dbManagerProvider.get(), strategyProvider.get(), currentServerProvider.get(), connectionManagerFactoryProvider.get());
  }

  public static ChatRoomRoleHelper_Factory create(
      Provider<DatabaseManager> dbManagerProvider,
      Provider<CancelStrategy> strategyProvider,
      Provider<String> currentServerProvider,
      Provider<ConnectionManagerFactory> connectionManagerFactoryProvider) {
    return new ChatRoomRoleHelper_Factory(dbManagerProvider, strategyProvider, currentServerProvider, connectionManagerFactoryProvider);
  }

  /**
   * Builds the helper without providers, for callers that already hold the four values.
   */
  public static ChatRoomRoleHelper newChatRoomRoleHelper(
      DatabaseManager dbManager,
      CancelStrategy strategy,
      String currentServer,
      ConnectionManagerFactory connectionManagerFactory) {
    return new ChatRoomRoleHelper(dbManager, strategy, currentServer, connectionManagerFactory);
  }
}
