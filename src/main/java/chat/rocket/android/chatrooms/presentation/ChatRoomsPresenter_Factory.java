/*
 * Builds ChatRoomsPresenter instances from seventeen injected providers. The constructor and
 * create only store the providers, and nothing is resolved until get. get forwards the providers
 * to provideInstance, which asks each one for its value and constructs a new presenter. The String
 * provider feeds two of the presenter's eighteen constructor parameters, so the factory holds one
 * provider fewer than the presenter has arguments. newChatRoomsPresenter skips providers
 * altogether and takes the eighteen values directly.
 */
package chat.rocket.android.chatrooms.presentation;

import chat.rocket.android.core.lifecycle.CancelStrategy;
import chat.rocket.android.db.DatabaseManager;
import chat.rocket.android.helper.UserHelper;
import chat.rocket.android.infrastructure.LocalRepository;
import chat.rocket.android.main.presentation.MainNavigator;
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

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * dagger.internal.Factory extends javax.inject.Provider, so an instance can be passed wherever a
 * Provider<ChatRoomsPresenter> is expected.
 */
public final class ChatRoomsPresenter_Factory implements Factory<ChatRoomsPresenter> {
  private final Provider<ChatRoomsView> viewProvider;

  private final Provider<CancelStrategy> strategyProvider;

  private final Provider<MainNavigator> navigatorProvider;

  private final Provider<PermissionsInteractor> permissionsProvider;

  /**
   * Single source for both String parameters of the presenter. provideInstance calls get on it
   * twice, once for the fifth argument and again for the sixteenth, so each parameter receives
   * whatever this provider yields on that call.
   */
  private final Provider<String> currenServerAndCurrentServerProvider;

  private final Provider<SortingAndGroupingInteractor> sortingAndGroupingInteractorProvider;

  private final Provider<DatabaseManager> dbManagerProvider;

  private final Provider<ConnectionManager> managerProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  private final Provider<UserHelper> userHelperProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<RefreshSettingsInteractor> refreshSettingsInteractorProvider;

  private final Provider<RefreshPermissionsInteractor> refreshPermissionsInteractorProvider;

  private final Provider<ConnectionManagerFactory> connectionManagerFactoryProvider;

  private final Provider<RocketChatClientFactory> factoryProvider;

  private final Provider<GetSettingsInteractor> settingsInteractorProvider;

  private final Provider<GetCurrentServerInteractor> serverInteractorProvider;

