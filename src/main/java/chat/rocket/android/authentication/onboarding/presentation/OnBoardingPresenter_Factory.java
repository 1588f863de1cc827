/*
 * Builds OnBoardingPresenter instances for Dagger's dependency graph from eleven javax.inject
 * Provider handles, one for each presenter constructor argument. The graph obtains the factory
 * through create, which only stores the providers. Each later get call delegates to
 * provideInstance, which resolves every provider once and passes the results by position to a new
 * presenter. newOnBoardingPresenter skips providers entirely, for callers that already hold the
 * resolved objects. Calls share no state beyond the stored provider references, so each get
 * produces a separate presenter.
 */
package chat.rocket.android.authentication.onboarding.presentation;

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
 * Implements Dagger's Factory, so the graph can treat it as a Provider of OnBoardingPresenter and
 * call get whenever a presenter is needed.
 */
public final class OnBoardingPresenter_Factory implements Factory<OnBoardingPresenter> {
  private final Provider<OnBoardingView> viewProvider;

  private final Provider<CancelStrategy> strategyProvider;

  private final Provider<AuthenticationNavigator> navigatorProvider;

  private final Provider<SaveConnectingServerInteractor> connServerInteractorProvider;

  private final Provider<RefreshSettingsInteractor> refreshSettingsInteractorProvider;

  private final Provider<GetAccountsInteractor> getAccountsInteractorProvider;

  private final Provider<GetSettingsInteractor> settingsInteractorProvider;

  private final Provider<RocketChatClientFactory> factoryProvider;

  /**
   * Supplies a plain String for the current server; it is read anew on every get, so the presenter
   * receives whatever value the provider returns at that moment.
   */
  private final Provider<String> currentServerProvider;

  private final Provider<ConnectionManagerFactory> connectionManagerFactoryProvider;

  private final Provider<GetCurrentServerInteractor> serverInteractorProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get runs, and no
   * failure from resolving one can surface before then. Nulls are not checked here; a null
   * provider fails only when provideInstance calls get on it.
   */
  public OnBoardingPresenter_Factory(
      Provider<OnBoardingView> viewProvider,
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
   * Returns a new presenter on every call; whether its dependencies are shared with earlier
   * presenters depends on how each provider is scoped, not on this class.
   */
  @Override
  public OnBoardingPresenter get() {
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
   * Static, so it can be used with any set of providers, not only the ones this instance holds.
   */
  public static OnBoardingPresenter provideInstance(
      Provider<OnBoardingView> viewProvider,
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
    // Java evaluates arguments left to right, so the providers are queried in constructor order,
    // viewProvider first and serverInteractorProvider last. If one throws, the later ones are
    // never queried and no presenter is built. The order must stay aligned with the
    // OnBoardingPresenter constructor parameters, because arguments bind by position.
    return new OnBoardingPresenter(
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
   * Entry point that wires the factory into the graph; it only forwards to the constructor, so
   * provider resolution stays deferred.
   */
  public static OnBoardingPresenter_Factory create(
      Provider<OnBoardingView> viewProvider,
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
    return new OnBoardingPresenter_Factory(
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
   * Builds a presenter from already-resolved dependencies, for example in tests or in code that
   * has the instances in hand, with no provider lookups.
   */
  public static OnBoardingPresenter newOnBoardingPresenter(
      OnBoardingView view,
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
    return new OnBoardingPresenter(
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
