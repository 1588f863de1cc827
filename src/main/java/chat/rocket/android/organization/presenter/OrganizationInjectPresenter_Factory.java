/*
 * Produces OrganizationInjectPresenter instances for Dagger from four providers: cancel strategy,
 * current server string, database manager and client factory. get() hands the stored providers to
 * provideInstance, which resolves each once per call in that order and calls the presenter
 * constructor with the results. create() builds the same construction from providers, and
 * newOrganizationInjectPresenter() builds it from plain values.
 */
package chat.rocket.android.organization.presenter;

import chat.rocket.android.core.lifecycle.CancelStrategy;
import chat.rocket.android.db.DatabaseManager;
import chat.rocket.android.server.infrastructure.RocketChatClientFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrganizationInjectPresenter_Factory
    implements Factory<OrganizationInjectPresenter> {
  private final Provider<CancelStrategy> strategyProvider;

  private final Provider<String> currentServerProvider;

  private final Provider<DatabaseManager> dbManagerProvider;

  private final Provider<RocketChatClientFactory> factoryProvider;

  public OrganizationInjectPresenter_Factory(
      Provider<CancelStrategy> strategyProvider,
      Provider<String> currentServerProvider,
      Provider<DatabaseManager> dbManagerProvider,
      Provider<RocketChatClientFactory> factoryProvider) {
    this.strategyProvider = strategyProvider;
    this.currentServerProvider = currentServerProvider;
    this.dbManagerProvider = dbManagerProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public OrganizationInjectPresenter get() {
    // Every call yields a new presenter object, because provideInstance always uses new; only the
    // dependencies inside it may be shared.
    return provideInstance(
        strategyProvider, currentServerProvider, dbManagerProvider, factoryProvider);
  }

  public static OrganizationInjectPresenter provideInstance(
          Provider<CancelStrategy> strategyProvider,
          Provider<String> currentServerProvider,
          Provider<DatabaseManager> dbManagerProvider,
          Provider<RocketChatClientFactory> factoryProvider) {
    // The single String argument is the current server, and it is read from its provider on each
    // get(), so a later call can pick up a different value if the binding changes what it returns.
    return new OrganizationInjectPresenter(
            strategyProvider.get(),
            currentServerProvider.get(),
            dbManagerProvider.get(),
            factoryProvider.get());
  }

  public static OrganizationInjectPresenter_Factory create(
          Provider<CancelStrategy> strategyProvider,
          Provider<String> currentServerProvider,
          Provider<DatabaseManager> dbManagerProvider,
          Provider<RocketChatClientFactory> factoryProvider) {
    return new OrganizationInjectPresenter_Factory(
            strategyProvider,
            currentServerProvider,
            dbManagerProvider,
            factoryProvider);
  }

  public static OrganizationInjectPresenter newOrganizationInjectPresenter(
          CancelStrategy strategy,
          String currentServer,
          DatabaseManager dbManager,
          RocketChatClientFactory factory) {
    return new OrganizationInjectPresenter(strategy, currentServer, dbManager, factory);
  }
}
