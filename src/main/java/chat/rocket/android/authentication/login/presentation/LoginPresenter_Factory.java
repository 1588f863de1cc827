/*
 * Builds LoginPresenter instances for injection from sixteen providers, one per constructor
 * argument. create and the constructor only store the providers, and nothing is resolved until
 * get, which passes them to provideInstance; that method calls get on each provider and invokes
 * the presenter constructor. newLoginPresenter skips providers entirely and takes already resolved
 * values in the same order. No instance is cached here, so each get call yields a new presenter,
 * and whether its dependencies are shared depends on how each provider is scoped.
 */
package chat.rocket.android.authentication.login.presentation;

import chat.rocket.android.analytics.AnalyticsManager;
import chat.rocket.android.authentication.presentation.AuthenticationNavigator;
import chat.rocket.android.core.lifecycle.CancelStrategy;
import chat.rocket.android.infrastructure.LocalRepository;
import chat.rocket.android.server.domain.GetAccountsInteractor;
import chat.rocket.android.server.domain.GetCurrentServerInteractor;
import chat.rocket.android.server.domain.GetSettingsInteractor;
import chat.rocket.android.server.domain.RefreshSettingsInteractor;
import chat.rocket.android.server.domain.SaveAccountInteractor;
import chat.rocket.android.server.domain.SaveConnectingServerInteractor;
import chat.rocket.android.server.domain.SaveCurrentServerInteractor;
import chat.rocket.android.server.domain.TokenRepository;
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory;
import chat.rocket.android.server.infrastructure.RocketChatClientFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  /**
   * The fields mirror the constructor parameters one to one and are final, so the set of providers
   * is fixed once the factory exists. Adding a presenter dependency means adding a field, a
   * parameter to each static method and a position in every constructor call.
   */
  private final Provider<LoginView> viewProvider;

  private final Provider<CancelStrategy> strategyProvider;

  private final Provider<AuthenticationNavigator> navigatorProvider;

  private final Provider<TokenRepository> tokenRepositoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  private final Provider<GetSettingsInteractor> settingsInteractorProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<SaveCurrentServerInteractor> saveCurrentServerProvider;

  private final Provider<SaveAccountInteractor> saveAccountInteractorProvider;

  private final Provider<RocketChatClientFactory> factoryProvider;

  /**
   * Supplies SaveConnectingServerInteractor. Its name differs by one letter from
   * serverInteractorProvider, which supplies GetCurrentServerInteractor, so check the type when
   * editing either.
   */
  private final Provider<SaveConnectingServerInteractor> serverInteractoProvider;

  private final Provider<GetAccountsInteractor> getAccountsInteractorProvider;

  /**
   * This is the only plain String dependency, and it fills the position that newLoginPresenter
   * names currentServer. Its value is whatever String the provider returns at get time, fetched
   * again on each call.
   */
  private final Provider<String> currenServerProvider;

  private final Provider<RefreshSettingsInteractor> refreshSettingsInteractorProvider;

  private final Provider<ConnectionManagerFactory> connectionManagerFactoryProvider;

  /**
   * This is the second of the two similarly named server providers; see serverInteractoProvider.
   */
  private final Provider<GetCurrentServerInteractor> serverInteractorProvider;

  /**
   * Stores references only, without calling any provider, so constructing the factory does not
   * create any dependency; that happens on each get. Every Provider type here differs, so swapping
   * two arguments in a call to this constructor fails to compile.
   */
  public LoginPresenter_Factory(Provider<LoginView> viewProvider,
      Provider<CancelStrategy> strategyProvider,
      Provider<AuthenticationNavigator> navigatorProvider,
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<GetSettingsInteractor> settingsInteractorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SaveCurrentServerInteractor> saveCurrentServerProvider,
      Provider<SaveAccountInteractor> saveAccountInteractorProvider,
      Provider<RocketChatClientFactory> factoryProvider,
      Provider<SaveConnectingServerInteractor> serverInteractoProvider,
      Provider<GetAccountsInteractor> getAccountsInteractorProvider,
      Provider<String> currenServerProvider,
      Provider<RefreshSettingsInteractor> refreshSettingsInteractorProvider,
      Provider<ConnectionManagerFactory> connectionManagerFactoryProvider,
      Provider<GetCurrentServerInteractor> serverInteractorProvider) {
    this.viewProvider = viewProvider;
    this.strategyProvider = strategyProvider;
    this.navigatorProvider = navigatorProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.saveCurrentServerProvider = saveCurrentServerProvider;
    this.saveAccountInteractorProvider = saveAccountInteractorProvider;
    this.factoryProvider = factoryProvider;
    this.serverInteractoProvider = serverInteractoProvider;
    this.getAccountsInteractorProvider = getAccountsInteractorProvider;
    this.currenServerProvider = currenServerProvider;
    this.refreshSettingsInteractorProvider = refreshSettingsInteractorProvider;
    this.connectionManagerFactoryProvider = connectionManagerFactoryProvider;
    this.serverInteractorProvider = serverInteractorProvider;
  }

  @Override
  public LoginPresenter get() {
    // Delegates to the static provideInstance so that get and callers holding only providers share
    // one construction path. For example, two get calls produce two LoginPresenter objects and
    // call each of the sixteen providers twice.
    return provideInstance(viewProvider, strategyProvider, navigatorProvider, tokenRepositoryProvider, localRepositoryProvider, settingsInteractorProvider, analyticsManagerProvider, saveCurrentServerProvider, saveAccountInteractorProvider, factoryProvider, serverInteractoProvider, getAccountsInteractorProvider, currenServerProvider, refreshSettingsInteractorProvider, connectionManagerFactoryProvider, serverInteractorProvider);
  }

  public static LoginPresenter provideInstance(Provider<LoginView> viewProvider,
      Provider<CancelStrategy> strategyProvider,
      Provider<AuthenticationNavigator> navigatorProvider,
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<GetSettingsInteractor> settingsInteractorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SaveCurrentServerInteractor> saveCurrentServerProvider,
      Provider<SaveAccountInteractor> saveAccountInteractorProvider,
      Provider<RocketChatClientFactory> factoryProvider,
      Provider<SaveConnectingServerInteractor> serverInteractoProvider,
      Provider<GetAccountsInteractor> getAccountsInteractorProvider,
      Provider<String> currenServerProvider,
      Provider<RefreshSettingsInteractor> refreshSettingsInteractorProvider,
      Provider<ConnectionManagerFactory> connectionManagerFactoryProvider,
      Provider<GetCurrentServerInteractor> serverInteractorProvider) {
    // Java evaluates these arguments left to right, so if one provider throws, the providers after
    // it are never asked. The order must match LoginPresenter's constructor, which takes
    // currentServer as its thirteenth argument.
    return new LoginPresenter(viewProvider.get(), strategyProvider.get(), navigatorProvider.get(), tokenRepositoryProvider.get(), localRepositoryProvider.get(), settingsInteractorProvider.get(), analyticsManagerProvider.get(), saveCurrentServerProvider.get(), saveAccountInteractorProvider.get(), factoryProvider.get(), serverInteractoProvider.get(), getAccountsInteractorProvider.get(), currenServerProvider.get(), refreshSettingsInteractorProvider.get(), connectionManagerFactoryProvider.get(), serverInteractorProvider.get());
  }

  /**
   * Static entry point used in place of the constructor. It takes the same providers in the same
   * order and returns a new factory on every call, with no caching.
   */
  public static LoginPresenter_Factory create(Provider<LoginView> viewProvider,
      Provider<CancelStrategy> strategyProvider,
      Provider<AuthenticationNavigator> navigatorProvider,
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<GetSettingsInteractor> settingsInteractorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SaveCurrentServerInteractor> saveCurrentServerProvider,
      Provider<SaveAccountInteractor> saveAccountInteractorProvider,
      Provider<RocketChatClientFactory> factoryProvider,
      Provider<SaveConnectingServerInteractor> serverInteractoProvider,
      Provider<GetAccountsInteractor> getAccountsInteractorProvider,
      Provider<String> currenServerProvider,
      Provider<RefreshSettingsInteractor> refreshSettingsInteractorProvider,
      Provider<ConnectionManagerFactory> connectionManagerFactoryProvider,
      Provider<GetCurrentServerInteractor> serverInteractorProvider) {
    return new LoginPresenter_Factory(viewProvider, strategyProvider, navigatorProvider, tokenRepositoryProvider, localRepositoryProvider, settingsInteractorProvider, analyticsManagerProvider, saveCurrentServerProvider, saveAccountInteractorProvider, factoryProvider, serverInteractoProvider, getAccountsInteractorProvider, currenServerProvider, refreshSettingsInteractorProvider, connectionManagerFactoryProvider, serverInteractorProvider);
  }

  /**
   * Builds a presenter from resolved values with no Provider lookups, for code that already holds
   * the instances. Unlike provideInstance it calls no get, and there is no null check here, so any
   * argument is passed straight to the presenter constructor as given.
   */
  public static LoginPresenter newLoginPresenter(LoginView view, CancelStrategy strategy,
      AuthenticationNavigator navigator, TokenRepository tokenRepository,
      LocalRepository localRepository, GetSettingsInteractor settingsInteractor,
      AnalyticsManager analyticsManager, SaveCurrentServerInteractor saveCurrentServerInteractor,
      SaveAccountInteractor saveAccountInteractor, RocketChatClientFactory rocketChatClientFactory,
      SaveConnectingServerInteractor saveConnectingServerInteractor,
      GetAccountsInteractor getAccountsInteractor, String currentServer,
      RefreshSettingsInteractor refreshSettingsInteractor,
      ConnectionManagerFactory connectionManagerFactory,
      GetCurrentServerInteractor getCurrentServerInteractor) {
    return new LoginPresenter(view, strategy, navigator, tokenRepository, localRepository, settingsInteractor, analyticsManager, saveCurrentServerInteractor, saveAccountInteractor, rocketChatClientFactory, saveConnectingServerInteractor, getAccountsInteractor, currentServer, refreshSettingsInteractor, connectionManagerFactory, getCurrentServerInteractor);
  }
}
