package chat.rocket.android.db

import chat.rocket.android.db.model.ChatRoom
import chat.rocket.android.db.model.ChatRoomEntity
import chat.rocket.android.db.model.MessageEntity
import chat.rocket.android.db.model.UserEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The local database of one server. The DAOs run on the caller's thread; the suspending members
 * move to the IO dispatcher, so the callers may use them from the main thread.
 *
 * Rooms and messages point to users, so the users they name are stored with them, first and in the
 * same transaction.
 */
class DatabaseManager(private val database: RCDatabase) {

    fun chatRoomDao(): ChatRoomDao = database.chatRoomDao()

    fun userDao(): UserDao = database.userDao()

    fun messageDao(): MessageDao = database.messageDao()

    suspend fun getRoom(id: String): ChatRoom? = withContext(Dispatchers.IO) {
        chatRoomDao().getSync(id)
    }

    /** Stores the room; a stored room with the same id or subscriptionId is replaced. */
    suspend fun insertOrReplaceRoom(room: ChatRoomEntity) = withContext(Dispatchers.IO) {
        chatRoomDao().insertOrReplace(room)
    }

    /** Stores the rooms fetched from the server with the users they name. */
    suspend fun insertOrReplaceRooms(users: List<UserEntity>, rooms: List<ChatRoomEntity>) =
        withContext(Dispatchers.IO) {
            database.runInTransaction(Runnable {
                userDao().insertOrReplace(users)
                chatRoomDao().insertOrReplace(rooms)
            })
        }

    /** Stores the messages fetched from the server with their senders and editors. */
    suspend fun insertOrReplaceMessages(users: List<UserEntity>, messages: List<MessageEntity>) =
        withContext(Dispatchers.IO) {
            database.runInTransaction(Runnable {
                userDao().insertOrReplace(users)
                messageDao().insertOrReplace(messages)
            })
        }
}
