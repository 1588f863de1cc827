package chat.rocket.android.chatrooms.presentation

import chat.rocket.android.chatroom.ui.chatRoomllIntent
import chat.rocket.android.chatrooms.adapter.model.RoomUiModel
import chat.rocket.android.chatrooms.domain.FetchChatRoomsInteractor
import chat.rocket.android.chatrooms.ui.CreateChatRoomsActivity
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.db.DatabaseManager
import chat.rocket.android.db.model.ChatRoomEntity
import chat.rocket.android.helper.UserHelper
import chat.rocket.android.infrastructure.LocalRepository
import chat.rocket.android.main.presentation.MainNavigator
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
import chat.rocket.android.util.Preference
import chat.rocket.android.util.extension.launchUI
import chat.rocket.android.util.retryIO
import chat.rocket.common.RocketChatException
import chat.rocket.common.model.RoomType
import chat.rocket.common.model.User
import chat.rocket.common.model.roomTypeOf
import chat.rocket.core.RocketChatClient
import chat.rocket.core.internal.rest.me
import chat.rocket.core.internal.rest.show
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Named

/**
 * The chat list tab: opens a room (reopening or creating a direct message that is not open), keeps
 * the realtime subscriptions that tell the list to refresh, counts the unread messages, reconnects,
 * starts the creation of a group. The bodies of several members are in the extension files of this
 * package (loadChatRoomOrCreate, loadChatRoomByValues, createDirectMessageWithTimeout,
 * SubscribeRoomMessagesScope and its steps).
 */
class ChatRoomsPresenter @Inject constructor(
    internal val view: ChatRoomsView,
    internal val strategy: CancelStrategy,
    private val navigator: MainNavigator,
    private val permissions: PermissionsInteractor,
    @Named("currentServer") private val currenServer: String?,
    private val sortingAndGroupingInteractor: SortingAndGroupingInteractor,
    internal val dbManager: DatabaseManager,
    private val manager: ConnectionManager,
    private val localRepository: LocalRepository,
    private val userHelper: UserHelper,
    private val settingsRepository: SettingsRepository,
    private val refreshSettingsInteractor: RefreshSettingsInteractor,
    private val refreshPermissionsInteractor: RefreshPermissionsInteractor,
    private val connectionManagerFactory: ConnectionManagerFactory,
    private val factory: RocketChatClientFactory,
    @Named("currentServer") private val currentServer: String?,
    private val settingsInteractor: GetSettingsInteractor,
    private val serverInteractor: GetCurrentServerInteractor
) {
    internal val client: RocketChatClient = manager.client
    private var isSeeFilePermission by Preference(key = "is_see_file_permission", defaultValue = true)
    private var isShowWatermark by Preference(key = "isShowWatermark", defaultValue = false)
    private var subscriptions: Job? = null

    /** The unread messages of all the stored rooms, as last counted by [getMsgSum]. */
    var msgSum: Long = 0
        private set

    fun loadChatRoom(chatRoom: RoomUiModel) {
        launchUI(strategy) { loadChatRoomOrCreate(chatRoom) }
    }

    fun loadChatRoom(roomId: String, type: String, username: String?, fullName: String?, open: Boolean) {
        launchUI(strategy) { loadChatRoomByValues(roomId, type, username, fullName, open) }
    }

    /** Opens the stored room named [name] (the room of a deep link); nothing when no such room is stored. */
    fun loadChatRoomNamed(name: String) {
        launchUI(strategy) {
            val room = withContext(Dispatchers.IO) {
                dbManager.chatRoomDao().getAllSync().firstOrNull { it.chatRoom.name == name }
            }
            room?.let { loadChatRoom(it.chatRoom, true) }
        }
    }

    /**
     * Opens the chat room of [chatRoomEntity]. A direct message that is not open is shown again
     * when it is stored ([isLocal]), else created; its id is then both users' ids sorted and joined.
     */
    internal suspend fun loadChatRoom(chatRoomEntity: ChatRoomEntity, isLocal: Boolean = false) {
        val isDirectMessage = roomTypeOf(chatRoomEntity.type) is RoomType.DirectMessage
        // Without a current user who has a username, nothing is opened.
        val currentUser = getCurrentUser()?.takeIf { it.username != null } ?: return
        val openChat = if (!isDirectMessage || chatRoomEntity.open) {
            chatRoomEntity.id
        } else if (isLocal) {
            retryIO { client.show(chatRoomEntity.id, roomTypeOf("d")) }
            chatRoomEntity.id
        } else {
            retryIO(description = "createDirectMessage(${chatRoomEntity.name})") {
                createDirectMessageWithTimeout(chatRoomEntity)
            }
            listOf(currentUser.id, chatRoomEntity.id).sorted().joinToString("")
        }

        val activity = navigator.activity
        activity.startActivity(
            activity.chatRoomllIntent(
                openChat,
                chatRoomEntity.name,
                chatRoomEntity.type,
                chatRoomEntity.readonly ?: false,
                chatRoomEntity.lastSeen ?: -1,
                chatRoomEntity.open,
                chatRoomEntity.ownerId == currentUser.id || isDirectMessage,
                chatRoomEntity.favorite ?: false,
                if (chatRoomEntity.type == "p") {
                    localRepository.get(LocalRepository.USER_ID_KEY)
                } else {
                    chatRoomEntity.userId
                }.toString(),
                localRepository.get(LocalRepository.TOKEN_KEY).toString(),
                isSetTop = chatRoomEntity.isSetTopMessage
            )
        )

        FetchChatRoomsInteractor(client, dbManager).refreshChatRooms()
    }

    /** Starts the realtime subscriptions of the list once (see SubscribeRoomMessagesScope); later calls do nothing while they run. */
    fun refreshRoomsMessages() {
        if (subscriptions?.isActive == true) return
        subscriptions = SubscribeRoomMessagesScope(this)(CoroutineScope(Dispatchers.IO + strategy.jobs))
    }

    /** Counts the unread messages of the stored rooms into [msgSum] and has the view show them. */
    fun getMsgSum() {
        launchUI(strategy) {
            msgSum = withContext(Dispatchers.IO) {
                dbManager.chatRoomDao().getAllSync().sumOf { it.chatRoom.unread }
            }
            view.setUnRead()
        }
    }

    fun reConnect() {
        manager.connect()
    }

    /** Opens the member picker of a new group as the logged-in user. */
    fun toCreateGroup() {
        CreateChatRoomsActivity.newInstance(
            navigator.activity,
            localRepository.get(LocalRepository.TOKEN_KEY).orEmpty(),
            localRepository.get(LocalRepository.USER_ID_KEY).orEmpty(),
            userHelper.username().orEmpty()
        )
    }

    /** Reads again whether the user may see files (their file_access preference; allowed unless 0). */
    fun isSeeFilePermission() {
        launchUI(strategy) {
            try {
                val myself = retryIO("me()") { client.me() }
                isSeeFilePermission = myself.settings?.preferences?.file_access != 0
                isShowWatermark = myself.settings?.preferences?.watermark == 1
            } catch (ex: RocketChatException) {
                Timber.e(ex)
            }
        }
    }

    private suspend fun getCurrentUser(): User? {
        userHelper.user()?.let { return it }
        try {
            val myself = retryIO { client.me() }
            val user = User(
                id = myself.id,
                username = myself.username,
                name = myself.name,
                status = myself.status,
                utcOffset = myself.utcOffset,
                active = null,
                roles = myself.roles
            )
            currentServer?.let { localRepository.saveCurrentUser(it, user) }
            return user
        } catch (ex: RocketChatException) {
            Timber.e(ex)
        }
        return null
    }
}
