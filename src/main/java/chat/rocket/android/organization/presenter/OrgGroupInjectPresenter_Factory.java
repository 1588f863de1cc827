/*
 * Supplies OrgGroupInjectPresenter instances to Dagger from seven providers: cancel strategy,
 * current server string, database manager, client factory, settings repository, user helper and
 * local repository. The providers are kept in final fields at construction. get() forwards them to
 * provideInstance, which resolves each one once and passes the values by position to the presenter
 * constructor. Unlike the directory presenter's factory, no view provider is taken. create()
 * builds the factory from providers, and newOrgGroupInjectPresenter() builds the presenter from
 * values already resolved.
 */
package chat.rocket.android.organization.presenter;

import chat.rocket.android.core.lifecycle.CancelStrategy;
import chat.rocket.android.db.DatabaseManager;
import chat.rocket.android.helper.UserHelper;
import chat.rocket.android.infrastructure.LocalRepository;
import chat.rocket.android.server.domain.SettingsRepository;
import chat.rocket.android.server.infrastructure.RocketChatClientFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrgGroupInjectPresenter_Factory
    implements Factory<OrgGroupInjectPresenter> {
  private final Provider<CancelStrategy> strategyProvider;

  private final Provider<String> currentServerProvider;

  private final Provider<DatabaseManager> dbManagerProvider;

  private final Provider<RocketChatClientFactory> factoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<UserHelper> userHelperProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  /**
   * Stores providers only, so building the factory resolves nothing, and a provider that fails can
   * only throw later, from get().
   */
  public OrgGroupInjectPresenter_Factory(
      Provider<CancelStrategy> strategyProvider,
      Provider<String> currentServerProvider,
      Provider<DatabaseManager> dbManagerProvider,
      Provider<RocketChatClientFactory> factoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<UserHelper> userHelperProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    this.strategyProvider = strategyProvider;
    this.currentServerProvider = currentServerProvider;
    this.dbManagerProvider = dbManagerProvider;
    this.factoryProvider = factoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.userHelperProvider = userHelperProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public OrgGroupInjectPresenter get() {
    // Resolution happens afresh on every call, so two calls may yield presenters holding the same
    // or different dependency objects, depending on each provider's binding.
    return provideInstance(
        strategyProvider,
        currentServerProvider,
        dbManagerProvider,
        factoryProvider,
        settingsRepositoryProvider,
        userHelperProvider,
        localRepositoryProvider);
  }

  public static OrgGroupInjectPresenter provideInstance(
          Provider<CancelStrategy> strategyProvider,
          Provider<String> currentServerProvider,
          Provider<DatabaseManager> dbManagerProvider,
          Provider<RocketChatClientFactory> factoryProvider,
          Provider<SettingsRepository> settingsRepositoryProvider,
          Provider<UserHelper> userHelperProvider,
          Provider<LocalRepository> localRepositoryProvider) {
    // The providers are read in declaration order, strategy first and local repository last, and
    // the values must line up with the presenter constructor's parameters position by position.
    return new OrgGroupInjectPresenter(
            strategyProvider.get(),
            currentServerProvider.get(),
            dbManagerProvider.get(),
            factoryProvider.get(),
            settingsRepositoryProvider.get(),
            userHelperProvider.get(),
            localRepositoryProvider.get());
  }

  public static OrgGroupInjectPresenter_Factory create(
          Provider<CancelStrategy> strategyProvider,
          Provider<String> currentServerProvider,
          Provider<DatabaseManager> dbManagerProvider,
          Provider<RocketChatClientFactory> factoryProvider,
          Provider<SettingsRepository> settingsRepositoryProvider,
          Provider<UserHelper> userHelperProvider,
          Provider<LocalRepository> localRepositoryProvider) {
    return new OrgGroupInjectPresenter_Factory(
            strategyProvider,
            currentServerProvider,
            dbManagerProvider,
            factoryProvider,
            settingsRepositoryProvider,
            userHelperProvider,
            localRepositoryProvider);
  }

  /**
   * Skips all providers, and any null argument is passed straight through, since nothing here
   * checks the values.
   */
  public static OrgGroupInjectPresenter newOrgGroupInjectPresenter(CancelStrategy strategy, String currentServer, DatabaseManager dbManager, RocketChatClientFactory factory, SettingsRepository settingsRepository, UserHelper userHelper, LocalRepository localRepository) {
    return new OrgGroupInjectPresenter(
            strategy,
            currentServer,
            dbManager,
            factory,
            settingsRepository,
            userHelper,
            localRepository);
  }
}
