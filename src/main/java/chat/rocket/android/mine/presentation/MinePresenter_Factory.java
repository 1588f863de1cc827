/*
 * Constructs MinePresenter for Dagger from sixteen providers. They cover the view, cancel
 * strategy, navigator, a current-server string, user helper, analytics tracking, token repository,
 * permissions, client and connection factories, dynamic links, language saving, the current-server
 * and account-removal interactors, the database manager factory and the local repository. The
 * factory stores the providers, and each get call routes through the static provideInstance, which
 * resolves every provider and passes the results to the presenter's constructor. create builds the
 * factory from the same list, and newMinePresenter constructs directly from resolved values.
 */
package chat.rocket.android.mine.presentation;

import chat.rocket.android.core.lifecycle.CancelStrategy;
import chat.rocket.android.db.DatabaseManagerFactory;
import chat.rocket.android.dynamiclinks.DynamicLinksForFirebase;
import chat.rocket.android.helper.UserHelper;
import chat.rocket.android.infrastructure.LocalRepository;
import chat.rocket.android.main.presentation.MainNavigator;
import chat.rocket.android.server.domain.AnalyticsTrackingInteractor;
import chat.rocket.android.server.domain.GetCurrentServerInteractor;
import chat.rocket.android.server.domain.PermissionsInteractor;
import chat.rocket.android.server.domain.RemoveAccountInteractor;
import chat.rocket.android.server.domain.SaveCurrentLanguageInteractor;
import chat.rocket.android.server.domain.TokenRepository;
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory;
import chat.rocket.android.server.infrastructure.RocketChatClientFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
  /**
   * The same sixteen dependencies appear, in one fixed order, in the fields, the constructor, get,
   * provideInstance, create and newMinePresenter. All of these lists are positional, so adding or
   * removing a dependency means editing each of them at the same position.
   */
  private final Provider<MineView> viewProvider;

  private final Provider<CancelStrategy> strategyProvider;

  private final Provider<MainNavigator> navigatorProvider;

  /**
   * This is the only plain String among the dependencies. It is resolved on each get call and
   * passed fourth to the MinePresenter constructor.
   */
  private final Provider<String> currentServerProvider;

  private final Provider<UserHelper> userHelperProvider;

  private final Provider<AnalyticsTrackingInteractor> analyticsTrackingInteractorProvider;

  private final Provider<TokenRepository> tokenRepositoryProvider;

  private final Provider<PermissionsInteractor> permissionsProvider;

  private final Provider<RocketChatClientFactory> rocketChatClientFactoryProvider;

  private final Provider<DynamicLinksForFirebase> dynamicLinksManagerProvider;

  private final Provider<SaveCurrentLanguageInteractor> saveLanguageInteractorProvider;

  private final Provider<GetCurrentServerInteractor> getCurrentServerInteractorProvider;

  private final Provider<RemoveAccountInteractor> removeAccountInteractorProvider;

  private final Provider<DatabaseManagerFactory> databaseManagerFactoryProvider;

  private final Provider<ConnectionManagerFactory> connectionManagerFactoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  /**
   * The constructor only stores the providers, so building the factory resolves nothing. A
   * provider that fails to produce its value surfaces only when get is called.
   */
  public MinePresenter_Factory(Provider<MineView> viewProvider,
      Provider<CancelStrategy> strategyProvider, Provider<MainNavigator> navigatorProvider,
      Provider<String> currentServerProvider, Provider<UserHelper> userHelperProvider,
      Provider<AnalyticsTrackingInteractor> analyticsTrackingInteractorProvider,
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<PermissionsInteractor> permissionsProvider,
      Provider<RocketChatClientFactory> rocketChatClientFactoryProvider,
      Provider<DynamicLinksForFirebase> dynamicLinksManagerProvider,
      Provider<SaveCurrentLanguageInteractor> saveLanguageInteractorProvider,
      Provider<GetCurrentServerInteractor> getCurrentServerInteractorProvider,
      Provider<RemoveAccountInteractor> removeAccountInteractorProvider,
      Provider<DatabaseManagerFactory> databaseManagerFactoryProvider,
      Provider<ConnectionManagerFactory> connectionManagerFactoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.strategyProvider = strategyProvider;
    this.navigatorProvider = navigatorProvider;
    this.currentServerProvider = currentServerProvider;
    this.userHelperProvider = userHelperProvider;
    this.analyticsTrackingInteractorProvider = analyticsTrackingInteractorProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.permissionsProvider = permissionsProvider;
    this.rocketChatClientFactoryProvider = rocketChatClientFactoryProvider;
    this.dynamicLinksManagerProvider = dynamicLinksManagerProvider;
    this.saveLanguageInteractorProvider = saveLanguageInteractorProvider;
    this.getCurrentServerInteractorProvider = getCurrentServerInteractorProvider;
    this.removeAccountInteractorProvider = removeAccountInteractorProvider;
    this.databaseManagerFactoryProvider = databaseManagerFactoryProvider;
    this.connectionManagerFactoryProvider = connectionManagerFactoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public MinePresenter get() {
    // Each call yields a new MinePresenter, and all sixteen providers are asked again. Unscoped
    // dependencies therefore arrive as fresh objects, while scoped ones repeat.
    return provideInstance(viewProvider, strategyProvider, navigatorProvider, currentServerProvider, userHelperProvider, analyticsTrackingInteractorProvider, tokenRepositoryProvider, permissionsProvider, rocketChatClientFactoryProvider, dynamicLinksManagerProvider, saveLanguageInteractorProvider, getCurrentServerInteractorProvider, removeAccountInteractorProvider, databaseManagerFactoryProvider, connectionManagerFactoryProvider, localRepositoryProvider);
  }

  public static MinePresenter provideInstance(Provider<MineView> viewProvider,
      Provider<CancelStrategy> strategyProvider, Provider<MainNavigator> navigatorProvider,
      Provider<String> currentServerProvider, Provider<UserHelper> userHelperProvider,
      Provider<AnalyticsTrackingInteractor> analyticsTrackingInteractorProvider,
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<PermissionsInteractor> permissionsProvider,
      Provider<RocketChatClientFactory> rocketChatClientFactoryProvider,
      Provider<DynamicLinksForFirebase> dynamicLinksManagerProvider,
      Provider<SaveCurrentLanguageInteractor> saveLanguageInteractorProvider,
      Provider<GetCurrentServerInteractor> getCurrentServerInteractorProvider,
      Provider<RemoveAccountInteractor> removeAccountInteractorProvider,
      Provider<DatabaseManagerFactory> databaseManagerFactoryProvider,
      Provider<ConnectionManagerFactory> connectionManagerFactoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    // The providers are resolved from left to right in the constructor's parameter order. If one
    // of them throws, those after it are never asked and no presenter is built.
    return new MinePresenter(viewProvider.get(), strategyProvider.get(), navigatorProvider.get(), currentServerProvider.get(), userHelperProvider.get(), analyticsTrackingInteractorProvider.get(), tokenRepositoryProvider.get(), permissionsProvider.get(), rocketChatClientFactoryProvider.get(), dynamicLinksManagerProvider.get(), saveLanguageInteractorProvider.get(), getCurrentServerInteractorProvider.get(), removeAccountInteractorProvider.get(), databaseManagerFactoryProvider.get(), connectionManagerFactoryProvider.get(), localRepositoryProvider.get());
  }

  /**
   * This static entry point stores the sixteen providers in a new factory without resolving any of
   * them.
   */
  public static MinePresenter_Factory create(Provider<MineView> viewProvider,
      Provider<CancelStrategy> strategyProvider, Provider<MainNavigator> navigatorProvider,
      Provider<String> currentServerProvider, Provider<UserHelper> userHelperProvider,
      Provider<AnalyticsTrackingInteractor> analyticsTrackingInteractorProvider,
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<PermissionsInteractor> permissionsProvider,
      Provider<RocketChatClientFactory> rocketChatClientFactoryProvider,
      Provider<DynamicLinksForFirebase> dynamicLinksManagerProvider,
      Provider<SaveCurrentLanguageInteractor> saveLanguageInteractorProvider,
      Provider<GetCurrentServerInteractor> getCurrentServerInteractorProvider,
      Provider<RemoveAccountInteractor> removeAccountInteractorProvider,
      Provider<DatabaseManagerFactory> databaseManagerFactoryProvider,
      Provider<ConnectionManagerFactory> connectionManagerFactoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    return new MinePresenter_Factory(viewProvider, strategyProvider, navigatorProvider, currentServerProvider, userHelperProvider, analyticsTrackingInteractorProvider, tokenRepositoryProvider, permissionsProvider, rocketChatClientFactoryProvider, dynamicLinksManagerProvider, saveLanguageInteractorProvider, getCurrentServerInteractorProvider, removeAccountInteractorProvider, databaseManagerFactoryProvider, connectionManagerFactoryProvider, localRepositoryProvider);
  }

  /**
   * Takes resolved values in the same sixteen-position order as provideInstance, for callers that
   * already hold every dependency. No provider is consulted, so the caller alone controls which
   * instances are shared.
   */
  public static MinePresenter newMinePresenter(MineView view, CancelStrategy strategy,
      MainNavigator navigator, String currentServer, UserHelper userHelper,
      AnalyticsTrackingInteractor analyticsTrackingInteractor, TokenRepository tokenRepository,
      PermissionsInteractor permissions, RocketChatClientFactory rocketChatClientFactory,
      DynamicLinksForFirebase dynamicLinksManager,
      SaveCurrentLanguageInteractor saveLanguageInteractor,
      GetCurrentServerInteractor getCurrentServerInteractor,
      RemoveAccountInteractor removeAccountInteractor,
      DatabaseManagerFactory databaseManagerFactory,
      ConnectionManagerFactory connectionManagerFactory, LocalRepository localRepository) {
    return new MinePresenter(view, strategy, navigator, currentServer, userHelper, analyticsTrackingInteractor, tokenRepository, permissions, rocketChatClientFactory, dynamicLinksManager, saveLanguageInteractor, getCurrentServerInteractor, removeAccountInteractor, databaseManagerFactory, connectionManagerFactory, localRepository);
  }
}
