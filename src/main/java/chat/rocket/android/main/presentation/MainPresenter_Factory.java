/*
 * Builds MainPresenter objects from seventeen Dagger providers, one per dependency. The
 * constructor and create only store the providers, and nothing is resolved until get runs. get
 * hands the providers to provideInstance, which calls get on each one and passes the results to
 * the MainPresenter constructor. That constructor takes eighteen arguments, because the
 * ConnectionManagerFactory provider fills two of them. newMainPresenter takes already-resolved
 * values for callers that hold them.
 */
package chat.rocket.android.main.presentation;

import chat.rocket.android.chatroom.domain.UriInteractor;
import chat.rocket.android.core.behaviours.AppLanguageView;
import chat.rocket.android.core.lifecycle.CancelStrategy;
import chat.rocket.android.helper.UserHelper;
import chat.rocket.android.infrastructure.LocalRepository;
import chat.rocket.android.push.GroupedPush;
import chat.rocket.android.server.domain.GetCurrentLanguageInteractor;
import chat.rocket.android.server.domain.GetCurrentServerInteractor;
import chat.rocket.android.server.domain.GetSettingsInteractor;
import chat.rocket.android.server.domain.RefreshPermissionsInteractor;
import chat.rocket.android.server.domain.RefreshSettingsInteractor;
import chat.rocket.android.server.domain.RemoveAccountInteractor;
import chat.rocket.android.server.domain.SaveAccountInteractor;
import chat.rocket.android.server.domain.TokenRepository;
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory holds no state beyond its final providers, so one instance can serve any number of
 * get calls.
 */
public final class MainPresenter_Factory implements Factory<MainPresenter> {
  /**
   * The String comes from whatever binding supplies this provider; nothing here checks or changes
   * it.
   */
  private final Provider<String> currentServerProvider;

  private final Provider<MainNavigator> mainNavigatorProvider;

  private final Provider<AppLanguageView> appLanguageViewProvider;

  private final Provider<RefreshSettingsInteractor> refreshSettingsInteractorProvider;

  private final Provider<RefreshPermissionsInteractor> refreshPermissionsInteractorProvider;

  private final Provider<GetSettingsInteractor> getSettingsInteractorProvider;

  /**
   * This single provider supplies both ConnectionManagerFactory parameters of MainPresenter, the
   * seventh and the seventeenth, so provideInstance calls its get twice.
   */
  private final Provider<ConnectionManagerFactory> connectionManagerFactoryAndFactoryProvider;

  private final Provider<GetCurrentLanguageInteractor> getLanguageInteractorProvider;

  private final Provider<GroupedPush> groupedPushProvider;

  private final Provider<TokenRepository> tokenRepositoryProvider;

  private final Provider<UserHelper> userHelperProvider;

  private final Provider<SaveAccountInteractor> saveAccountInteractorProvider;

  private final Provider<RemoveAccountInteractor> removeAccountInteractorProvider;

  private final Provider<CancelStrategy> strategyProvider;

  private final Provider<UriInteractor> uriInteractorProvider;

