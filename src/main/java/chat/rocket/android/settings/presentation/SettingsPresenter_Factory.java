/*
 * Supplies SettingsPresenter objects to Dagger. The factory holds one Provider per presenter
 * constructor argument, sixteen in all, and each get() pulls a fresh value from every provider and
 * passes them to a new SettingsPresenter in constructor order. create() builds the factory from
 * those providers. provideInstance() does the pull-and-construct step without a factory object,
 * and newSettingsPresenter() constructs from values that are already resolved. Nothing is cached
 * here, so every get() yields a distinct presenter unless a caching provider wraps this factory.
 */
package chat.rocket.android.settings.presentation;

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

/**
 * Each field is final and is set once in the constructor, so the set of dependencies is fixed for
 * the life of the factory; only the values the providers hand out can change between calls.
 */
public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  /**
   * Source of the view the presenter reports to; it is resolved anew on every get(), like all
   * other providers here.
   */
  private final Provider<SettingsView> viewProvider;

  private final Provider<CancelStrategy> strategyProvider;

  private final Provider<MainNavigator> navigatorProvider;

  /**
   * Supplies the currentServer argument as a plain String. Because it is read on every get(), a
   * presenter built after the provider starts returning another value is bound to that new value,
   * while presenters already built keep the old one.
   */
  private final Provider<String> currentServerProvider;

  private final Provider<UserHelper> userHelperProvider;

  private final Provider<AnalyticsTrackingInteractor>
      analyticsTrackingInteractorProvider;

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
   * Only stores the providers and calls none of them, so no dependency is created until the first
   * get(); a missing or failing binding shows up then, not here.
   */
  public SettingsPresenter_Factory(
      Provider<SettingsView> viewProvider,
      Provider<CancelStrategy> strategyProvider,
      Provider<MainNavigator> navigatorProvider,
      Provider<String> currentServerProvider,
      Provider<UserHelper> userHelperProvider,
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
  public SettingsPresenter get() {
    // Delegates to the static provideInstance with this factory's own providers, so both paths
    // build presenters the same way.
    return provideInstance(
        viewProvider,
        strategyProvider,
        navigatorProvider,
        currentServerProvider,
        userHelperProvider,
        analyticsTrackingInteractorProvider,
        tokenRepositoryProvider,
        permissionsProvider,
        rocketChatClientFactoryProvider,
        dynamicLinksManagerProvider,
        saveLanguageInteractorProvider,
        getCurrentServerInteractorProvider,
        removeAccountInteractorProvider,
        databaseManagerFactoryProvider,
        connectionManagerFactoryProvider,
        localRepositoryProvider);
  }

  /**
   * Static so callers holding providers can build a presenter without creating a factory. Java
   * evaluates the arguments left to right, so the providers are queried in parameter order; if one
   * throws (say the ninth, rocketChatClientFactoryProvider), the seven after it are never called
   * and no presenter is created.
   */
  public static SettingsPresenter provideInstance(
      Provider<SettingsView> viewProvider,
      Provider<CancelStrategy> strategyProvider,
      Provider<MainNavigator> navigatorProvider,
      Provider<String> currentServerProvider,
      Provider<UserHelper> userHelperProvider,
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
    // The argument order must match the SettingsPresenter constructor exactly; the parameters have
    // distinct types, so swapping two of them would fail to compile rather than silently mis-wire.
    return new SettingsPresenter(
        viewProvider.get(),
        strategyProvider.get(),
        navigatorProvider.get(),
        currentServerProvider.get(),
        userHelperProvider.get(),
        analyticsTrackingInteractorProvider.get(),
        tokenRepositoryProvider.get(),
        permissionsProvider.get(),
        rocketChatClientFactoryProvider.get(),
        dynamicLinksManagerProvider.get(),
        saveLanguageInteractorProvider.get(),
        getCurrentServerInteractorProvider.get(),
        removeAccountInteractorProvider.get(),
        databaseManagerFactoryProvider.get(),
        connectionManagerFactoryProvider.get(),
        localRepositoryProvider.get());
  }

  /**
   * Static entry point that wraps the given providers in a new factory; the providers are passed
   * through as they are, so a null provider is only noticed as a NullPointerException when get()
   * first dereferences it.
   */
  public static SettingsPresenter_Factory create(
      Provider<SettingsView> viewProvider,
      Provider<CancelStrategy> strategyProvider,
      Provider<MainNavigator> navigatorProvider,
      Provider<String> currentServerProvider,
      Provider<UserHelper> userHelperProvider,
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
    return new SettingsPresenter_Factory(
        viewProvider,
        strategyProvider,
        navigatorProvider,
        currentServerProvider,
        userHelperProvider,
        analyticsTrackingInteractorProvider,
        tokenRepositoryProvider,
        permissionsProvider,
        rocketChatClientFactoryProvider,
        dynamicLinksManagerProvider,
        saveLanguageInteractorProvider,
        getCurrentServerInteractorProvider,
        removeAccountInteractorProvider,
        databaseManagerFactoryProvider,
        connectionManagerFactoryProvider,
        localRepositoryProvider);
  }

  /**
   * Builds a presenter from values already in hand, skipping providers entirely; each argument
   * goes straight to the constructor with no checks, so any null given here reaches
   * SettingsPresenter unchanged.
   */
  public static SettingsPresenter newSettingsPresenter(
      SettingsView view,
      CancelStrategy strategy,
      MainNavigator navigator,
      String currentServer,
      UserHelper userHelper,
      AnalyticsTrackingInteractor analyticsTrackingInteractor,
      TokenRepository tokenRepository,
      PermissionsInteractor permissions,
      RocketChatClientFactory rocketChatClientFactory,
      DynamicLinksForFirebase dynamicLinksManager,
      SaveCurrentLanguageInteractor saveLanguageInteractor,
      GetCurrentServerInteractor getCurrentServerInteractor,
      RemoveAccountInteractor removeAccountInteractor,
      DatabaseManagerFactory databaseManagerFactory,
      ConnectionManagerFactory connectionManagerFactory,
      LocalRepository localRepository) {
    return new SettingsPresenter(
        view,
        strategy,
        navigator,
        currentServer,
        userHelper,
        analyticsTrackingInteractor,
        tokenRepository,
        permissions,
        rocketChatClientFactory,
        dynamicLinksManager,
        saveLanguageInteractor,
        getCurrentServerInteractor,
        removeAccountInteractor,
        databaseManagerFactory,
        connectionManagerFactory,
        localRepository);
  }
}
