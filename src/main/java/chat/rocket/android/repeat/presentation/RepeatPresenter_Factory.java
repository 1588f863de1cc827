/*
 * Builds RepeatPresenter instances from twelve providers, one for each presenter constructor
 * argument. The constructor only stores the providers. Each get() call goes through the static
 * provideInstance, which resolves every provider at that moment and passes the results in
 * constructor order. Because provideInstance calls new RepeatPresenter every time, each get()
 * returns a fresh presenter. create wraps a set of providers into a factory, and
 * newRepeatPresenter builds a presenter from values that are already resolved, with no provider
 * lookup.
 */
package chat.rocket.android.repeat.presentation;

import chat.rocket.android.analytics.AnalyticsManager;
import chat.rocket.android.chatroom.domain.UriInteractor;
import chat.rocket.android.core.lifecycle.CancelStrategy;
import chat.rocket.android.db.DatabaseManager;
import chat.rocket.android.directory.uimodel.DirectoryUiModelMapper;
import chat.rocket.android.infrastructure.LocalRepository;
import chat.rocket.android.server.domain.GetCurrentServerInteractor;
import chat.rocket.android.server.domain.GetSettingsInteractor;
import chat.rocket.android.server.infrastructure.RocketChatClientFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepeatPresenter_Factory implements Factory<RepeatPresenter> {
  /**
   * Each field holds a provider rather than a value, so nothing is resolved until get() runs, and
   * later calls can see different values if a provider returns different ones.
   */
  private final Provider<RepeatView> viewProvider;

  private final Provider<RepeatNavigator> navigatorProvider;

  private final Provider<CancelStrategy> strategyProvider;

  /**
   * Supplies the String that is handed to the presenter's currentServer parameter; it is the only
   * String among the twelve dependencies.
   */
  private final Provider<String> currentServerProvider;

  private final Provider<DatabaseManager> dbManagerProvider;

  private final Provider<RocketChatClientFactory> factoryProvider;

  private final Provider<DirectoryUiModelMapper> mapperProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  private final Provider<UriInteractor> uriInteractorProvider;

  private final Provider<GetSettingsInteractor> getSettingsInteractorProvider;

  private final Provider<GetCurrentServerInteractor> serverInteractorProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Stores the providers without calling any of them, so building the factory resolves no
   * dependency and cannot fail on a missing one.
   */
  public RepeatPresenter_Factory(Provider<RepeatView> viewProvider,
      Provider<RepeatNavigator> navigatorProvider, Provider<CancelStrategy> strategyProvider,
      Provider<String> currentServerProvider, Provider<DatabaseManager> dbManagerProvider,
      Provider<RocketChatClientFactory> factoryProvider,
      Provider<DirectoryUiModelMapper> mapperProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<UriInteractor> uriInteractorProvider,
      Provider<GetSettingsInteractor> getSettingsInteractorProvider,
      Provider<GetCurrentServerInteractor> serverInteractorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.viewProvider = viewProvider;
    this.navigatorProvider = navigatorProvider;
    this.strategyProvider = strategyProvider;
    this.currentServerProvider = currentServerProvider;
    this.dbManagerProvider = dbManagerProvider;
    this.factoryProvider = factoryProvider;
    this.mapperProvider = mapperProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.uriInteractorProvider = uriInteractorProvider;
    this.getSettingsInteractorProvider = getSettingsInteractorProvider;
    this.serverInteractorProvider = serverInteractorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Delegates to the static provideInstance with this factory's own providers, so get() and a
   * direct static call behave the same way.
   */
  @Override
  public RepeatPresenter get() {
    return provideInstance(viewProvider, navigatorProvider, strategyProvider, currentServerProvider, dbManagerProvider, factoryProvider, mapperProvider, localRepositoryProvider, uriInteractorProvider, getSettingsInteractorProvider, serverInteractorProvider, analyticsManagerProvider);
  }

  /**
   * Calls get() on each provider left to right in argument order, from view to analyticsManager;
   * if any provider throws, the later providers are never asked and no presenter is built. The
   * argument order here must match the RepeatPresenter constructor parameter list.
   */
  public static RepeatPresenter provideInstance(Provider<RepeatView> viewProvider,
      Provider<RepeatNavigator> navigatorProvider, Provider<CancelStrategy> strategyProvider,
      Provider<String> currentServerProvider, Provider<DatabaseManager> dbManagerProvider,
      Provider<RocketChatClientFactory> factoryProvider,
      Provider<DirectoryUiModelMapper> mapperProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<UriInteractor> uriInteractorProvider,
      Provider<GetSettingsInteractor> getSettingsInteractorProvider,
      Provider<GetCurrentServerInteractor> serverInteractorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new RepeatPresenter(viewProvider.get(), navigatorProvider.get(), strategyProvider.get(), currentServerProvider.get(), dbManagerProvider.get(), factoryProvider.get(), mapperProvider.get(), localRepositoryProvider.get(), uriInteractorProvider.get(), getSettingsInteractorProvider.get(), serverInteractorProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Static entry point that only wraps the providers in a new factory; no provider is called until
   * get() is used.
   */
  public static RepeatPresenter_Factory create(Provider<RepeatView> viewProvider,
      Provider<RepeatNavigator> navigatorProvider, Provider<CancelStrategy> strategyProvider,
      Provider<String> currentServerProvider, Provider<DatabaseManager> dbManagerProvider,
      Provider<RocketChatClientFactory> factoryProvider,
      Provider<DirectoryUiModelMapper> mapperProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<UriInteractor> uriInteractorProvider,
      Provider<GetSettingsInteractor> getSettingsInteractorProvider,
      Provider<GetCurrentServerInteractor> serverInteractorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new RepeatPresenter_Factory(viewProvider, navigatorProvider, strategyProvider, currentServerProvider, dbManagerProvider, factoryProvider, mapperProvider, localRepositoryProvider, uriInteractorProvider, getSettingsInteractorProvider, serverInteractorProvider, analyticsManagerProvider);
  }

  /**
   * Passes already resolved values straight to the RepeatPresenter constructor, with no null
   * checks and no provider calls, in the same parameter order as provideInstance.
   */
  public static RepeatPresenter newRepeatPresenter(RepeatView view, RepeatNavigator navigator,
      CancelStrategy strategy, String currentServer, DatabaseManager dbManager,
      RocketChatClientFactory factory, DirectoryUiModelMapper mapper,
      LocalRepository localRepository, UriInteractor uriInteractor,
      GetSettingsInteractor getSettingsInteractor, GetCurrentServerInteractor serverInteractor,
      AnalyticsManager analyticsManager) {
    return new RepeatPresenter(view, navigator, strategy, currentServer, dbManager, factory, mapper, localRepository, uriInteractor, getSettingsInteractor, serverInteractor, analyticsManager);
  }
}
