/*
 * Builds UserDetailsPresenter objects from ten javax.inject providers, handing one value from each
 * to the presenter's constructor in a fixed order. The static create method wraps the providers in
 * a factory. get() forwards them to the static provideInstance, which does the actual lookup and
 * construction. newUserDetailsPresenter skips providers entirely and builds from values the caller
 * already holds. Nothing is cached, so every get() produces a fresh presenter.
 */
package chat.rocket.android.userdetails.presentation;

import chat.rocket.android.chatroom.presentation.ChatRoomNavigator;
import chat.rocket.android.core.lifecycle.CancelStrategy;
import chat.rocket.android.db.DatabaseManager;
import chat.rocket.android.infrastructure.LocalRepository;
import chat.rocket.android.server.domain.CurrentServerRepository;
import chat.rocket.android.server.domain.GetSettingsInteractor;
import chat.rocket.android.server.domain.PermissionsInteractor;
import chat.rocket.android.server.domain.TokenRepository;
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements dagger.internal.Factory, which is itself a Provider, so the factory can be passed
 * anywhere a Provider of the presenter is expected.
 */
public final class UserDetailsPresenter_Factory implements Factory<UserDetailsPresenter> {
    /**
     * Final fields set once by the constructor and only read when a presenter is built, so no
     * dependency is looked up until get() is called.
     */
    private final Provider<UserDetailsView> viewProvider;
    private final Provider<DatabaseManager> dbManagerProvider;
    private final Provider<CancelStrategy> strategyProvider;
    private final Provider<ChatRoomNavigator> navigatorProvider;
    private final Provider<PermissionsInteractor> permissionsInteractorProvider;
    private final Provider<TokenRepository> tokenRepositoryProvider;
    private final Provider<GetSettingsInteractor> settingsInteractorProvider;
    private final Provider<CurrentServerRepository> serverInteractorProvider;
    private final Provider<ConnectionManagerFactory> factoryProvider;
    private final Provider<LocalRepository> localRepositoryProvider;

    /**
     * Only stores the providers and calls none of them; a null provider is not rejected here and
     * would surface as a NullPointerException on the first get().
     */
    public UserDetailsPresenter_Factory(
            Provider<UserDetailsView> viewProvider,
            Provider<DatabaseManager> dbManagerProvider,
            Provider<CancelStrategy> strategyProvider,
            Provider<ChatRoomNavigator> navigatorProvider,
            Provider<PermissionsInteractor> permissionsInteractorProvider,
            Provider<TokenRepository> tokenRepositoryProvider,
            Provider<GetSettingsInteractor> settingsInteractorProvider,
            Provider<CurrentServerRepository> serverInteractorProvider,
            Provider<ConnectionManagerFactory> factoryProvider,
            Provider<LocalRepository> localRepositoryProvider) {
        this.viewProvider = viewProvider;
        this.dbManagerProvider = dbManagerProvider;
        this.strategyProvider = strategyProvider;
        this.navigatorProvider = navigatorProvider;
        this.permissionsInteractorProvider = permissionsInteractorProvider;
        this.tokenRepositoryProvider = tokenRepositoryProvider;
        this.settingsInteractorProvider = settingsInteractorProvider;
        this.serverInteractorProvider = serverInteractorProvider;
        this.factoryProvider = factoryProvider;
        this.localRepositoryProvider = localRepositoryProvider;
    }

    @Override
    public UserDetailsPresenter get() {
        // Delegates to the static provideInstance, so the same construction path can also be used
        // without holding a factory instance.
        return provideInstance(viewProvider, dbManagerProvider, strategyProvider, navigatorProvider, permissionsInteractorProvider, tokenRepositoryProvider, settingsInteractorProvider, serverInteractorProvider, factoryProvider, localRepositoryProvider);
    }

    /**
     * Calls get() on each provider once per invocation, left to right as written below, so a
     * provider that throws stops construction before the later ones are asked. Whether two calls
     * share the same DatabaseManager or other dependency depends on how each provider is scoped,
     * not on this method.
     */
    public static UserDetailsPresenter provideInstance(Provider<UserDetailsView> viewProvider,
                                                       Provider<DatabaseManager> dbManagerProvider,
                                                       Provider<CancelStrategy> strategyProvider,
                                                       Provider<ChatRoomNavigator> navigatorProvider,
                                                       Provider<PermissionsInteractor> permissionsInteractorProvider,
                                                       Provider<TokenRepository> tokenRepositoryProvider,
                                                       Provider<GetSettingsInteractor> settingsInteractorProvider,
                                                       Provider<CurrentServerRepository> serverInteractorProvider,
                                                       Provider<ConnectionManagerFactory> factoryProvider,
                                                       Provider<LocalRepository> localRepositoryProvider) {
        // Each call creates a new presenter, so two get() calls on one factory give two
        // independent presenters.
        return new UserDetailsPresenter(viewProvider.get(), dbManagerProvider.get(), strategyProvider.get(), navigatorProvider.get(), permissionsInteractorProvider.get(), tokenRepositoryProvider.get(), settingsInteractorProvider.get(), serverInteractorProvider.get(), factoryProvider.get(), localRepositoryProvider.get());
    }

    /**
     * Static entry point that only wraps the ten providers in a new factory; each call returns a
     * separate factory object.
     */
    public static UserDetailsPresenter_Factory create(
            Provider<UserDetailsView> viewProvider,
            Provider<DatabaseManager> dbManagerProvider,
            Provider<CancelStrategy> strategyProvider,
            Provider<ChatRoomNavigator> navigatorProvider,
            Provider<PermissionsInteractor> permissionsInteractorProvider,
            Provider<TokenRepository> tokenRepositoryProvider,
            Provider<GetSettingsInteractor> settingsInteractorProvider,
            Provider<CurrentServerRepository> serverInteractorProvider,
            Provider<ConnectionManagerFactory> factoryProvider,
            Provider<LocalRepository> localRepositoryProvider) {
        return new UserDetailsPresenter_Factory(viewProvider, dbManagerProvider, strategyProvider, navigatorProvider, permissionsInteractorProvider, tokenRepositoryProvider, settingsInteractorProvider, serverInteractorProvider, factoryProvider, localRepositoryProvider);
    }

    /**
     * Builds a presenter from concrete values instead of providers, with no deferred lookup; the
     * caller must supply every dependency, in the same order that provideInstance passes them.
     */
    public static UserDetailsPresenter newUserDetailsPresenter(UserDetailsView view,
                                                               DatabaseManager dbManager,
                                                               CancelStrategy strategy,
                                                               ChatRoomNavigator navigator,
                                                               PermissionsInteractor permissionsInteractor,
                                                               TokenRepository tokenRepository,
                                                               GetSettingsInteractor settingsInteractor,
                                                               CurrentServerRepository serverInteractor,
                                                               ConnectionManagerFactory factory,
                                                               LocalRepository localRepository) {
        return new UserDetailsPresenter(view, dbManager, strategy, navigator, permissionsInteractor, tokenRepository, settingsInteractor, serverInteractor, factory, localRepository);
    }

}
