/*
 * Builds UserDetailsTwoPresenter objects the same way the factory above builds its presenter, but
 * with a UserDetailsTwoView and a MainNavigator in place of the other view and ChatRoomNavigator.
 * The factory keeps ten providers. Each get() resolves all of them through provideInstance and
 * passes the results, in a fixed order, to the presenter's constructor. create is the static way
 * to obtain a factory, and newUserDetailsTwoPresenter builds directly from resolved values. No
 * instance is kept between calls.
 */
package chat.rocket.android.userdetails.presentation;

import chat.rocket.android.core.lifecycle.CancelStrategy;
import chat.rocket.android.db.DatabaseManager;
import chat.rocket.android.infrastructure.LocalRepository;
import chat.rocket.android.main.presentation.MainNavigator;
import chat.rocket.android.server.domain.CurrentServerRepository;
import chat.rocket.android.server.domain.GetSettingsInteractor;
import chat.rocket.android.server.domain.PermissionsInteractor;
import chat.rocket.android.server.domain.TokenRepository;
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Being a Factory, and therefore a Provider, this class can be injected wherever a Provider of
 * UserDetailsTwoPresenter is required.
 */
public final class UserDetailsTwoPresenter_Factory implements Factory<UserDetailsTwoPresenter> {
    /**
     * Held unchanged after construction; they are consulted only when a presenter is requested, so
     * each dependency's creation is postponed until then.
     */
    private final Provider<UserDetailsTwoView> viewProvider;
    private final Provider<DatabaseManager> dbManagerProvider;
    private final Provider<CancelStrategy> strategyProvider;
    private final Provider<MainNavigator> navigatorProvider;
    private final Provider<PermissionsInteractor> permissionsInteractorProvider;
    private final Provider<TokenRepository> tokenRepositoryProvider;
    private final Provider<GetSettingsInteractor> settingsInteractorProvider;
    private final Provider<CurrentServerRepository> serverInteractorProvider;
    private final Provider<ConnectionManagerFactory> factoryProvider;
    private final Provider<LocalRepository> localRepositoryProvider;

    /**
     * Assigns the providers without invoking them; nulls pass through unchecked and only fail with
     * a NullPointerException once get() dereferences them.
     */
    public UserDetailsTwoPresenter_Factory(
            Provider<UserDetailsTwoView> viewProvider,
            Provider<DatabaseManager> dbManagerProvider,
            Provider<CancelStrategy> strategyProvider,
            Provider<MainNavigator> navigatorProvider,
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
    public UserDetailsTwoPresenter get() {
        // Routes through the static provideInstance, so the factory's own get() and any static
        // caller share one construction path.
        return provideInstance(viewProvider, dbManagerProvider, strategyProvider, navigatorProvider, permissionsInteractorProvider, tokenRepositoryProvider, settingsInteractorProvider, serverInteractorProvider, factoryProvider, localRepositoryProvider);
    }

    /**
     * Asks each provider for its value exactly once per call, evaluating them left to right, so an
     * exception from one provider means the later ones are never queried. Whether the same
     * dependency object is reused across calls is decided by each provider's scoping, not here.
     */
    public static UserDetailsTwoPresenter provideInstance(Provider<UserDetailsTwoView> viewProvider,
                                                       Provider<DatabaseManager> dbManagerProvider,
                                                       Provider<CancelStrategy> strategyProvider,
                                                       Provider<MainNavigator> navigatorProvider,
                                                       Provider<PermissionsInteractor> permissionsInteractorProvider,
                                                       Provider<TokenRepository> tokenRepositoryProvider,
                                                       Provider<GetSettingsInteractor> settingsInteractorProvider,
                                                       Provider<CurrentServerRepository> serverInteractorProvider,
                                                       Provider<ConnectionManagerFactory> factoryProvider,
                                                       Provider<LocalRepository> localRepositoryProvider) {
        // A new presenter is created every time, so repeated get() calls never return the same
        // object.
        return new UserDetailsTwoPresenter(viewProvider.get(), dbManagerProvider.get(), strategyProvider.get(), navigatorProvider.get(), permissionsInteractorProvider.get(), tokenRepositoryProvider.get(), settingsInteractorProvider.get(), serverInteractorProvider.get(), factoryProvider.get(), localRepositoryProvider.get());
    }

    /**
     * Static constructor wrapper that places the given providers in a fresh factory; it adds no
     * checks of its own.
     */
    public static UserDetailsTwoPresenter_Factory create(
            Provider<UserDetailsTwoView> viewProvider,
            Provider<DatabaseManager> dbManagerProvider,
            Provider<CancelStrategy> strategyProvider,
            Provider<MainNavigator> navigatorProvider,
            Provider<PermissionsInteractor> permissionsInteractorProvider,
            Provider<TokenRepository> tokenRepositoryProvider,
            Provider<GetSettingsInteractor> settingsInteractorProvider,
            Provider<CurrentServerRepository> serverInteractorProvider,
            Provider<ConnectionManagerFactory> factoryProvider,
            Provider<LocalRepository> localRepositoryProvider) {
        return new UserDetailsTwoPresenter_Factory(viewProvider, dbManagerProvider, strategyProvider, navigatorProvider, permissionsInteractorProvider, tokenRepositoryProvider, settingsInteractorProvider, serverInteractorProvider, factoryProvider, localRepositoryProvider);
    }

    /**
     * Constructs the presenter from already obtained dependencies, bypassing providers; the
     * arguments follow the same order that provideInstance uses.
     */
    public static UserDetailsTwoPresenter newUserDetailsTwoPresenter(UserDetailsTwoView view,
                                                               DatabaseManager dbManager,
                                                               CancelStrategy strategy,
                                                               MainNavigator navigator,
                                                               PermissionsInteractor permissionsInteractor,
                                                               TokenRepository tokenRepository,
                                                               GetSettingsInteractor settingsInteractor,
                                                               CurrentServerRepository serverInteractor,
                                                               ConnectionManagerFactory factory,
                                                               LocalRepository localRepository) {
        return new UserDetailsTwoPresenter(view, dbManager, strategy, navigator, permissionsInteractor, tokenRepository, settingsInteractor, serverInteractor, factory, localRepository);
    }

}
