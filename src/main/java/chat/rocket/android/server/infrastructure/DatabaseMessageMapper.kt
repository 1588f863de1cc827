/*
 * Rebuilds a domain Message from one stored MessageEntity. map() runs on the IO dispatcher because
 * it looks up the sender and the editor in the users table synchronously. Each non-null id costs
 * one query, so a message with both a sender and an editor makes two. Scalar columns are copied as
 * they are, and the stored type code becomes a message type again only when present.
 */
package chat.rocket.android.server.infrastructure

import chat.rocket.android.db.DatabaseManager
import chat.rocket.android.db.model.MessageEntity
import chat.rocket.common.model.SimpleUser
import chat.rocket.core.model.Message
import chat.rocket.core.model.messageTypeOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Turns stored message rows back into messages, with their sender and editor read from the users table. */
class DatabaseMessageMapper(private val dbManager: DatabaseManager) {

    suspend fun map(message: MessageEntity): Message = withContext(Dispatchers.IO) {
        with(message) {
            // The field list mirrors Message.toEntity() in DatabaseMessagesRepository, and a field
            // added on one side only is lost on the round trip.
            Message(
                id = id,
                roomId = roomId,
                message = this.message,
                timestamp = timestamp,
                sender = user(senderId),
                updatedAt = updatedAt,
                editedAt = editedAt,
                editedBy = user(editedBy),
                senderAlias = senderAlias,
                avatar = avatar,
                type = type?.let { messageTypeOf(it) },
                groupable = groupable,
                parseUrls = parseUrls,
                pinned = pinned,
                role = role,
                synced = synced,
                unread = unread,
                readStatus = readStatus,
                remindRoomId = remindRoomId,
                remindRoomFname = remindRoomFname,
                universalJson = universalJson,
                gotRedPacket = gotRedPacket,
                isRemoved = isRemoved
            )
        }
    }

    /**
     * Returns null only when id is null. A user id with no row in the users table still yields a
     * SimpleUser that holds just the id, with username, name and fname null, so the message keeps
     * the reference even before its user is stored.
     */
    private fun user(id: String?): SimpleUser? = id?.let {
        val user = dbManager.userDao().getUser(it)
        SimpleUser(it, user?.username, user?.name, user?.fname)
    }
}
