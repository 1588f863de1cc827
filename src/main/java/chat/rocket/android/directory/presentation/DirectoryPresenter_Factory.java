/*
 * Builds DirectoryPresenter instances from eight dependency providers. The factory only stores the
 * providers. Each get() call asks every provider for a value at that moment and passes the values
 * to a new presenter. Nothing is cached here, so any reuse must come from the providers
 * themselves. Static helpers offer the same construction without a factory instance, or with
 * values already resolved.
 */
package chat.rocket.android.directory.presentation;

import chat.rocket.android.core.lifecycle.CancelStrategy;
import chat.rocket.android.db.DatabaseManager;
import chat.rocket.android.directory.uimodel.DirectoryUiModelMapper;
import chat.rocket.android.infrastructure.LocalRepository;
import chat.rocket.android.main.presentation.MainNavigator;
import chat.rocket.android.server.infrastructure.RocketChatClientFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DirectoryPresenter_Factory implements Factory<DirectoryPresenter> {
  /**
   * Each field keeps one provider, and the eight match the DirectoryPresenter constructor
   * arguments in order.
   */
  private final Provider<DirectoryView> viewProvider;

  private final Provider<MainNavigator> navigatorProvider;

  private final Provider<CancelStrategy> strategyProvider;

  /**
   * A plain String binding; which server string it yields is decided where the provider is built.
   */
  private final Provider<String> currentServerProvider;

  private final Provider<DatabaseManager> dbManagerProvider;

  private final Provider<RocketChatClientFactory> factoryProvider;

  private final Provider<DirectoryUiModelMapper> mapperProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  public DirectoryPresenter_Factory(Provider<DirectoryView> viewProvider,
      Provider<MainNavigator> navigatorProvider, Provider<CancelStrategy> strategyProvider,
      Provider<String> currentServerProvider, Provider<DatabaseManager> dbManagerProvider,
      Provider<RocketChatClientFactory> factoryProvider,
      Provider<DirectoryUiModelMapper> mapperProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    // Providers are only stored here; none is called until get().
    this.viewProvider = viewProvider;
    this.navigatorProvider = navigatorProvider;
    this.strategyProvider = strategyProvider;
    this.currentServerProvider = currentServerProvider;
    this.dbManagerProvider = dbManagerProvider;
    this.factoryProvider = factoryProvider;
    this.mapperProvider = mapperProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public DirectoryPresenter get() {
    // Returns a new presenter on every call by passing the stored providers to provideInstance.
    return provideInstance(viewProvider, navigatorProvider, strategyProvider, currentServerProvider, dbManagerProvider, factoryProvider, mapperProvider, localRepositoryProvider);
  }

  public static DirectoryPresenter provideInstance(Provider<DirectoryView> viewProvider,
      Provider<MainNavigator> navigatorProvider, Provider<CancelStrategy> strategyProvider,
      Provider<String> currentServerProvider, Provider<DatabaseManager> dbManagerProvider,
      Provider<RocketChatClientFactory> factoryProvider,
      Provider<DirectoryUiModelMapper> mapperProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    // Calls each provider once, left to right in constructor order, so a provider that builds new
    // objects gives every presenter its own.
    return new DirectoryPresenter(viewProvider.get(), navigatorProvider.get(), strategyProvider.get(), currentServerProvider.get(), dbManagerProvider.get(), factoryProvider.get(), mapperProvider.get(), localRepositoryProvider.get());
  }

  public static DirectoryPresenter_Factory create(Provider<DirectoryView> viewProvider,
      Provider<MainNavigator> navigatorProvider, Provider<CancelStrategy> strategyProvider,
      Provider<String> currentServerProvider, Provider<DatabaseManager> dbManagerProvider,
      Provider<RocketChatClientFactory> factoryProvider,
      Provider<DirectoryUiModelMapper> mapperProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    // Only wraps the providers; no dependency is resolved until get() runs.
    return new DirectoryPresenter_Factory(viewProvider, navigatorProvider, strategyProvider, currentServerProvider, dbManagerProvider, factoryProvider, mapperProvider, localRepositoryProvider);
  }

  public static DirectoryPresenter newDirectoryPresenter(DirectoryView view,
      MainNavigator navigator, CancelStrategy strategy, String currentServer,
      DatabaseManager dbManager, RocketChatClientFactory factory, DirectoryUiModelMapper mapper,
      LocalRepository localRepository) {
    // Skips providers entirely and takes values the caller has already resolved.
    return new DirectoryPresenter(view, navigator, strategy, currentServer, dbManager, factory, mapper, localRepository);
  }
}
