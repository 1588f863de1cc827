/*
 * Builds ProfilePresenter objects for Dagger from twelve Providers kept in final fields. The
 * constructor and create only store the providers. get passes them to provideInstance, which calls
 * get on each one and hands the results to the ProfilePresenter constructor in a fixed order.
 * newProfilePresenter skips the providers and takes dependencies that are already resolved.
 * Nothing is cached here, so each get call builds a new presenter and asks every provider again.
 */
package chat.rocket.android.profile.presentation;

import chat.rocket.android.chatroom.domain.UriInteractor;
import chat.rocket.android.core.lifecycle.CancelStrategy;
import chat.rocket.android.db.DatabaseManagerFactory;
import chat.rocket.android.helper.UserHelper;
import chat.rocket.android.main.presentation.MainNavigator;
import chat.rocket.android.server.domain.GetCurrentServerInteractor;
import chat.rocket.android.server.domain.RemoveAccountInteractor;
import chat.rocket.android.server.domain.TokenRepository;
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory;
import chat.rocket.android.server.infrastructure.RocketChatClientFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  private final Provider<ProfileView> viewProvider;

  private final Provider<CancelStrategy> strategyProvider;

  private final Provider<MainNavigator> navigatorProvider;

  private final Provider<UriInteractor> uriInteractorProvider;

  private final Provider<UserHelper> userHelperProvider;

  /**
   * Supplies a plain String, which is passed to the presenter in the currentServer position.
   */
  private final Provider<String> currentServerProvider;

  private final Provider<GetCurrentServerInteractor> serverInteractorProvider;

  private final Provider<RocketChatClientFactory> factoryProvider;

  private final Provider<RemoveAccountInteractor> removeAccountInteractorProvider;

  private final Provider<TokenRepository> tokenRepositoryProvider;

  private final Provider<DatabaseManagerFactory> dbManagerFactoryProvider;

  /**
   * This one provider fills two constructor parameters, the last two arguments of the presenter,
   * as provideInstance shows.
   */
  private final Provider<ConnectionManagerFactory> connectionManagerFactoryAndManagerFactoryProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until get runs.
   */
  public ProfilePresenter_Factory(Provider<ProfileView> viewProvider,
      Provider<CancelStrategy> strategyProvider, Provider<MainNavigator> navigatorProvider,
      Provider<UriInteractor> uriInteractorProvider, Provider<UserHelper> userHelperProvider,
      Provider<String> currentServerProvider,
      Provider<GetCurrentServerInteractor> serverInteractorProvider,
      Provider<RocketChatClientFactory> factoryProvider,
      Provider<RemoveAccountInteractor> removeAccountInteractorProvider,
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<DatabaseManagerFactory> dbManagerFactoryProvider,
      Provider<ConnectionManagerFactory> connectionManagerFactoryAndManagerFactoryProvider) {
    this.viewProvider = viewProvider;
    this.strategyProvider = strategyProvider;
    this.navigatorProvider = navigatorProvider;
    this.uriInteractorProvider = uriInteractorProvider;
    this.userHelperProvider = userHelperProvider;
    this.currentServerProvider = currentServerProvider;
    this.serverInteractorProvider = serverInteractorProvider;
    this.factoryProvider = factoryProvider;
    this.removeAccountInteractorProvider = removeAccountInteractorProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.dbManagerFactoryProvider = dbManagerFactoryProvider;
    this.connectionManagerFactoryAndManagerFactoryProvider = connectionManagerFactoryAndManagerFactoryProvider;
  }

  @Override
  public ProfilePresenter get() {
    return provideInstance(viewProvider, strategyProvider, navigatorProvider, uriInteractorProvider, userHelperProvider, currentServerProvider, serverInteractorProvider, factoryProvider, removeAccountInteractorProvider, tokenRepositoryProvider, dbManagerFactoryProvider, connectionManagerFactoryAndManagerFactoryProvider);
  }

  /**
   * The get calls follow the ProfilePresenter constructor's parameter order exactly. The two
   * trailing ConnectionManagerFactory parameters share a type, so swapping them would still
   * compile, and so would swapping any two parameters of the same type.
   */
  public static ProfilePresenter provideInstance(Provider<ProfileView> viewProvider,
      Provider<CancelStrategy> strategyProvider, Provider<MainNavigator> navigatorProvider,
      Provider<UriInteractor> uriInteractorProvider, Provider<UserHelper> userHelperProvider,
      Provider<String> currentServerProvider,
      Provider<GetCurrentServerInteractor> serverInteractorProvider,
      Provider<RocketChatClientFactory> factoryProvider,
      Provider<RemoveAccountInteractor> removeAccountInteractorProvider,
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<DatabaseManagerFactory> dbManagerFactoryProvider,
      Provider<ConnectionManagerFactory> connectionManagerFactoryAndManagerFactoryProvider) {
    // connectionManagerFactoryAndManagerFactoryProvider.get() is called twice, once for each
    // trailing parameter. Following the Provider contract, the two arguments are the same object
    // only if that binding hands out a shared instance.
    return new ProfilePresenter(viewProvider.get(), strategyProvider.get(), navigatorProvider.get(), uriInteractorProvider.get(), userHelperProvider.get(), currentServerProvider.get(), serverInteractorProvider.get(), factoryProvider.get(), removeAccountInteractorProvider.get(), tokenRepositoryProvider.get(), dbManagerFactoryProvider.get(), connectionManagerFactoryAndManagerFactoryProvider.get(), connectionManagerFactoryAndManagerFactoryProvider.get());
  }

  /**
   * Static way to build the factory. It does the same as calling the constructor with the same
   * providers.
   */
  public static ProfilePresenter_Factory create(Provider<ProfileView> viewProvider,
      Provider<CancelStrategy> strategyProvider, Provider<MainNavigator> navigatorProvider,
      Provider<UriInteractor> uriInteractorProvider, Provider<UserHelper> userHelperProvider,
      Provider<String> currentServerProvider,
      Provider<GetCurrentServerInteractor> serverInteractorProvider,
      Provider<RocketChatClientFactory> factoryProvider,
      Provider<RemoveAccountInteractor> removeAccountInteractorProvider,
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<DatabaseManagerFactory> dbManagerFactoryProvider,
      Provider<ConnectionManagerFactory> connectionManagerFactoryAndManagerFactoryProvider) {
    return new ProfilePresenter_Factory(viewProvider, strategyProvider, navigatorProvider, uriInteractorProvider, userHelperProvider, currentServerProvider, serverInteractorProvider, factoryProvider, removeAccountInteractorProvider, tokenRepositoryProvider, dbManagerFactoryProvider, connectionManagerFactoryAndManagerFactoryProvider);
  }

  /**
   * Builds a presenter from dependencies that are already resolved, for callers that hold no
   * providers. Here the two ConnectionManagerFactory values are separate parameters, so a caller
   * may pass two different objects.
   */
  public static ProfilePresenter newProfilePresenter(ProfileView view, CancelStrategy strategy,
      MainNavigator navigator, UriInteractor uriInteractor, UserHelper userHelper,
      String currentServer, GetCurrentServerInteractor serverInteractor,
      RocketChatClientFactory factory, RemoveAccountInteractor removeAccountInteractor,
      TokenRepository tokenRepository, DatabaseManagerFactory dbManagerFactory,
      ConnectionManagerFactory connectionManagerFactory,
      ConnectionManagerFactory connectionManagerFactory2) {
    return new ProfilePresenter(view, strategy, navigator, uriInteractor, userHelper, currentServer, serverInteractor, factory, removeAccountInteractor, tokenRepository, dbManagerFactory, connectionManagerFactory, connectionManagerFactory2);
  }
}
