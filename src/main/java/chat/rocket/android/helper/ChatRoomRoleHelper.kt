package chat.rocket.android.helper

import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.db.DatabaseManager
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory
import chat.rocket.common.model.SimpleUser
import chat.rocket.core.internal.rest.chatRooms
import chat.rocket.core.model.ChatRoomRole
import javax.inject.Inject
import javax.inject.Named

/**
 * The roles users have in a room. [strategy] is part of the injected constructor; the helper
 * starts no coroutine of its own.
 */
class ChatRoomRoleHelper @Inject constructor(
    private val dbManager: DatabaseManager,
    @Suppress("UNUSED_PARAMETER") strategy: CancelStrategy,
    @Named("currentServer") private val currentServer: String?,
    private val connectionManagerFactory: ConnectionManagerFactory
) {

    /** The room's roles as the stored room tells them: its owner has `owner`. */
    suspend fun getChatRoles(roomId: String): List<ChatRoomRole> {
        val ownerId = dbManager.getRoom(roomId)?.chatRoom?.ownerId ?: return emptyList()
        return listOf(ChatRoomRole(ownerId, roomId, SimpleUser(ownerId, null, null), listOf(OWNER)))
    }

    /** The logged-in user's roles in the room, from the user's subscription to it on the server. */
    suspend fun currentUserRoles(roomId: String): List<String> {
        val server = currentServer ?: return emptyList()
        val client = connectionManagerFactory.create(server).client
        return client.chatRooms().firstOrNull { it.id == roomId }?.roles.orEmpty()
    }

    private companion object {
        const val OWNER = "owner"
    }
}
