/*
 * Binds, for one chat-list fragment's scope, the objects the chat list needs. The fragment serves
 * as its own view, the two DAOs come from the shared DatabaseManager, and the client, connection
 * manager, current-user interactor and row mapper are each built for the server named
 * "currentServer", passed through requireCurrentServer first. Every provider here is @PerFragment,
 * so within one fragment's graph each object is made once and shared; for example, one
 * RocketChatClient feeds the fetch interactor.
 */
package chat.rocket.android.chatrooms.di

import android.app.Application
import chat.rocket.android.chatrooms.adapter.RoomUiModelMapper
import chat.rocket.android.chatrooms.domain.FetchChatRoomsInteractor
import chat.rocket.android.chatrooms.presentation.ChatRoomsView
import chat.rocket.android.chatrooms.ui.ChatRoomsFragment
import chat.rocket.android.dagger.module.requireCurrentServer
import chat.rocket.android.dagger.scope.PerFragment
import chat.rocket.android.db.ChatRoomDao
import chat.rocket.android.db.DatabaseManager
import chat.rocket.android.db.UserDao
import chat.rocket.android.server.domain.GetCurrentUserInteractor
import chat.rocket.android.server.domain.PermissionsInteractor
import chat.rocket.android.server.domain.SettingsRepository
import chat.rocket.android.server.domain.TokenRepository
import chat.rocket.android.server.infrastructure.ConnectionManager
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory
import chat.rocket.android.server.infrastructure.RocketChatClientFactory
import chat.rocket.core.RocketChatClient
import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * The chat list of the current server: its connection, its client, the rooms stored for it and
 * the mapper of the rows.
 */
@Module
class ChatRoomsFragmentModule {

    /**
     * Exposes the fragment under its ChatRoomsView interface, so anything injected with the view
     * depends on the interface, not on the fragment class.
     */
    @Provides
    @PerFragment
    fun chatRoomsView(frag: ChatRoomsFragment): ChatRoomsView = frag

    @Provides
    @PerFragment
    fun provideChatRoomDao(manager: DatabaseManager): ChatRoomDao = manager.chatRoomDao()

    @Provides
    @PerFragment
    fun provideUserDao(manager: DatabaseManager): UserDao = manager.userDao()

    /**
     * The client is fetched from the factory by server, not constructed here; the fetch interactor
     * below receives this same scoped instance.
     */
    @Provides
    @PerFragment
    fun provideRocketChatClient(
        factory: RocketChatClientFactory,
        @Named("currentServer") currentServer: String?
    ): RocketChatClient = factory.get(requireCurrentServer(currentServer))

    @Provides
    @PerFragment
    fun provideConnectionManager(
        factory: ConnectionManagerFactory,
        @Named("currentServer") currentServer: String?
    ): ConnectionManager = factory.create(requireCurrentServer(currentServer))

    @Provides
    @PerFragment
    fun provideFetchChatRoomsInteractor(
        client: RocketChatClient,
        dbManager: DatabaseManager
    ): FetchChatRoomsInteractor = FetchChatRoomsInteractor(client, dbManager)

    /**
     * Takes the UserDao from provideUserDao above, so the current-user interactor reads the same
     * database as the fragment's DAOs.
     */
    @Provides
    @PerFragment
    fun provideGetCurrentUserInteractor(
        tokenRepository: TokenRepository,
        @Named("currentServer") serverUrl: String?,
        userDao: UserDao
    ): GetCurrentUserInteractor =
        GetCurrentUserInteractor(tokenRepository, requireCurrentServer(serverUrl), userDao)

    /**
     * Gathers context, settings, current user, tokens, permissions and the checked server URL into
     * the mapper of the list rows.
     */
    @Provides
    @PerFragment
    fun provideRoomMapper(
        context: Application,
        repository: SettingsRepository,
        userInteractor: GetCurrentUserInteractor,
        tokenRepository: TokenRepository,
        @Named("currentServer") serverUrl: String?,
        permissionsInteractor: PermissionsInteractor
    ): RoomUiModelMapper = RoomUiModelMapper(
        context,
        repository,
        userInteractor,
        tokenRepository,
        requireCurrentServer(serverUrl),
        permissionsInteractor
    )
}