  /**
   * Only keeps references; no provider is called or null-checked here, so a null provider throws
   * NullPointerException only when get first dereferences it.
   */
  public ChatRoomsPresenter_Factory(Provider<ChatRoomsView> viewProvider,
      Provider<CancelStrategy> strategyProvider, Provider<MainNavigator> navigatorProvider,
      Provider<PermissionsInteractor> permissionsProvider,
      Provider<String> currenServerAndCurrentServerProvider,
      Provider<SortingAndGroupingInteractor> sortingAndGroupingInteractorProvider,
      Provider<DatabaseManager> dbManagerProvider, Provider<ConnectionManager> managerProvider,
      Provider<LocalRepository> localRepositoryProvider, Provider<UserHelper> userHelperProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RefreshSettingsInteractor> refreshSettingsInteractorProvider,
      Provider<RefreshPermissionsInteractor> refreshPermissionsInteractorProvider,
      Provider<ConnectionManagerFactory> connectionManagerFactoryProvider,
      Provider<RocketChatClientFactory> factoryProvider,
      Provider<GetSettingsInteractor> settingsInteractorProvider,
      Provider<GetCurrentServerInteractor> serverInteractorProvider) {
    this.viewProvider = viewProvider;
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

  /**
   * Returns a new presenter on every call, because provideInstance always runs the constructor;
   * this factory caches nothing.
   */
  @Override
  public ChatRoomsPresenter get() {
    return provideInstance(viewProvider, strategyProvider, navigatorProvider, permissionsProvider, currenServerAndCurrentServerProvider, sortingAndGroupingInteractorProvider, dbManagerProvider, managerProvider, localRepositoryProvider, userHelperProvider, settingsRepositoryProvider, refreshSettingsInteractorProvider, refreshPermissionsInteractorProvider, connectionManagerFactoryProvider, factoryProvider, settingsInteractorProvider, serverInteractorProvider);
  }

  /**
   * Static, so it can be called without a factory instance. Java evaluates arguments left to
   * right, so the providers are queried in parameter order. The String provider is queried a
   * second time just before the settings interactor.
   */
  public static ChatRoomsPresenter provideInstance(Provider<ChatRoomsView> viewProvider,
      Provider<CancelStrategy> strategyProvider, Provider<MainNavigator> navigatorProvider,
      Provider<PermissionsInteractor> permissionsProvider,
      Provider<String> currenServerAndCurrentServerProvider,
      Provider<SortingAndGroupingInteractor> sortingAndGroupingInteractorProvider,
      Provider<DatabaseManager> dbManagerProvider, Provider<ConnectionManager> managerProvider,
      Provider<LocalRepository> localRepositoryProvider, Provider<UserHelper> userHelperProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RefreshSettingsInteractor> refreshSettingsInteractorProvider,
      Provider<RefreshPermissionsInteractor> refreshPermissionsInteractorProvider,
      Provider<ConnectionManagerFactory> connectionManagerFactoryProvider,
      Provider<RocketChatClientFactory> factoryProvider,
      Provider<GetSettingsInteractor> settingsInteractorProvider,
      Provider<GetCurrentServerInteractor> serverInteractorProvider) {
    // The first fifteen arguments map one to one onto the providers from viewProvider through
    // factoryProvider. Position sixteen reuses currenServerAndCurrentServerProvider, and positions
    // seventeen and eighteen take settingsInteractorProvider and serverInteractorProvider.
    // Swapping the two String positions would still compile, so their order has to be kept by
    // hand.
    return new ChatRoomsPresenter(viewProvider.get(), strategyProvider.get(), navigatorProvider.get(), permissionsProvider.get(), currenServerAndCurrentServerProvider.get(), sortingAndGroupingInteractorProvider.get(), dbManagerProvider.get(), managerProvider.get(), localRepositoryProvider.get(), userHelperProvider.get(), settingsRepositoryProvider.get(), refreshSettingsInteractorProvider.get(), refreshPermissionsInteractorProvider.get(), connectionManagerFactoryProvider.get(), factoryProvider.get(), currenServerAndCurrentServerProvider.get(), settingsInteractorProvider.get(), serverInteractorProvider.get());
  }

  /**
   * Wraps the providers in a new factory without calling any of them; call get on the result to
   * obtain presenters.
   */
  public static ChatRoomsPresenter_Factory create(Provider<ChatRoomsView> viewProvider,
      Provider<CancelStrategy> strategyProvider, Provider<MainNavigator> navigatorProvider,
      Provider<PermissionsInteractor> permissionsProvider,
      Provider<String> currenServerAndCurrentServerProvider,
      Provider<SortingAndGroupingInteractor> sortingAndGroupingInteractorProvider,
      Provider<DatabaseManager> dbManagerProvider, Provider<ConnectionManager> managerProvider,
      Provider<LocalRepository> localRepositoryProvider, Provider<UserHelper> userHelperProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RefreshSettingsInteractor> refreshSettingsInteractorProvider,
      Provider<RefreshPermissionsInteractor> refreshPermissionsInteractorProvider,
      Provider<ConnectionManagerFactory> connectionManagerFactoryProvider,
      Provider<RocketChatClientFactory> factoryProvider,
      Provider<GetSettingsInteractor> settingsInteractorProvider,
      Provider<GetCurrentServerInteractor> serverInteractorProvider) {
    return new ChatRoomsPresenter_Factory(viewProvider, strategyProvider, navigatorProvider, permissionsProvider, currenServerAndCurrentServerProvider, sortingAndGroupingInteractorProvider, dbManagerProvider, managerProvider, localRepositoryProvider, userHelperProvider, settingsRepositoryProvider, refreshSettingsInteractorProvider, refreshPermissionsInteractorProvider, connectionManagerFactoryProvider, factoryProvider, settingsInteractorProvider, serverInteractorProvider);
  }

  /**
   * Builds a presenter from ready values instead of providers. Unlike provideInstance, this method
   * takes the two Strings as separate parameters: currenServerAndCurrentServer in position five
   * and currentServer in position sixteen. A direct caller may therefore pass different values for
   * them.
   */
  public static ChatRoomsPresenter newChatRoomsPresenter(ChatRoomsView view,
      CancelStrategy strategy, MainNavigator navigator,
      PermissionsInteractor permissionsInteractor, String currenServerAndCurrentServer,
      SortingAndGroupingInteractor sortingAndGroupingInteractor, DatabaseManager dbManager,
      ConnectionManager manager, LocalRepository localRepository, UserHelper userHelper,
      SettingsRepository settingsRepository,
      RefreshSettingsInteractor refreshSettingsInteractor,
      RefreshPermissionsInteractor refreshPermissionsInteractor,
      ConnectionManagerFactory connectionManagerFactory, RocketChatClientFactory factory,
      String currentServer, GetSettingsInteractor settingsInteractor,
      GetCurrentServerInteractor serverInteractor) {
    // Arguments pass straight through in declaration order with no null checks, so whatever the
    // caller supplies reaches the constructor unchanged.
    return new ChatRoomsPresenter(view, strategy, navigator, permissionsInteractor, currenServerAndCurrentServer, sortingAndGroupingInteractor, dbManager, manager, localRepository, userHelper, settingsRepository, refreshSettingsInteractor, refreshPermissionsInteractor, connectionManagerFactory, factory, currentServer, settingsInteractor, serverInteractor);
  }
}
