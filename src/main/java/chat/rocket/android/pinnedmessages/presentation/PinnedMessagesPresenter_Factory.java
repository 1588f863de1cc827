/*
 * Builds PinnedMessagesPresenter objects from six providers: the view, a cancel strategy, the
 * database manager, the current server string, the UI model mapper and the chat client factory.
 * get delegates to provideInstance, which reads every provider once and passes the values to the
 * constructor in that fixed order. newPinnedMessagesPresenter does the same with values the caller
 * already holds, and create is the static entry point that captures the providers.
 */
package chat.rocket.android.pinnedmessages.presentation;

import chat.rocket.android.chatroom.uimodel.UiModelMapper;
import chat.rocket.android.core.lifecycle.CancelStrategy;
import chat.rocket.android.db.DatabaseManager;
import chat.rocket.android.server.infrastructure.RocketChatClientFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinnedMessagesPresenter_Factory implements Factory<PinnedMessagesPresenter> {
    /**
     * Each dependency is held as a provider, so it is read only when a presenter is built, not
     * when this factory is created.
     */
    private final Provider<PinnedMessagesView> viewProvider;
    private final Provider<CancelStrategy> strategyProvider;
    private final Provider<DatabaseManager> dbManagerProvider;
    private final Provider<String> currentServerProvider;
    private final Provider<UiModelMapper> mapperProvider;
    private final Provider<RocketChatClientFactory> factoryProvider;

    public PinnedMessagesPresenter_Factory(Provider<PinnedMessagesView> viewProvider, Provider<CancelStrategy> strategyProvider, Provider<DatabaseManager> dbManagerProvider, Provider<String> currentServerProvider, Provider<UiModelMapper> mapperProvider, Provider<RocketChatClientFactory> factoryProvider) {
        this.viewProvider = viewProvider;
        this.strategyProvider = strategyProvider;
        this.dbManagerProvider = dbManagerProvider;
        this.currentServerProvider = currentServerProvider;
        this.mapperProvider = mapperProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public PinnedMessagesPresenter get() {
        // Builds a new presenter on every call; nothing is kept between calls.
        return provideInstance(this.viewProvider, this.strategyProvider, this.dbManagerProvider, this.currentServerProvider, this.mapperProvider, this.factoryProvider);
    }

    public static PinnedMessagesPresenter provideInstance(Provider<PinnedMessagesView> viewProvider, Provider<CancelStrategy> strategyProvider, Provider<DatabaseManager> dbManagerProvider, Provider<String> currentServerProvider, Provider<UiModelMapper> mapperProvider, Provider<RocketChatClientFactory> factoryProvider) {
        // Each provider's get runs here once per presenter, in parameter order from the view to
        // the client factory.
        return new PinnedMessagesPresenter(viewProvider.get(), strategyProvider.get(), dbManagerProvider.get(), currentServerProvider.get(), mapperProvider.get(), factoryProvider.get());
    }

    public static PinnedMessagesPresenter_Factory create(Provider<PinnedMessagesView> viewProvider, Provider<CancelStrategy> strategyProvider, Provider<DatabaseManager> dbManagerProvider, Provider<String> currentServerProvider, Provider<UiModelMapper> mapperProvider, Provider<RocketChatClientFactory> factoryProvider) {
        return new PinnedMessagesPresenter_Factory(viewProvider, strategyProvider, dbManagerProvider, currentServerProvider, mapperProvider, factoryProvider);
    }

    /**
     * Skips the providers entirely for callers that already hold every dependency.
     */
    public static PinnedMessagesPresenter newPinnedMessagesPresenter(PinnedMessagesView view, CancelStrategy strategy, DatabaseManager dbManager, String currentServer, UiModelMapper mapper, RocketChatClientFactory factory) {
        return new PinnedMessagesPresenter(view, strategy, dbManager, currentServer, mapper, factory);
    }
}
