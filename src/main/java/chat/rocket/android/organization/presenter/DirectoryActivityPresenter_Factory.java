/*
 * Builds DirectoryActivityPresenter for Dagger from seven providers: the view, cancel strategy,
 * current server string, database manager, client factory, UI model mapper and local repository.
 * The constructor only stores the providers, and none is asked for a value until get() runs. get()
 * hands them to provideInstance, which calls each provider's get() once and passes the results to
 * the presenter constructor by position. create() builds the factory from providers, and
 * newDirectoryActivityPresenter() builds a presenter from values the caller already holds.
 */
package chat.rocket.android.organization.presenter;

import chat.rocket.android.core.lifecycle.CancelStrategy;
import chat.rocket.android.db.DatabaseManager;
import chat.rocket.android.directory.uimodel.DirectoryUiModelMapper;
import chat.rocket.android.infrastructure.LocalRepository;
import chat.rocket.android.server.infrastructure.RocketChatClientFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DirectoryActivityPresenter_Factory implements Factory<DirectoryActivityPresenter> {
  private final Provider<DirectoryActivityView> viewProvider;

  private final Provider<CancelStrategy> strategyProvider;

  private final Provider<String> currentServerProvider;

  private final Provider<DatabaseManager> dbManagerProvider;

  private final Provider<RocketChatClientFactory> factoryProvider;

  private final Provider<DirectoryUiModelMapper> mapperProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  public DirectoryActivityPresenter_Factory(
      Provider<DirectoryActivityView> viewProvider,
      Provider<CancelStrategy> strategyProvider,
      Provider<String> currentServerProvider,
      Provider<DatabaseManager> dbManagerProvider,
      Provider<RocketChatClientFactory> factoryProvider,
      Provider<DirectoryUiModelMapper> mapperProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.strategyProvider = strategyProvider;
    this.currentServerProvider = currentServerProvider;
    this.dbManagerProvider = dbManagerProvider;
    this.factoryProvider = factoryProvider;
    this.mapperProvider = mapperProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public DirectoryActivityPresenter get() {
    // Each call asks every provider again, so whether two presenters share a dependency depends on
    // how that provider is bound, not on this factory.
    return provideInstance(
        viewProvider,
        strategyProvider,
        currentServerProvider,
        dbManagerProvider,
        factoryProvider,
        mapperProvider,
        localRepositoryProvider);
  }

  public static DirectoryActivityPresenter provideInstance(
      Provider<DirectoryActivityView> viewProvider,
      Provider<CancelStrategy> strategyProvider,
      Provider<String> currentServerProvider,
      Provider<DatabaseManager> dbManagerProvider,
      Provider<RocketChatClientFactory> factoryProvider,
      Provider<DirectoryUiModelMapper> mapperProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    // Arguments are positional and must follow the presenter constructor's order; they are read
    // left to right, so the view is resolved first and the local repository last.
    return new DirectoryActivityPresenter(
        viewProvider.get(),
        strategyProvider.get(),
        currentServerProvider.get(),
        dbManagerProvider.get(),
        factoryProvider.get(),
        mapperProvider.get(),
        localRepositoryProvider.get());
  }

  public static DirectoryActivityPresenter_Factory create(
      Provider<DirectoryActivityView> viewProvider,
      Provider<CancelStrategy> strategyProvider,
      Provider<String> currentServerProvider,
      Provider<DatabaseManager> dbManagerProvider,
      Provider<RocketChatClientFactory> factoryProvider,
      Provider<DirectoryUiModelMapper> mapperProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    return new DirectoryActivityPresenter_Factory(
        viewProvider,
        strategyProvider,
        currentServerProvider,
        dbManagerProvider,
        factoryProvider,
        mapperProvider,
        localRepositoryProvider);
  }

  /**
   * Takes plain values instead of providers, so nothing is resolved here and no argument is
   * checked before it reaches the constructor.
   */
  public static DirectoryActivityPresenter newDirectoryActivityPresenter(
      DirectoryActivityView view,
      CancelStrategy strategy,
      String currentServer,
      DatabaseManager dbManager,
      RocketChatClientFactory factory,
      DirectoryUiModelMapper mapper,
      LocalRepository localRepository) {
    return new DirectoryActivityPresenter(
        view, strategy, currentServer, dbManager, factory, mapper, localRepository);
  }
}
