/*
 * refreshChatRooms fetches the room list once through retryIO, derives the users the rooms refer
 * to, and writes users and rooms together in one insertOrReplaceRooms call, with the two private
 * toEntity extensions doing the mapping. As a suspend function it must be called from a coroutine.
 */
package chat.rocket.android.chatrooms.domain

import chat.rocket.android.db.DatabaseManager
import chat.rocket.android.db.model.ChatRoomEntity
import chat.rocket.android.db.model.UserEntity
import chat.rocket.android.util.retryIO
import chat.rocket.common.model.SimpleUser
import chat.rocket.core.RocketChatClient
import chat.rocket.core.internal.rest.chatRooms
import chat.rocket.core.model.ChatRoom

/** Brings the user's rooms, with their subscriptions, from the server into the database. */
class FetchChatRoomsInteractor(
    private val client: RocketChatClient,
    private val dbManager: DatabaseManager
) {

    suspend fun refreshChatRooms() {
        // If this call throws, the method stops before the database is touched.
        val rooms = retryIO("chatRooms()") { client.chatRooms() }
        // The users the rooms point to (owner, last message's author) are stored with them.
        val users = rooms.flatMap { listOfNotNull(it.user, it.lastMessage?.sender) }
            .mapNotNull { it.toEntity() }
            .distinctBy { it.id }
        // Users with a null id are already dropped here, and duplicates keep their first
        // occurrence: two rooms owned by u1, with last senders u2 and u1, yield users u1 and u2.
        dbManager.insertOrReplaceRooms(users, rooms.map { it.toEntity() })
    }

    /**
     * Returns null when the user has no id, which is how mapNotNull above drops that user; only
     * username, name and fname are carried over.
     */
    private fun SimpleUser.toEntity(): UserEntity? =
        id?.let { UserEntity(it, username = username, name = name, fname = fname) }

    /**
     * The type is stored in string form, ownerId is null when the room has no user, and fname
     * repeats fullname, not name.
     */
    private fun ChatRoom.toEntity() = ChatRoomEntity(
        id = id,
        subscriptionId = subscriptionId,
        parentId = parentId,
        type = type.toString(),
        name = name,
        fullname = fullname,
        userId = userId,
        ownerId = user?.id,
        readonly = ro,
        isDefault = isDefault,
        favorite = favorite,
        topic = topic,
        announcement = announcement,
        description = description,
        open = open,
        alert = alert,
        unread = unread,
        userMentions = userMentions,
        groupMentions = groupMentions,
        updatedAt = updatedAt,
        timestamp = timestamp,
        lastSeen = lastSeen,
        lastMessageText = lastMessage?.message,
        lastMessageUserId = lastMessage?.sender?.id,
        lastMessageTimestamp = lastMessage?.timestamp,
        fname = fullname,
        broadcast = broadcast,
        isSetTopMessage = isSetTopMessage
    )
}
