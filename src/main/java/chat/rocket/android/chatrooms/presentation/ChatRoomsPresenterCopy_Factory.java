/*
 * Assembles ChatRoomsPresenterCopy objects from sixteen providers covering cancellation,
 * navigation, permissions, sorting, database, connection, settings and server lookups. get()
 * forwards every stored provider to the static provideInstance, which reads each one and calls the
 * presenter's seventeen-argument constructor. The counts differ by one because a single String
 * provider feeds two constructor parameters. create() wires the providers in, while
 * newChatRoomsPresenterCopy takes ready values and skips providers. Nothing is cached, so each
 * get() constructs a separate presenter with freshly requested dependencies.
 */
package chat.rocket.android.chatrooms.presentation;

import chat.rocket.android.core.lifecycle.CancelStrategy;
import chat.rocket.android.db.DatabaseManager;
import chat.rocket.android.helper.UserHelper;
import chat.rocket.android.infrastructure.LocalRepository;
import chat.rocket.android.server.domain.GetCurrentServerInteractor;
import chat.rocket.android.server.domain.GetSettingsInteractor;
import chat.rocket.android.server.domain.PermissionsInteractor;
import chat.rocket.android.server.domain.RefreshPermissionsInteractor;
import chat.rocket.android.server.domain.RefreshSettingsInteractor;
import chat.rocket.android.server.domain.SettingsRepository;
import chat.rocket.android.server.domain.SortingAndGroupingInteractor;
import chat.rocket.android.server.infrastructure.ConnectionManager;
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory;
import chat.rocket.android.server.infrastructure.RocketChatClientFactory;
import chat.rocket.android.webview.scanqrcode.ScanNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatRoomsPresenterCopy_Factory implements Factory<ChatRoomsPresenterCopy> {
  private final Provider<CancelStrategy> strategyProvider;

  private final Provider<ScanNavigator> navigatorProvider;

  private final Provider<PermissionsInteractor> permissionsProvider;

  /**
   * One String binding serves both the currenServer and the currentServer constructor parameters,
   * which is why one field stands in for two arguments.
   */
  private final Provider<String> currenServerAndCurrentServerProvider;

  private final Provider<SortingAndGroupingInteractor> sortingAndGroupingInteractorProvider;

  private final Provider<DatabaseManager> dbManagerProvider;

  /**
   * The presenter receives both an existing ConnectionManager and a ConnectionManagerFactory, each
   * through its own binding.
   */
  private final Provider<ConnectionManager> managerProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  private final Provider<UserHelper> userHelperProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<RefreshSettingsInteractor> refreshSettingsInteractorProvider;

  private final Provider<RefreshPermissionsInteractor> refreshPermissionsInteractorProvider;

  private final Provider<ConnectionManagerFactory> connectionManagerFactoryProvider;

  private final Provider<RocketChatClientFactory> factoryProvider;

  private final Provider<GetSettingsInteractor> settingsInteractorProvider;

  /**
   * The server reaches the presenter both as a plain String and through a
   * GetCurrentServerInteractor, each from a separate binding.
   */
  private final Provider<GetCurrentServerInteractor> serverInteractorProvider;

  /**
   * Stores the sixteen providers without calling any of them, so building the factory creates no
   * dependency; lookups happen only when get() runs.
   */
  public ChatRoomsPresenterCopy_Factory(Provider<CancelStrategy> strategyProvider,
      Provider<ScanNavigator> navigatorProvider,
      Provider<PermissionsInteractor> permissionsProvider,
      Provider<String> currenServerAndCurrentServerProvider,
      Provider<SortingAndGroupingInteractor> sortingAndGroupingInteractorProvider,
      Provider<DatabaseManager> dbManagerProvider,
      Provider<ConnectionManager> managerProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<UserHelper> userHelperProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RefreshSettingsInteractor> refreshSettingsInteractorProvider,
      Provider<RefreshPermissionsInteractor> refreshPermissionsInteractorProvider,
      Provider<ConnectionManagerFactory> connectionManagerFactoryProvider,
      Provider<RocketChatClientFactory> factoryProvider,
      Provider<GetSettingsInteractor> settingsInteractorProvider,
      Provider<GetCurrentServerInteractor> serverInteractorProvider) {
    this.strategyProvider = strategyProvider;
    this.navigatorProvider = navigatorProvider;
    this.permissionsProvider = permissionsProvider;
    this.currenServerAndCurrentServerProvider = currenServerAndCurrentServerProvider;
    this.sortingAndGroupingInteractorProvider = sortingAndGroupingInteractorProvider;
    this.dbManagerProvider = dbManagerProvider;
    this.managerProvider = managerProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.userHelperProvider = userHelperProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.refreshSettingsInteractorProvider = refreshSettingsInteractorProvider;
    this.refreshPermissionsInteractorProvider = refreshPermissionsInteractorProvider;
    this.connectionManagerFactoryProvider = connectionManagerFactoryProvider;
    this.factoryProvider = factoryProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.serverInteractorProvider = serverInteractorProvider;
  }

  @Override
  public ChatRoomsPresenterCopy get() {
    // Passes the stored providers in the order provideInstance declares them; provideInstance, not
    // this method, decides where each value lands in the constructor call.
    return provideInstance(strategyProvider, navigatorProvider, permissionsProvider, currenServerAndCurrentServerProvider, sortingAndGroupingInteractorProvider, dbManagerProvider, managerProvider, localRepositoryProvider, userHelperProvider, settingsRepositoryProvider, refreshSettingsInteractorProvider, refreshPermissionsInteractorProvider, connectionManagerFactoryProvider, factoryProvider, settingsInteractorProvider, serverInteractorProvider);
  }

  public static ChatRoomsPresenterCopy provideInstance(Provider<CancelStrategy> strategyProvider,
      Provider<ScanNavigator> navigatorProvider,
      Provider<PermissionsInteractor> permissionsProvider,
      Provider<String> currenServerAndCurrentServerProvider,
      Provider<SortingAndGroupingInteractor> sortingAndGroupingInteractorProvider,
      Provider<DatabaseManager> dbManagerProvider,
      Provider<ConnectionManager> managerProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<UserHelper> userHelperProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RefreshSettingsInteractor> refreshSettingsInteractorProvider,
      Provider<RefreshPermissionsInteractor> refreshPermissionsInteractorProvider,
      Provider<ConnectionManagerFactory> connectionManagerFactoryProvider,
      Provider<RocketChatClientFactory> factoryProvider,
      Provider<GetSettingsInteractor> settingsInteractorProvider,
      Provider<GetCurrentServerInteractor> serverInteractorProvider) {
    // Argument order follows the presenter constructor: strategy, navigator, permissions, server,
    // sorting, database, connection manager, local repository, user helper, settings repository,
    // the two refresh interactors, connection manager factory, client factory, server again,
    // settings interactor, current-server interactor. The String provider is asked twice, for the
    // 4th and 15th arguments, so the two server values match only if it returns the same string on
    // consecutive calls. Because both slots take a String, the compiler cannot catch a swap
    // between them.
    return new ChatRoomsPresenterCopy(strategyProvider.get(), navigatorProvider.get(), permissionsProvider.get(), currenServerAndCurrentServerProvider.get(), sortingAndGroupingInteractorProvider.get(), dbManagerProvider.get(), managerProvider.get(), localRepositoryProvider.get(), userHelperProvider.get(), settingsRepositoryProvider.get(), refreshSettingsInteractorProvider.get(), refreshPermissionsInteractorProvider.get(), connectionManagerFactoryProvider.get(), factoryProvider.get(), currenServerAndCurrentServerProvider.get(), settingsInteractorProvider.get(), serverInteractorProvider.get());
  }

  /**
   * Wraps the given providers in a new factory without reading them; each call returns an
   * independent factory that shares the same provider objects.
   */
  public static ChatRoomsPresenterCopy_Factory create(Provider<CancelStrategy> strategyProvider,
      Provider<ScanNavigator> navigatorProvider,
      Provider<PermissionsInteractor> permissionsProvider,
      Provider<String> currenServerAndCurrentServerProvider,
      Provider<SortingAndGroupingInteractor> sortingAndGroupingInteractorProvider,
      Provider<DatabaseManager> dbManagerProvider,
      Provider<ConnectionManager> managerProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<UserHelper> userHelperProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RefreshSettingsInteractor> refreshSettingsInteractorProvider,
      Provider<RefreshPermissionsInteractor> refreshPermissionsInteractorProvider,
      Provider<ConnectionManagerFactory> connectionManagerFactoryProvider,
      Provider<RocketChatClientFactory> factoryProvider,
      Provider<GetSettingsInteractor> settingsInteractorProvider,
      Provider<GetCurrentServerInteractor> serverInteractorProvider) {
    return new ChatRoomsPresenterCopy_Factory(strategyProvider, navigatorProvider, permissionsProvider, currenServerAndCurrentServerProvider, sortingAndGroupingInteractorProvider, dbManagerProvider, managerProvider, localRepositoryProvider, userHelperProvider, settingsRepositoryProvider, refreshSettingsInteractorProvider, refreshPermissionsInteractorProvider, connectionManagerFactoryProvider, factoryProvider, settingsInteractorProvider, serverInteractorProvider);
  }

  /**
   * Builds the presenter from values the caller already holds. Unlike provideInstance,
   * currenServer and currentServer come in as two separate arguments, so a caller can pass
   * different strings, whereas the provider path draws both from one binding.
   */
  public static ChatRoomsPresenterCopy newChatRoomsPresenterCopy(CancelStrategy strategy,
      ScanNavigator navigator, PermissionsInteractor permissionsInteractor, String currenServer,
      SortingAndGroupingInteractor sortingAndGroupingInteractor, DatabaseManager dbManager,
      ConnectionManager manager, LocalRepository localRepository, UserHelper userHelper,
      SettingsRepository settingsRepository,
      RefreshSettingsInteractor refreshSettingsInteractor,
      RefreshPermissionsInteractor refreshPermissionsInteractor,
      ConnectionManagerFactory connectionManagerFactory, RocketChatClientFactory factory,
      String currentServer, GetSettingsInteractor settingsInteractor,
      GetCurrentServerInteractor serverInteractor) {
    // Values go straight to the constructor in the order received, with no null checks, so a null
    // argument reaches the presenter unchanged.
    return new ChatRoomsPresenterCopy(strategy, navigator, permissionsInteractor, currenServer, sortingAndGroupingInteractor, dbManager, manager, localRepository, userHelper, settingsRepository, refreshSettingsInteractor, refreshPermissionsInteractor, connectionManagerFactory, factory, currentServer, settingsInteractor, serverInteractor);
  }
}
