/*
 * Creates GroupDetailPresent instances from five providers: a view, a cancel strategy, a server
 * String, a database manager and a client factory. The constructor and create only store the
 * providers. get delegates to provideInstance, which calls each provider once in parameter order
 * and passes the values to a new presenter. newGroupDetailPresent builds the presenter the same
 * way from plain values.
 */
package chat.rocket.android.chatrooms.presentation;

import chat.rocket.android.chatrooms.viewmodel.GroupDetailContact;
import chat.rocket.android.core.lifecycle.CancelStrategy;
import chat.rocket.android.db.DatabaseManager;
import chat.rocket.android.server.infrastructure.RocketChatClientFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupDetailPresent_Factory implements Factory<GroupDetailPresent> {
  private final Provider<GroupDetailContact.View> viewProvider;

  private final Provider<CancelStrategy> strategyProvider;

  private final Provider<String> currentServerProvider;

  private final Provider<DatabaseManager> dbManagerProvider;

  private final Provider<RocketChatClientFactory> factoryProvider;

  public GroupDetailPresent_Factory(Provider<GroupDetailContact.View> viewProvider,
      Provider<CancelStrategy> strategyProvider, Provider<String> currentServerProvider,
      Provider<DatabaseManager> dbManagerProvider,
      Provider<RocketChatClientFactory> factoryProvider) {
    this.viewProvider = viewProvider;
    this.strategyProvider = strategyProvider;
    this.currentServerProvider = currentServerProvider;
    this.dbManagerProvider = dbManagerProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Every call yields a fresh presenter; the factory keeps no instance between calls.
   */
  @Override
  public GroupDetailPresent get() {
    return provideInstance(viewProvider, strategyProvider, currentServerProvider, dbManagerProvider, factoryProvider);
  }

  public static GroupDetailPresent provideInstance(
      Provider<GroupDetailContact.View> viewProvider, Provider<CancelStrategy> strategyProvider,
      Provider<String> currentServerProvider, Provider<DatabaseManager> dbManagerProvider,
      Provider<RocketChatClientFactory> factoryProvider) {
    // Providers are queried left to right, each exactly once per presenter. Their results are
    // passed on unchecked, so a null from a provider reaches the presenter constructor unchanged.
    return new GroupDetailPresent(viewProvider.get(), strategyProvider.get(), currentServerProvider.get(), dbManagerProvider.get(), factoryProvider.get());
  }

  public static GroupDetailPresent_Factory create(
      Provider<GroupDetailContact.View> viewProvider, Provider<CancelStrategy> strategyProvider,
      Provider<String> currentServerProvider, Provider<DatabaseManager> dbManagerProvider,
      Provider<RocketChatClientFactory> factoryProvider) {
    // Only wraps the providers; none of them is called until get.
    return new GroupDetailPresent_Factory(viewProvider, strategyProvider, currentServerProvider, dbManagerProvider, factoryProvider);
  }

  public static GroupDetailPresent newGroupDetailPresent(GroupDetailContact.View view,
      CancelStrategy strategy, String currentServer, DatabaseManager dbManager,
      RocketChatClientFactory factory) {
    return new GroupDetailPresent(view, strategy, currentServer, dbManager, factory);
  }
}
