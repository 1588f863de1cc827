package chat.rocket.android.server.domain

import chat.rocket.core.model.Message

/** The messages kept on the device, and up to when each room's history has been fetched. */
interface MessagesRepository {
    suspend fun getById(id: String): Message?
    suspend fun save(message: Message)
    suspend fun saveAll(messages: List<Message>)
    suspend fun removeById(id: String)
    /** The timestamp of the newest message fetched for the room; null before the first fetch. */
    suspend fun getLastSyncDate(roomId: String): Long?
    suspend fun saveLastSyncDate(roomId: String, timeMillis: Long)
}
