/*
 * Supplies MainSearchPresenter instances from seven providers. Unlike the presenters that take a
 * plain server String, this one receives a GetCurrentServerInteractor, and a
 * ConnectionManagerFactory rather than a client factory. The constructor and create only store the
 * providers. get hands them to provideInstance, which calls each one once in order and builds a
 * new presenter. newMainSearchPresenter takes already resolved values instead.
 */
package chat.rocket.android.chatrooms.presentation;

import chat.rocket.android.core.lifecycle.CancelStrategy;
import chat.rocket.android.db.DatabaseManager;
import chat.rocket.android.helper.UserHelper;
import chat.rocket.android.infrastructure.LocalRepository;
import chat.rocket.android.server.domain.GetCurrentServerInteractor;
import chat.rocket.android.server.domain.SettingsRepository;
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Usable wherever a Provider<MainSearchPresenter> is expected, since dagger.internal.Factory
 * extends javax.inject.Provider.
 */
public final class MainSearchPresenter_Factory implements Factory<MainSearchPresenter> {
  private final Provider<CancelStrategy> strategyProvider;

  private final Provider<GetCurrentServerInteractor> serverInteractorProvider;

  private final Provider<UserHelper> userHelperProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<DatabaseManager> dbManagerProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  private final Provider<ConnectionManagerFactory> factoryProvider;

  /**
   * No provider is called or null-checked here; a null provider surfaces as a NullPointerException
   * on the first get.
   */
  public MainSearchPresenter_Factory(Provider<CancelStrategy> strategyProvider,
      Provider<GetCurrentServerInteractor> serverInteractorProvider,
      Provider<UserHelper> userHelperProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<DatabaseManager> dbManagerProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<ConnectionManagerFactory> factoryProvider) {
    this.strategyProvider = strategyProvider;
    this.serverInteractorProvider = serverInteractorProvider;
    this.userHelperProvider = userHelperProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.dbManagerProvider = dbManagerProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Not cached: each call constructs another presenter.
   */
  @Override
  public MainSearchPresenter get() {
    return provideInstance(strategyProvider, serverInteractorProvider, userHelperProvider, settingsRepositoryProvider, dbManagerProvider, localRepositoryProvider, factoryProvider);
  }

  public static MainSearchPresenter provideInstance(
      Provider<CancelStrategy> strategyProvider,
      Provider<GetCurrentServerInteractor> serverInteractorProvider,
      Provider<UserHelper> userHelperProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<DatabaseManager> dbManagerProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<ConnectionManagerFactory> factoryProvider) {
    // The argument order matches the provider order exactly, from strategy first to factory last.
    // Each provider's get runs once per presenter, left to right.
    return new MainSearchPresenter(strategyProvider.get(), serverInteractorProvider.get(), userHelperProvider.get(), settingsRepositoryProvider.get(), dbManagerProvider.get(), localRepositoryProvider.get(), factoryProvider.get());
  }

  public static MainSearchPresenter_Factory create(
      Provider<CancelStrategy> strategyProvider,
      Provider<GetCurrentServerInteractor> serverInteractorProvider,
      Provider<UserHelper> userHelperProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<DatabaseManager> dbManagerProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<ConnectionManagerFactory> factoryProvider) {
    // Returns a new factory that wraps the same provider references. Calling create twice gives
    // two independent factories that share those providers.
    return new MainSearchPresenter_Factory(strategyProvider, serverInteractorProvider, userHelperProvider, settingsRepositoryProvider, dbManagerProvider, localRepositoryProvider, factoryProvider);
  }

  public static MainSearchPresenter newMainSearchPresenter(CancelStrategy strategy,
      GetCurrentServerInteractor serverInteractor, UserHelper userHelper,
      SettingsRepository settingsRepository, DatabaseManager dbManager,
      LocalRepository localRepository, ConnectionManagerFactory factory) {
    // Constructs the presenter directly from resolved values, in the same order as
    // provideInstance, with no checks.
    return new MainSearchPresenter(strategy, serverInteractor, userHelper, settingsRepository, dbManager, localRepository, factory);
  }
}
