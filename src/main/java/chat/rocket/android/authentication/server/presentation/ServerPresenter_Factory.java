/*
 * Creates ServerPresenter instances for Dagger from eleven providers. They supply the ServerView,
 * the cancel strategy and the navigator; interactors that save the connecting server, refresh and
 * read settings, list accounts and read the current server; the client and connection-manager
 * factories; and a current-server string. create stores the providers, get forwards them to
 * provideInstance, and provideInstance resolves each one and calls the presenter constructor with
 * the results in parameter order. newServerPresenter accepts already-resolved values instead.
 */
package chat.rocket.android.authentication.server.presentation;

import chat.rocket.android.authentication.presentation.AuthenticationNavigator;
import chat.rocket.android.core.lifecycle.CancelStrategy;
import chat.rocket.android.server.domain.GetAccountsInteractor;
import chat.rocket.android.server.domain.GetCurrentServerInteractor;
import chat.rocket.android.server.domain.GetSettingsInteractor;
import chat.rocket.android.server.domain.RefreshSettingsInteractor;
import chat.rocket.android.server.domain.SaveConnectingServerInteractor;
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory;
import chat.rocket.android.server.infrastructure.RocketChatClientFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * As a Dagger Factory it can stand wherever a Provider of ServerPresenter is expected, producing a
 * presenter on each get.
 */
public final class ServerPresenter_Factory implements Factory<ServerPresenter> {
  /**
   * The view is the first constructor argument and is resolved on each get, so each presenter is
   * bound to whatever ServerView the provider returns at that time.
   */
  private final Provider<ServerView> viewProvider;

  private final Provider<CancelStrategy> strategyProvider;

  private final Provider<AuthenticationNavigator> navigatorProvider;

  private final Provider<SaveConnectingServerInteractor> connServerInteractorProvider;

  private final Provider<RefreshSettingsInteractor> refreshSettingsInteractorProvider;

  private final Provider<GetAccountsInteractor> getAccountsInteractorProvider;

  private final Provider<GetSettingsInteractor> settingsInteractorProvider;

  private final Provider<RocketChatClientFactory> factoryProvider;

  /**
   * The only provider of a bare String here; its value is taken at each get call, not fixed when
   * the factory is built.
   */
  private final Provider<String> currentServerProvider;

  private final Provider<ConnectionManagerFactory> connectionManagerFactoryProvider;

  private final Provider<GetCurrentServerInteractor> serverInteractorProvider;

  /**
   * Keeps references to all eleven providers and calls none of them, so construction is cheap and
   * cannot fail on a dependency. Null arguments go unchecked until provideInstance calls get on
   * them.
   */
  public ServerPresenter_Factory(
      Provider<ServerView> viewProvider,
      Provider<CancelStrategy> strategyProvider,
      Provider<AuthenticationNavigator> navigatorProvider,
      Provider<SaveConnectingServerInteractor> connServerInteractorProvider,
      Provider<RefreshSettingsInteractor> refreshSettingsInteractorProvider,
      Provider<GetAccountsInteractor> getAccountsInteractorProvider,
      Provider<GetSettingsInteractor> settingsInteractorProvider,
      Provider<RocketChatClientFactory> factoryProvider,
      Provider<String> currentServerProvider,
      Provider<ConnectionManagerFactory> connectionManagerFactoryProvider,
      Provider<GetCurrentServerInteractor> serverInteractorProvider) {
    this.viewProvider = viewProvider;
    this.strategyProvider = strategyProvider;
    this.navigatorProvider = navigatorProvider;
    this.connServerInteractorProvider = connServerInteractorProvider;
    this.refreshSettingsInteractorProvider = refreshSettingsInteractorProvider;
    this.getAccountsInteractorProvider = getAccountsInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.factoryProvider = factoryProvider;
    this.currentServerProvider = currentServerProvider;
    this.connectionManagerFactoryProvider = connectionManagerFactoryProvider;
    this.serverInteractorProvider = serverInteractorProvider;
  }

