/*
 * Opens a chat room screen from a room id, a room list model or separate room fields. Each public
 * loadChatRoom starts a coroutine through launchUI with the shared CancelStrategy and looks the
 * room up in DatabaseManager. A stored room goes to the private suspend loadChatRoom with isLocal
 * set to true. When no stored room exists, the last two overloads build a ChatRoomEntity from the
 * given data and pass it with isLocal false. The private method finds the current user, decides
 * which room id to open (creating a direct message if needed), navigates through ScanNavigator and
 * then refreshes the stored room list.
 */
package chat.rocket.android.chatrooms.presentation

import chat.rocket.android.chatrooms.adapter.model.RoomUiModel
import chat.rocket.android.chatrooms.domain.FetchChatRoomsInteractor
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.db.DatabaseManager
import chat.rocket.android.db.model.ChatRoomEntity
import chat.rocket.android.helper.UserHelper
import chat.rocket.android.infrastructure.LocalRepository
import chat.rocket.android.server.domain.GetCurrentServerInteractor
import chat.rocket.android.server.domain.GetSettingsInteractor
import chat.rocket.android.server.domain.PermissionsInteractor
import chat.rocket.android.server.domain.RefreshPermissionsInteractor
import chat.rocket.android.server.domain.RefreshSettingsInteractor
import chat.rocket.android.server.domain.SettingsRepository
import chat.rocket.android.server.domain.SortingAndGroupingInteractor
import chat.rocket.android.server.infrastructure.ConnectionManager
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory
import chat.rocket.android.server.infrastructure.RocketChatClientFactory
import chat.rocket.android.server.presentation.CheckServerPresenter
import chat.rocket.android.util.Preference
import chat.rocket.android.util.extension.launchUI
import chat.rocket.android.util.retryDB
import chat.rocket.android.util.retryIO
import chat.rocket.android.webview.scanqrcode.ScanNavigator
import chat.rocket.common.RocketChatException
import chat.rocket.common.model.RoomType
import chat.rocket.common.model.User
import chat.rocket.common.model.roomTypeOf
import chat.rocket.core.RocketChatClient
import chat.rocket.core.internal.rest.createDirectMessage
import chat.rocket.core.internal.rest.me
import chat.rocket.core.internal.rest.show
import chat.rocket.core.model.Value
import kotlinx.coroutines.withTimeout
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Named

