/*
 * Provides RedPacketDetailsPresenter objects through Dagger's Factory interface from five
 * providers: a RocketChatClientFactory, the LocalRepository, the current-server interactor, a
 * ConnectionManagerFactory and the view. get() passes the stored providers to provideInstance,
 * which resolves each one once in constructor order and builds a new presenter per call. create
 * constructs the factory from providers. newRedPacketDetailsPresenter takes resolved values for
 * direct construction.
 */
package chat.rocket.android.chatroom.presentation;

import chat.rocket.android.infrastructure.LocalRepository;
import chat.rocket.android.server.domain.GetCurrentServerInteractor;
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory;
import chat.rocket.android.server.infrastructure.RocketChatClientFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedPacketDetailsPresenter_Factory implements Factory<RedPacketDetailsPresenter> {
  /**
   * Supplies the RocketChatClientFactory. Despite the similar name, factorysProvider below carries
   * the ConnectionManagerFactory. The two feed the first and fourth constructor arguments
   * respectively.
   */
  private final Provider<RocketChatClientFactory> factoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  private final Provider<GetCurrentServerInteractor> serverInteractorProvider;

  private final Provider<ConnectionManagerFactory> factorysProvider;

  private final Provider<RedPacketDetailsView> mViewProvider;

  /**
   * Only stores the providers, in the same order that get() and create pass them, so no dependency
   * is created while the factory is being built.
   */
  public RedPacketDetailsPresenter_Factory(
      Provider<RocketChatClientFactory> factoryProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<GetCurrentServerInteractor> serverInteractorProvider,
      Provider<ConnectionManagerFactory> factorysProvider,
      Provider<RedPacketDetailsView> mViewProvider) {
    this.factoryProvider = factoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.serverInteractorProvider = serverInteractorProvider;
    this.factorysProvider = factorysProvider;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public RedPacketDetailsPresenter get() {
    return provideInstance(
        factoryProvider,
        localRepositoryProvider,
        serverInteractorProvider,
        factorysProvider,
        mViewProvider);
  }

  /**
   * Calls each provider's get() exactly once, left to right, so a throwing provider stops
   * construction before later dependencies are resolved.
   */
  public static RedPacketDetailsPresenter provideInstance(
      Provider<RocketChatClientFactory> factoryProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<GetCurrentServerInteractor> serverInteractorProvider,
      Provider<ConnectionManagerFactory> factorysProvider,
      Provider<RedPacketDetailsView> mViewProvider) {
    return new RedPacketDetailsPresenter(
        factoryProvider.get(),
        localRepositoryProvider.get(),
        serverInteractorProvider.get(),
        factorysProvider.get(),
        mViewProvider.get());
  }

  public static RedPacketDetailsPresenter_Factory create(
      Provider<RocketChatClientFactory> factoryProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<GetCurrentServerInteractor> serverInteractorProvider,
      Provider<ConnectionManagerFactory> factorysProvider,
      Provider<RedPacketDetailsView> mViewProvider) {
    return new RedPacketDetailsPresenter_Factory(
        factoryProvider,
        localRepositoryProvider,
        serverInteractorProvider,
        factorysProvider,
        mViewProvider);
  }

  /**
   * Argument order mirrors the presenter constructor: client factory first, connection manager
   * factory fourth, view last.
   */
  public static RedPacketDetailsPresenter newRedPacketDetailsPresenter(
      RocketChatClientFactory factory,
      LocalRepository localRepository,
      GetCurrentServerInteractor serverInteractor,
      ConnectionManagerFactory connectionManagerFactory,
      RedPacketDetailsView mView) {
    return new RedPacketDetailsPresenter(
        factory, localRepository, serverInteractor, connectionManagerFactory, mView);
  }
}