  /**
   * Delegates to the static provideInstance with this factory's providers, so every call builds a
   * fresh ServerPresenter.
   */
  @Override
  public ServerPresenter get() {
    return provideInstance(
        viewProvider,
        strategyProvider,
        navigatorProvider,
        connServerInteractorProvider,
        refreshSettingsInteractorProvider,
        getAccountsInteractorProvider,
        settingsInteractorProvider,
        factoryProvider,
        currentServerProvider,
        connectionManagerFactoryProvider,
        serverInteractorProvider);
  }

  /**
   * Static, so it needs no factory instance and works with any providers passed in.
   */
  public static ServerPresenter provideInstance(
      Provider<ServerView> viewProvider,
      Provider<CancelStrategy> strategyProvider,
      Provider<AuthenticationNavigator> navigatorProvider,
      Provider<SaveConnectingServerInteractor> connServerInteractorProvider,
      Provider<RefreshSettingsInteractor> refreshSettingsInteractorProvider,
      Provider<GetAccountsInteractor> getAccountsInteractorProvider,
      Provider<GetSettingsInteractor> settingsInteractorProvider,
      Provider<RocketChatClientFactory> factoryProvider,
      Provider<String> currentServerProvider,
      Provider<ConnectionManagerFactory> connectionManagerFactoryProvider,
      Provider<GetCurrentServerInteractor> serverInteractorProvider) {
    // Arguments are evaluated left to right, so viewProvider is queried first and
    // serverInteractorProvider last. An exception from, for example, settingsInteractorProvider
    // stops the remaining four providers from being queried, and no presenter is created.
    // Positions here must match the ServerPresenter constructor, since arguments bind by position.
    return new ServerPresenter(
        viewProvider.get(),
        strategyProvider.get(),
        navigatorProvider.get(),
        connServerInteractorProvider.get(),
        refreshSettingsInteractorProvider.get(),
        getAccountsInteractorProvider.get(),
        settingsInteractorProvider.get(),
        factoryProvider.get(),
        currentServerProvider.get(),
        connectionManagerFactoryProvider.get(),
        serverInteractorProvider.get());
  }

  /**
   * Wiring entry point that only constructs the factory, leaving every provider unresolved until
   * get.
   */
  public static ServerPresenter_Factory create(
      Provider<ServerView> viewProvider,
      Provider<CancelStrategy> strategyProvider,
      Provider<AuthenticationNavigator> navigatorProvider,
      Provider<SaveConnectingServerInteractor> connServerInteractorProvider,
      Provider<RefreshSettingsInteractor> refreshSettingsInteractorProvider,
      Provider<GetAccountsInteractor> getAccountsInteractorProvider,
      Provider<GetSettingsInteractor> settingsInteractorProvider,
      Provider<RocketChatClientFactory> factoryProvider,
      Provider<String> currentServerProvider,
      Provider<ConnectionManagerFactory> connectionManagerFactoryProvider,
      Provider<GetCurrentServerInteractor> serverInteractorProvider) {
    return new ServerPresenter_Factory(
        viewProvider,
        strategyProvider,
        navigatorProvider,
        connServerInteractorProvider,
        refreshSettingsInteractorProvider,
        getAccountsInteractorProvider,
        settingsInteractorProvider,
        factoryProvider,
        currentServerProvider,
        connectionManagerFactoryProvider,
        serverInteractorProvider);
  }

  /**
   * Makes a presenter from dependencies the caller has already obtained and skips the providers,
   * which helps where no graph is set up.
   */
  public static ServerPresenter newServerPresenter(
      ServerView view,
      CancelStrategy strategy,
      AuthenticationNavigator navigator,
      SaveConnectingServerInteractor connServerInteractor,
      RefreshSettingsInteractor refreshSettingsInteractor,
      GetAccountsInteractor getAccountsInteractor,
      GetSettingsInteractor settingsInteractor,
      RocketChatClientFactory factory,
      String currentServer,
      ConnectionManagerFactory connectionManagerFactory,
      GetCurrentServerInteractor serverInteractor) {
    return new ServerPresenter(
        view,
        strategy,
        navigator,
        connServerInteractor,
        refreshSettingsInteractor,
        getAccountsInteractor,
        settingsInteractor,
        factory,
        currentServer,
        connectionManagerFactory,
        serverInteractor);
  }
}