class ChatRoomsPresenterCopy @Inject constructor(
    private val strategy: CancelStrategy,
    private val navigator: ScanNavigator,
    private val permissions: PermissionsInteractor,
    @Named("currentServer") private val currentServer: String?,
    private val sortingAndGroupingInteractor: SortingAndGroupingInteractor,
    private val dbManager: DatabaseManager,
    manager: ConnectionManager,
    private val localRepository: LocalRepository,
    private val userHelper: UserHelper,
    settingsRepository: SettingsRepository,
    private val refreshSettingsInteractor: RefreshSettingsInteractor,
    private val refreshPermissionsInteractor: RefreshPermissionsInteractor,
    private val connectionManagerFactory: ConnectionManagerFactory,
    private val factory: RocketChatClientFactory,
    @Named("currentServer") private val currenServer: String?,
    private val settingsInteractor: GetSettingsInteractor,
    private val serverInteractor: GetCurrentServerInteractor,


) :CheckServerPresenter(strategy, factory, currenServer, settingsInteractor, serverInteractor,refreshSettingsInteractor=refreshSettingsInteractor,connectionManagerFactory = connectionManagerFactory) {
    /**
     * Stored through the Preference delegate under the key is_see_file_permission, and reads true
     * until a value is stored.
     */
    private var isSeeFilePermission by Preference(key = "is_see_file_permission", defaultValue = true)
    /**
     * Taken once from the injected ConnectionManager. The show, createDirectMessage and me calls
     * and the room refresh below all use this client.
     */
    private val client: RocketChatClient = manager.client
    /**
     * Null when there is no current server; otherwise it holds what SettingsRepository returns for
     * that server.
     */
    private val settings: Map<String, Value<Any>>? =
        currentServer?.let { settingsRepository.get(it) }

    /**
     * This overload does not retry the database read and never builds a fallback entity, so an
     * unknown id is only logged and no screen opens. Any exception is caught and logged here, so
     * callers never see a failure.
     */
    fun loadChatRoom(roomId: String) {
        launchUI(strategy) {
            try {
                val chatRoom = dbManager.getRoom(roomId)
                if (chatRoom != null) {
                    loadChatRoom(chatRoom.chatRoom, true)
                } else {
                    Timber.e("Error loading channel")
                }
            } catch (ex: Exception) {
                Timber.e(ex, "Error loading channel")
            }
        }
    }

    /**
     * If the database lacks the room, the entity is built from the UI model, with the username
     * falling back to the name. It is passed with isLocal false, so a closed direct message takes
     * the createDirectMessage branch.
     */
    fun loadChatRoom(chatRoom: RoomUiModel) {
        launchUI(strategy) {
            try {
                val room = retryDB("getRoom(${chatRoom.id}") { dbManager.getRoom(chatRoom.id) }
                if (room != null) {
                    loadChatRoom(room.chatRoom, true)
                } else {
                    val localChatRoom = ChatRoomEntity(
                        chatRoom.id,
                        "",
                        null,
                        chatRoom.type.toString(),
                        chatRoom.username ?: chatRoom.name.toString(),
                        chatRoom.name.toString(),
                        open = chatRoom.open,
                        muted = chatRoom.muted
                    )
                    loadChatRoom(localChatRoom, false)
                }
            } catch (ex: Exception) {
                Timber.e(ex, "Error loading channel")
            }
        }
    }

    /**
     * Same flow as the overload above, built from raw fields; muted is left null because no value
     * is supplied.
     */
    fun loadChatRoom(
        roomId: String,
        type: String,
        username: String,
        fullName: String,
        open: Boolean
    ) {
        launchUI(strategy) {
            try {
                val chatRoom = retryDB("getRoom($roomId") { dbManager.getRoom(roomId) }
                if (chatRoom != null) {
                    loadChatRoom(chatRoom.chatRoom, true)
                } else {
                    val localChatRoom = ChatRoomEntity(
                        roomId,
                        "",
                        null,
                        type.toString(),
                        username ?: fullName.toString(),
                        fullName.toString(),
                        open = open,
                        muted = null
                    )
                    loadChatRoom(localChatRoom, false)
                }
            } catch (ex: Exception) {
                Timber.e(ex, "Error loading channel")
            }
        }
    }
    /**
     * Built from RocketChatClientFactory for the current server while the presenter is
     * constructed.
     */
    val clientMe = factory.get(currentServer ?: "")
    /**
     * The room id to open is chosen in three cases. A room that is not a direct message, or an
     * open one, keeps its own id. A closed direct message with isLocal true is first shown via the
     * server, then keeps its id. Any other closed direct message is created on the server, and its
     * id is derived from the two user ids.
     */
    private suspend fun loadChatRoom(chatRoomEntity: ChatRoomEntity, isLocal: Boolean = false) {
        val isDirectMessage = roomTypeOf(chatRoomEntity.type) is RoomType.DirectMessage
        // With no user, or with a user lacking a username, the method returns without navigating
        // or refreshing.
        val currentUser = getCurrentUser()?.takeIf { it.username != null } ?: return
        val openChat = if (!isDirectMessage || chatRoomEntity.open) {
            chatRoomEntity.id
        } else if (isLocal) {
            // The result of show is discarded; only the call's success matters before the stored
            // id is used.
            retryIO {
                client.show(chatRoomEntity.id, roomTypeOf("d"))
            }
            chatRoomEntity.id
        } else {
            // A failure inside the block is logged and rethrown, so no room is opened when the
            // direct message could not be created.
            retryIO(description = "createDirectMessage(${chatRoomEntity.name})") {
                // Give up after 10 seconds
                withTimeout(10_000) {
                    try {
                        client.createDirectMessage(chatRoomEntity.name)
                    } catch (ex: Exception) {
                        Timber.e(ex)
                        throw ex
                    }
                }
            }

            // Direct message room id: both ids sorted and joined
            val ids = mutableListOf(currentUser.id, chatRoomEntity.id)
            // Example: current user id u2 and entity id u1 sort to [u1, u2], giving u1u2, so both
            // users derive the same id whatever order they come in.
            ids.sort()
            ids.joinToString("")
        }

        // Navigation happens before the refresh. A missing lastSeen is sent as -1, and every
        // direct message counts as created by the current user.
        navigator.toChatRoomtwo(
            chatRoomId = openChat,
            roomName = chatRoomEntity.name,
            roomType = chatRoomEntity.type,
            isReadOnly = chatRoomEntity.readonly ?: false,
            chatRoomLastSeen = chatRoomEntity.lastSeen ?: -1,
            isChatRoomOpen = chatRoomEntity.open,
            isCreator = chatRoomEntity.ownerId == currentUser.id || isDirectMessage,
            isFavorite = chatRoomEntity.favorite ?: false,
            userId = if (chatRoomEntity.type == "p") {
                // For rooms of type p, the user id comes from the local repository instead of from
                // the entity.
                localRepository.get("_chatrooms_userid")
            } else {
                chatRoomEntity.userId.toString()
            }.toString(),
            authToken = localRepository.get("_chatrooms_token").toString(),
            isSetTopMessage = chatRoomEntity.isSetTopMessage(),

            )

        // Rebuilt on each call with the same client and database. A failure here reaches the
        // caller's try block and is only logged, after the screen has already opened.
        val interactor = FetchChatRoomsInteractor(client, dbManager)
        interactor.refreshChatRooms()
    }

    private suspend fun getCurrentUser(): User? {
        // A user already known to UserHelper is returned without any network call.
        userHelper.user()?.let { return it }

        try {
            val myself = retryIO { client.me() }
            val user = with(myself) {
                User(
                    id = id,
                    username = username,
                    name = name,
                    status = status,
                    utcOffset = utcOffset,
                    active = null,
                    roles = roles
                )
            }
            // The fetched user is saved only when a current server is known. It is still returned
            // either way.
            currentServer?.let { localRepository.saveCurrentUser(it, user) }
            return user
        } catch (ex: RocketChatException) {
            // Only RocketChatException is caught and turns into a null result; other exceptions
            // reach the calling loadChatRoom.
            Timber.e(ex)
        }
        return null
    }
}
