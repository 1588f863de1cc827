/*
 * Creates RedPacketRecordsPresenter instances from five providers: a client factory, a local
 * repository, a current-server interactor, a connection manager factory and the records view. get
 * goes through provideInstance, which resolves each provider once per call, in order, and passes
 * the values to the constructor. create wraps the providers into the factory, and
 * newRedPacketRecordsPresenter builds from values already resolved. Unlike PasswordPresenter and
 * MinePresenter, this presenter takes the view as its last argument, not its first.
 */
package chat.rocket.android.mine.presentation;

import chat.rocket.android.infrastructure.LocalRepository;
import chat.rocket.android.server.domain.GetCurrentServerInteractor;
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory;
import chat.rocket.android.server.infrastructure.RocketChatClientFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedPacketRecordsPresenter_Factory implements Factory<RedPacketRecordsPresenter> {
  /**
   * factoryProvider and factorysProvider hold different types: one yields a
   * RocketChatClientFactory and the other a ConnectionManagerFactory. Keep them apart when editing
   * any argument list.
   */
  private final Provider<RocketChatClientFactory> factoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  private final Provider<GetCurrentServerInteractor> serverInteractorProvider;

  private final Provider<ConnectionManagerFactory> factorysProvider;

  private final Provider<RedPacketRecordsView> mViewProvider;

  public RedPacketRecordsPresenter_Factory(Provider<RocketChatClientFactory> factoryProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<GetCurrentServerInteractor> serverInteractorProvider,
      Provider<ConnectionManagerFactory> factorysProvider,
      Provider<RedPacketRecordsView> mViewProvider) {
    this.factoryProvider = factoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.serverInteractorProvider = serverInteractorProvider;
    this.factorysProvider = factorysProvider;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public RedPacketRecordsPresenter get() {
    // Each call builds a new presenter and resolves all five providers again, including the view
    // provider.
    return provideInstance(factoryProvider, localRepositoryProvider, serverInteractorProvider, factorysProvider, mViewProvider);
  }

  public static RedPacketRecordsPresenter provideInstance(
      Provider<RocketChatClientFactory> factoryProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<GetCurrentServerInteractor> serverInteractorProvider,
      Provider<ConnectionManagerFactory> factorysProvider,
      Provider<RedPacketRecordsView> mViewProvider) {
    // The resolution order follows the constructor, so the view is fetched last. A failure in any
    // earlier provider means the view provider is never consulted.
    return new RedPacketRecordsPresenter(factoryProvider.get(), localRepositoryProvider.get(), serverInteractorProvider.get(), factorysProvider.get(), mViewProvider.get());
  }

  public static RedPacketRecordsPresenter_Factory create(
      Provider<RocketChatClientFactory> factoryProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<GetCurrentServerInteractor> serverInteractorProvider,
      Provider<ConnectionManagerFactory> factorysProvider,
      Provider<RedPacketRecordsView> mViewProvider) {
    return new RedPacketRecordsPresenter_Factory(factoryProvider, localRepositoryProvider, serverInteractorProvider, factorysProvider, mViewProvider);
  }

  /**
   * Bypasses the providers: each argument is taken as given and passed straight through in the
   * constructor's order, with the view last.
   */
  public static RedPacketRecordsPresenter newRedPacketRecordsPresenter(
      RocketChatClientFactory factory, LocalRepository localRepository,
      GetCurrentServerInteractor serverInteractor, ConnectionManagerFactory factorys,
      RedPacketRecordsView mView) {
    return new RedPacketRecordsPresenter(factory, localRepository, serverInteractor, factorys, mView);
  }
}
