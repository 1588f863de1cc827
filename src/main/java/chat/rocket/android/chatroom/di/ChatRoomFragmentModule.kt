/*
 * Supplies the fragment-scoped objects of ChatRoomFragment: the fragment as its ChatRoomView, a
 * UserDao taken from DatabaseManager, a GetCurrentUserInteractor and a RoomUiModelMapper. The
 * interactor is built from the UserDao provided here, and the mapper from that interactor. Both
 * pass the nullable named currentServer URL through requireCurrentServer before construction.
 * Because each binding is @PerFragment, one instance of each serves a fragment's component.
 */
package chat.rocket.android.chatroom.di

import android.app.Application
import chat.rocket.android.chatroom.presentation.ChatRoomView
import chat.rocket.android.chatroom.ui.ChatRoomFragment
import chat.rocket.android.chatrooms.adapter.RoomUiModelMapper
import chat.rocket.android.dagger.module.requireCurrentServer
import chat.rocket.android.dagger.scope.PerFragment
import chat.rocket.android.db.DatabaseManager
import chat.rocket.android.db.UserDao
import chat.rocket.android.server.domain.GetCurrentUserInteractor
import chat.rocket.android.server.domain.PermissionsInteractor
import chat.rocket.android.server.domain.SettingsRepository
import chat.rocket.android.server.domain.TokenRepository
import dagger.Module
import dagger.Provides
import javax.inject.Named

/** The chat room fragment: its view, the current user and the mapper of the room itself. */
@Module
class ChatRoomFragmentModule {

    @Provides
    @PerFragment
    fun chatRoomView(frag: ChatRoomFragment): ChatRoomView = frag

    @Provides
    @PerFragment
    fun provideUserDao(manager: DatabaseManager): UserDao = manager.userDao()

    /**
     * Takes the UserDao from provideUserDao, so the interactor reads users through the same DAO as
     * the rest of the fragment.
     */
    @Provides
    @PerFragment
    fun provideGetCurrentUserInteractor(
        tokenRepository: TokenRepository,
        @Named("currentServer") serverUrl: String?,
        userDao: UserDao
    ): GetCurrentUserInteractor =
        GetCurrentUserInteractor(tokenRepository, requireCurrentServer(serverUrl), userDao)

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
