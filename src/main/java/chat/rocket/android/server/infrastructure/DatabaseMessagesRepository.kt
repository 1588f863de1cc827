/*
 * Implements MessagesRepository on the local database, storing messages by id and one last-sync
 * time per room. Reads go through messageDao on the IO dispatcher and are turned back into Message
 * by DatabaseMessageMapper. Writes go through insertOrReplaceMessages together with the users the
 * messages refer to, so the mapper can later find sender and editor names. Message.toEntity() and
 * the mapper must list the same fields.
 */
package chat.rocket.android.server.infrastructure

import chat.rocket.android.db.DatabaseManager
import chat.rocket.android.db.model.MessageEntity
import chat.rocket.android.db.model.MessagesSync
import chat.rocket.android.db.model.UserEntity
import chat.rocket.android.server.domain.MessagesRepository
import chat.rocket.common.model.SimpleUser
import chat.rocket.core.model.Message
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The messages in the server's database: the message rows with their senders and editors. The
 * attachments, urls, reactions and the rest are not stored: a message read back has none.
 */
class DatabaseMessagesRepository(
    private val dbManager: DatabaseManager,
    private val mapper: DatabaseMessageMapper
) : MessagesRepository {

    /**
     * The query runs on IO, and the mapping happens after that context returns; map() switches to
     * IO again for its user lookups. A missing id gives null without any user query.
     */
    override suspend fun getById(id: String): Message? = withContext(Dispatchers.IO) {
        dbManager.messageDao().getMessageById(id)
    }?.let { mapper.map(it) }

    /**
     * A single save is a one-element batch, so it also stores the sender and editor rows.
     */
    override suspend fun save(message: Message) = saveAll(listOf(message))

    override suspend fun saveAll(messages: List<Message>) {
        // Collects the sender and editor of every message and drops users without an id. It then
        // keeps the first user for each id. Example: messages sent by a and b, where one is edited
        // by a, give users [a, b].
        val users = messages.flatMap { listOfNotNull(it.sender?.toEntity(), it.editedBy?.toEntity()) }
            .distinctBy { it.id }
        dbManager.insertOrReplaceMessages(users, messages.map { it.toEntity() })
    }

    override suspend fun removeById(id: String) = withContext(Dispatchers.IO) {
        dbManager.messageDao().delete(id)
    }

    override suspend fun getLastSyncDate(roomId: String): Long? = withContext(Dispatchers.IO) {
        // Null when the room has no sync row; otherwise the time in milliseconds last given to
        // saveLastSyncDate.
        dbManager.messageDao().getLastSync(roomId)?.timestamp
    }

    override suspend fun saveLastSyncDate(roomId: String, timeMillis: Long) = withContext(Dispatchers.IO) {
        dbManager.messageDao().saveLastSync(MessagesSync(roomId, timeMillis))
    }

    /**
     * A user without an id has nothing to key a row on, so it yields null and listOfNotNull leaves
     * it out of the save.
     */
    private fun SimpleUser.toEntity(): UserEntity? = id?.let { UserEntity(it, username, name, fname) }

    /**
     * Keeps only the ids of the sender and editor, because their names travel in separate user
     * rows. The message type is stored by its code, which the mapper turns back with
     * messageTypeOf.
     */
    private fun Message.toEntity() = MessageEntity(
        id = id,
        roomId = roomId,
        message = message,
        timestamp = timestamp,
        senderId = sender?.id,
        updatedAt = updatedAt,
        editedAt = editedAt,
        editedBy = editedBy?.id,
        senderAlias = senderAlias,
        avatar = avatar,
        type = type?.code,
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
