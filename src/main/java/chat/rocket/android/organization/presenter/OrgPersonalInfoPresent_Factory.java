/*
 * Creates OrgPersonalInfoPresent through Dagger's Factory interface from six providers: the cancel
 * strategy, current server string, database manager, client factory, an
 * OrgPersonalInfoContact.View and the local repository. get() delegates to provideInstance, which
 * reads each provider once and feeds the results to the presenter constructor. The view provider
 * sits fifth, after the client factory, matching the position where this presenter's constructor
 * takes it. In the directory factory the view comes first.
 */
package chat.rocket.android.organization.presenter;

import chat.rocket.android.core.lifecycle.CancelStrategy;
import chat.rocket.android.db.DatabaseManager;
import chat.rocket.android.infrastructure.LocalRepository;
import chat.rocket.android.server.infrastructure.RocketChatClientFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrgPersonalInfoPresent_Factory
    implements Factory<OrgPersonalInfoPresent> {
  private final Provider<CancelStrategy> strategyProvider;

  private final Provider<String> currentServerProvider;

  private final Provider<DatabaseManager> dbManagerProvider;

  private final Provider<RocketChatClientFactory> factoryProvider;

  private final Provider<OrgPersonalInfoContact.View> viewProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  /**
   * Holding providers instead of values defers resolution, so the view provider is not asked for a
   * view until get() is called.
   */
  public OrgPersonalInfoPresent_Factory(
      Provider<CancelStrategy> strategyProvider,
      Provider<String> currentServerProvider,
      Provider<DatabaseManager> dbManagerProvider,
      Provider<RocketChatClientFactory> factoryProvider,
      Provider<OrgPersonalInfoContact.View> viewProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    this.strategyProvider = strategyProvider;
    this.currentServerProvider = currentServerProvider;
    this.dbManagerProvider = dbManagerProvider;
    this.factoryProvider = factoryProvider;
    this.viewProvider = viewProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public OrgPersonalInfoPresent get() {
    return provideInstance(
        strategyProvider,
        currentServerProvider,
        dbManagerProvider,
        factoryProvider,
        viewProvider,
        localRepositoryProvider);
  }

  public static OrgPersonalInfoPresent provideInstance(
      Provider<CancelStrategy> strategyProvider,
      Provider<String> currentServerProvider,
      Provider<DatabaseManager> dbManagerProvider,
      Provider<RocketChatClientFactory> factoryProvider,
      Provider<OrgPersonalInfoContact.View> viewProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    // Arguments are positional. Because every argument has a different type, swapping two of them
    // would not compile, and the order of the reads decides which dependency is built first.
    return new OrgPersonalInfoPresent(
        strategyProvider.get(),
        currentServerProvider.get(),
        dbManagerProvider.get(),
        factoryProvider.get(),
        viewProvider.get(),
        localRepositoryProvider.get());
  }

  public static OrgPersonalInfoPresent_Factory create(
      Provider<CancelStrategy> strategyProvider,
      Provider<String> currentServerProvider,
      Provider<DatabaseManager> dbManagerProvider,
      Provider<RocketChatClientFactory> factoryProvider,
      Provider<OrgPersonalInfoContact.View> viewProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    return new OrgPersonalInfoPresent_Factory(
        strategyProvider,
        currentServerProvider,
        dbManagerProvider,
        factoryProvider,
        viewProvider,
        localRepositoryProvider);
  }

  /**
   * Builds the presenter directly from the given values, resolving nothing and adding no checks.
   */
  public static OrgPersonalInfoPresent newOrgPersonalInfoPresent(
      CancelStrategy strategy,
      String currentServer,
      DatabaseManager dbManager,
      RocketChatClientFactory factory,
      OrgPersonalInfoContact.View view,
      LocalRepository localRepository) {
    return new OrgPersonalInfoPresent(
        strategy, currentServer, dbManager, factory, view, localRepository);
  }
}