  private final Provider<GetCurrentServerInteractor> serverInteractorProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  /**
   * Only stores the providers; no dependency is created until get or provideInstance calls them.
   */
  public MainPresenter_Factory(Provider<String> currentServerProvider,
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<AppLanguageView> appLanguageViewProvider,
      Provider<RefreshSettingsInteractor> refreshSettingsInteractorProvider,
      Provider<RefreshPermissionsInteractor> refreshPermissionsInteractorProvider,
      Provider<GetSettingsInteractor> getSettingsInteractorProvider,
      Provider<ConnectionManagerFactory> connectionManagerFactoryAndFactoryProvider,
      Provider<GetCurrentLanguageInteractor> getLanguageInteractorProvider,
      Provider<GroupedPush> groupedPushProvider,
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<UserHelper> userHelperProvider,
      Provider<SaveAccountInteractor> saveAccountInteractorProvider,
      Provider<RemoveAccountInteractor> removeAccountInteractorProvider,
      Provider<CancelStrategy> strategyProvider,
      Provider<UriInteractor> uriInteractorProvider,
      Provider<GetCurrentServerInteractor> serverInteractorProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    this.currentServerProvider = currentServerProvider;
    this.mainNavigatorProvider = mainNavigatorProvider;
    this.appLanguageViewProvider = appLanguageViewProvider;
    this.refreshSettingsInteractorProvider = refreshSettingsInteractorProvider;
    this.refreshPermissionsInteractorProvider = refreshPermissionsInteractorProvider;
    this.getSettingsInteractorProvider = getSettingsInteractorProvider;
    this.connectionManagerFactoryAndFactoryProvider = connectionManagerFactoryAndFactoryProvider;
    this.getLanguageInteractorProvider = getLanguageInteractorProvider;
    this.groupedPushProvider = groupedPushProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.userHelperProvider = userHelperProvider;
    this.saveAccountInteractorProvider = saveAccountInteractorProvider;
    this.removeAccountInteractorProvider = removeAccountInteractorProvider;
    this.strategyProvider = strategyProvider;
    this.uriInteractorProvider = uriInteractorProvider;
    this.serverInteractorProvider = serverInteractorProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public MainPresenter get() {
    return provideInstance(currentServerProvider, mainNavigatorProvider, appLanguageViewProvider, refreshSettingsInteractorProvider, refreshPermissionsInteractorProvider, getSettingsInteractorProvider, connectionManagerFactoryAndFactoryProvider, getLanguageInteractorProvider, groupedPushProvider, tokenRepositoryProvider, userHelperProvider, saveAccountInteractorProvider, removeAccountInteractorProvider, strategyProvider, uriInteractorProvider, serverInteractorProvider, localRepositoryProvider);
  }

  /**
   * Static, so code that holds providers can build a presenter without a factory instance. An
   * exception thrown by any provider's get propagates, and the MainPresenter constructor never
   * runs.
   */
  public static MainPresenter provideInstance(Provider<String> currentServerProvider,
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<AppLanguageView> appLanguageViewProvider,
      Provider<RefreshSettingsInteractor> refreshSettingsInteractorProvider,
      Provider<RefreshPermissionsInteractor> refreshPermissionsInteractorProvider,
      Provider<GetSettingsInteractor> getSettingsInteractorProvider,
      Provider<ConnectionManagerFactory> connectionManagerFactoryAndFactoryProvider,
      Provider<GetCurrentLanguageInteractor> getLanguageInteractorProvider,
      Provider<GroupedPush> groupedPushProvider,
      Provider<TokenRepository> tokenRepositoryProvider, Provider<UserHelper> userHelperProvider,
      Provider<SaveAccountInteractor> saveAccountInteractorProvider,
      Provider<RemoveAccountInteractor> removeAccountInteractorProvider,
      Provider<CancelStrategy> strategyProvider, Provider<UriInteractor> uriInteractorProvider,
      Provider<GetCurrentServerInteractor> serverInteractorProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    // Providers are read in argument order, and connectionManagerFactoryAndFactoryProvider is read
    // twice. Argument 7 and argument 17 are the same object only if that binding is scoped;
    // otherwise each get may return a separate instance. localRepository comes last, after the
    // second factory, so from position seventeen on the argument order no longer follows the field
    // order.
    return new MainPresenter(currentServerProvider.get(), mainNavigatorProvider.get(), appLanguageViewProvider.get(), refreshSettingsInteractorProvider.get(), refreshPermissionsInteractorProvider.get(), getSettingsInteractorProvider.get(), connectionManagerFactoryAndFactoryProvider.get(), getLanguageInteractorProvider.get(), groupedPushProvider.get(), tokenRepositoryProvider.get(), userHelperProvider.get(), saveAccountInteractorProvider.get(), removeAccountInteractorProvider.get(), strategyProvider.get(), uriInteractorProvider.get(), serverInteractorProvider.get(), connectionManagerFactoryAndFactoryProvider.get(), localRepositoryProvider.get());
  }

  /**
   * Equivalent to calling the constructor with no caching, so two create calls with the same
   * providers give two independent factories.
   */
  public static MainPresenter_Factory create(Provider<String> currentServerProvider,
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<AppLanguageView> appLanguageViewProvider,
      Provider<RefreshSettingsInteractor> refreshSettingsInteractorProvider,
      Provider<RefreshPermissionsInteractor> refreshPermissionsInteractorProvider,
      Provider<GetSettingsInteractor> getSettingsInteractorProvider,
      Provider<ConnectionManagerFactory> connectionManagerFactoryAndFactoryProvider,
      Provider<GetCurrentLanguageInteractor> getLanguageInteractorProvider,
      Provider<GroupedPush> groupedPushProvider,
      Provider<TokenRepository> tokenRepositoryProvider, Provider<UserHelper> userHelperProvider,
      Provider<SaveAccountInteractor> saveAccountInteractorProvider,
      Provider<RemoveAccountInteractor> removeAccountInteractorProvider,
      Provider<CancelStrategy> strategyProvider, Provider<UriInteractor> uriInteractorProvider,
      Provider<GetCurrentServerInteractor> serverInteractorProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    return new MainPresenter_Factory(currentServerProvider, mainNavigatorProvider, appLanguageViewProvider, refreshSettingsInteractorProvider, refreshPermissionsInteractorProvider, getSettingsInteractorProvider, connectionManagerFactoryAndFactoryProvider, getLanguageInteractorProvider, groupedPushProvider, tokenRepositoryProvider, userHelperProvider, saveAccountInteractorProvider, removeAccountInteractorProvider, strategyProvider, uriInteractorProvider, serverInteractorProvider, localRepositoryProvider);
  }

  /**
   * Bypasses providers entirely. The caller passes resolved values, including two separate
   * ConnectionManagerFactory arguments, and may pass the same object for both or two different
   * ones.
   */
  public static MainPresenter newMainPresenter(String currentServer, MainNavigator mainNavigator,
      AppLanguageView appLanguageView,
      RefreshSettingsInteractor refreshSettingsInteractor,
      RefreshPermissionsInteractor refreshPermissionsInteractor,
      GetSettingsInteractor getSettingsInteractor, ConnectionManagerFactory connectionManagerFactory,
      GetCurrentLanguageInteractor getLanguageInteractor, GroupedPush groupedPush,
      TokenRepository tokenRepository, UserHelper userHelper,
      SaveAccountInteractor saveAccountInteractor,
      RemoveAccountInteractor removeAccountInteractor, CancelStrategy strategy,
      UriInteractor uriInteractor, GetCurrentServerInteractor serverInteractor,
      ConnectionManagerFactory connectionManagerFactory2, LocalRepository localRepository) {
    return new MainPresenter(currentServer, mainNavigator, appLanguageView, refreshSettingsInteractor, refreshPermissionsInteractor, getSettingsInteractor, connectionManagerFactory, getLanguageInteractor, groupedPush, tokenRepository, userHelper, saveAccountInteractor, removeAccountInteractor, strategy, uriInteractor, serverInteractor, connectionManagerFactory2, localRepository);
  }
}
