/*
 * Creates RelatedMessagesPresenter instances from eight providers: a cancel strategy, a
 * current-server interactor, a user helper, a permissions interactor, a settings repository, a
 * database manager, a local repository and a connection manager factory. The dependency set
 * matches the MainSearchPresenter factory, with a PermissionsInteractor added in fourth place. The
 * constructor and create store providers only. get calls provideInstance, which resolves each
 * provider once and builds a new presenter, while newRelatedMessagesPresenter accepts resolved
 * values.
 */
package chat.rocket.android.chatrooms.presentation;

import chat.rocket.android.core.lifecycle.CancelStrategy;
import chat.rocket.android.db.DatabaseManager;
import chat.rocket.android.helper.UserHelper;
import chat.rocket.android.infrastructure.LocalRepository;
import chat.rocket.android.server.domain.GetCurrentServerInteractor;
import chat.rocket.android.server.domain.PermissionsInteractor;
import chat.rocket.android.server.domain.SettingsRepository;
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementing dagger.internal.Factory also makes this a
 * javax.inject.Provider<RelatedMessagesPresenter>.
 */
public final class RelatedMessagesPresenter_Factory implements Factory<RelatedMessagesPresenter> {
  private final Provider<CancelStrategy> strategyProvider;

  private final Provider<GetCurrentServerInteractor> serverInteractorProvider;

  private final Provider<UserHelper> userHelperProvider;

  /**
   * Resolved fourth, between the user helper and the settings repository, matching the presenter's
   * parameter order.
   */
  private final Provider<PermissionsInteractor> permissionsProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<DatabaseManager> dbManagerProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  private final Provider<ConnectionManagerFactory> factoryProvider;

  /**
   * Stores references only; no provider is invoked or checked here, so a null provider is noticed
   * only when get dereferences it.
   */
  public RelatedMessagesPresenter_Factory(Provider<CancelStrategy> strategyProvider,
      Provider<GetCurrentServerInteractor> serverInteractorProvider,
      Provider<UserHelper> userHelperProvider,
      Provider<PermissionsInteractor> permissionsProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<DatabaseManager> dbManagerProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<ConnectionManagerFactory> factoryProvider) {
    this.strategyProvider = strategyProvider;
    this.serverInteractorProvider = serverInteractorProvider;
    this.userHelperProvider = userHelperProvider;
    this.permissionsProvider = permissionsProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.dbManagerProvider = dbManagerProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Each call constructs a new presenter; nothing is held between calls.
   */
  @Override
  public RelatedMessagesPresenter get() {
    return provideInstance(strategyProvider, serverInteractorProvider, userHelperProvider, permissionsProvider, settingsRepositoryProvider, dbManagerProvider, localRepositoryProvider, factoryProvider);
  }

  public static RelatedMessagesPresenter provideInstance(
      Provider<CancelStrategy> strategyProvider,
      Provider<GetCurrentServerInteractor> serverInteractorProvider,
      Provider<UserHelper> userHelperProvider, Provider<PermissionsInteractor> permissionsProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<DatabaseManager> dbManagerProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<ConnectionManagerFactory> factoryProvider) {
    // Arguments are evaluated left to right, so each get resolves the eight providers in this
    // order, from strategyProvider first to factoryProvider last. Any null result passes through
    // unchanged.
    return new RelatedMessagesPresenter(strategyProvider.get(), serverInteractorProvider.get(), userHelperProvider.get(), permissionsProvider.get(), settingsRepositoryProvider.get(), dbManagerProvider.get(), localRepositoryProvider.get(), factoryProvider.get());
  }

  public static RelatedMessagesPresenter_Factory create(
      Provider<CancelStrategy> strategyProvider,
      Provider<GetCurrentServerInteractor> serverInteractorProvider,
      Provider<UserHelper> userHelperProvider,
      Provider<PermissionsInteractor> permissionsProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<DatabaseManager> dbManagerProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<ConnectionManagerFactory> factoryProvider) {
    // Wraps the given providers in a new factory; none of them is called until get.
    return new RelatedMessagesPresenter_Factory(strategyProvider, serverInteractorProvider, userHelperProvider, permissionsProvider, settingsRepositoryProvider, dbManagerProvider, localRepositoryProvider, factoryProvider);
  }

  public static RelatedMessagesPresenter newRelatedMessagesPresenter(CancelStrategy strategy,
      GetCurrentServerInteractor serverInteractor, UserHelper userHelper,
      PermissionsInteractor permissionsInteractor, SettingsRepository settingsRepository,
      DatabaseManager dbManager, LocalRepository localRepository, ConnectionManagerFactory factory) {
    // Direct path for callers that already hold the eight values; they go to the constructor in
    // the same order and without checks.
    return new RelatedMessagesPresenter(strategy, serverInteractor, userHelper, permissionsInteractor, settingsRepository, dbManager, localRepository, factory);
  }
}
