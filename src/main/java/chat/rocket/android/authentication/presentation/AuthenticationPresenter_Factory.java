/*
 * Produces AuthenticationPresenter objects for Dagger from ten providers. They cover the cancel
 * strategy, the navigator, server and account lookups, settings, the local and token repositories,
 * the language view and the current-language lookup. create builds the factory around the
 * providers without touching them. get passes them to provideInstance, which resolves each one
 * once and hands the values by position to the presenter constructor. newAuthenticationPresenter
 * takes resolved values directly.
 */
package chat.rocket.android.authentication.presentation;

import chat.rocket.android.core.behaviours.AppLanguageView;
import chat.rocket.android.core.lifecycle.CancelStrategy;
import chat.rocket.android.infrastructure.LocalRepository;
import chat.rocket.android.server.domain.GetAccountInteractor;
import chat.rocket.android.server.domain.GetConnectingServerInteractor;
import chat.rocket.android.server.domain.GetCurrentLanguageInteractor;
import chat.rocket.android.server.domain.GetCurrentServerInteractor;
import chat.rocket.android.server.domain.SettingsRepository;
import chat.rocket.android.server.domain.TokenRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * As a Dagger Factory it acts as a Provider of AuthenticationPresenter, so each request for the
 * presenter through this binding runs get.
 */
public final class AuthenticationPresenter_Factory
    implements Factory<AuthenticationPresenter> {
  private final Provider<CancelStrategy> strategyProvider;

  private final Provider<AuthenticationNavigator> navigatorProvider;

  private final Provider<GetCurrentServerInteractor> getCurrentServerInteractorProvider;

  private final Provider<GetAccountInteractor> getAccountInteractorProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  private final Provider<TokenRepository> tokenRepositoryProvider;

  /**
   * Holds the connecting-server lookup, a separate type from getCurrentServerInteractorProvider,
   * and fills the eighth constructor argument.
   */
  private final Provider<GetConnectingServerInteractor> serverInteractorProvider;

  /**
   * Supplies the AppLanguageView the presenter is given; it is resolved fresh at every get rather
   * than captured when the factory is built.
   */
  private final Provider<AppLanguageView> appLanguageViewProvider;

  private final Provider<GetCurrentLanguageInteractor> getLanguageInteractorProvider;

  /**
   * Only records the ten providers and resolves nothing yet, so a provider that cannot produce its
   * value yet does no harm until get is called. Null providers are accepted here and surface later
   * as a NullPointerException in provideInstance.
   */
  public AuthenticationPresenter_Factory(
      Provider<CancelStrategy> strategyProvider,
      Provider<AuthenticationNavigator> navigatorProvider,
      Provider<GetCurrentServerInteractor> getCurrentServerInteractorProvider,
      Provider<GetAccountInteractor> getAccountInteractorProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<GetConnectingServerInteractor> serverInteractorProvider,
      Provider<AppLanguageView> appLanguageViewProvider,
      Provider<GetCurrentLanguageInteractor> getLanguageInteractorProvider) {
    this.strategyProvider = strategyProvider;
    this.navigatorProvider = navigatorProvider;
    this.getCurrentServerInteractorProvider = getCurrentServerInteractorProvider;
    this.getAccountInteractorProvider = getAccountInteractorProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.serverInteractorProvider = serverInteractorProvider;
    this.appLanguageViewProvider = appLanguageViewProvider;
    this.getLanguageInteractorProvider = getLanguageInteractorProvider;
  }

  /**
   * Each call yields a distinct presenter; whether the underlying repositories or interactors are
   * shared between calls is decided by the providers' scoping.
   */
  @Override
  public AuthenticationPresenter get() {
    return provideInstance(
        strategyProvider,
        navigatorProvider,
        getCurrentServerInteractorProvider,
        getAccountInteractorProvider,
        settingsRepositoryProvider,
        localRepositoryProvider,
        tokenRepositoryProvider,
        serverInteractorProvider,
        appLanguageViewProvider,
        getLanguageInteractorProvider);
  }

  public static AuthenticationPresenter provideInstance(
      Provider<CancelStrategy> strategyProvider,
      Provider<AuthenticationNavigator> navigatorProvider,
      Provider<GetCurrentServerInteractor> getCurrentServerInteractorProvider,
      Provider<GetAccountInteractor> getAccountInteractorProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<GetConnectingServerInteractor> serverInteractorProvider,
      Provider<AppLanguageView> appLanguageViewProvider,
      Provider<GetCurrentLanguageInteractor> getLanguageInteractorProvider) {
    // Providers are queried left to right in the presenter's parameter order, strategy first and
    // the language interactor last. A failure in, say, tokenRepositoryProvider leaves the two
    // later providers unqueried and no presenter constructed. Any reordering of the
    // AuthenticationPresenter constructor must be matched by reordering these arguments.
    return new AuthenticationPresenter(
        strategyProvider.get(),
        navigatorProvider.get(),
        getCurrentServerInteractorProvider.get(),
        getAccountInteractorProvider.get(),
        settingsRepositoryProvider.get(),
        localRepositoryProvider.get(),
        tokenRepositoryProvider.get(),
        serverInteractorProvider.get(),
        appLanguageViewProvider.get(),
        getLanguageInteractorProvider.get());
  }

  /**
   * Static wiring point that wraps the providers in a new factory and keeps their resolution
   * deferred until get.
   */
  public static AuthenticationPresenter_Factory create(
      Provider<CancelStrategy> strategyProvider,
      Provider<AuthenticationNavigator> navigatorProvider,
      Provider<GetCurrentServerInteractor> getCurrentServerInteractorProvider,
      Provider<GetAccountInteractor> getAccountInteractorProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<GetConnectingServerInteractor> serverInteractorProvider,
      Provider<AppLanguageView> appLanguageViewProvider,
      Provider<GetCurrentLanguageInteractor> getLanguageInteractorProvider) {
    return new AuthenticationPresenter_Factory(
        strategyProvider,
        navigatorProvider,
        getCurrentServerInteractorProvider,
        getAccountInteractorProvider,
        settingsRepositoryProvider,
        localRepositoryProvider,
        tokenRepositoryProvider,
        serverInteractorProvider,
        appLanguageViewProvider,
        getLanguageInteractorProvider);
  }

  /**
   * Constructs the presenter directly from instances the caller already holds, with no provider
   * lookups, and passes every argument through unchanged.
   */
  public static AuthenticationPresenter newAuthenticationPresenter(
      CancelStrategy strategy,
      AuthenticationNavigator navigator,
      GetCurrentServerInteractor getCurrentServerInteractor,
      GetAccountInteractor getAccountInteractor,
      SettingsRepository settingsRepository,
      LocalRepository localRepository,
      TokenRepository tokenRepository,
      GetConnectingServerInteractor serverInteractor,
      AppLanguageView appLanguageView,
      GetCurrentLanguageInteractor getLanguageInteractor) {
    return new AuthenticationPresenter(
        strategy,
        navigator,
        getCurrentServerInteractor,
        getAccountInteractor,
        settingsRepository,
        localRepository,
        tokenRepository,
        serverInteractor,
        appLanguageView,
        getLanguageInteractor);
  }
}
