package chat.rocket.android.db

import androidx.room.Room
import chat.rocket.android.db.model.ChatRoomEntity
import chat.rocket.android.db.model.MessageEntity
import chat.rocket.android.db.model.UserEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The database of one server, on Robolectric's SQLite with RCDatabase_Impl's own schema. */
@RunWith(RobolectricTestRunner::class)
class DatabaseManagerTest {
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RCDatabase::class.java)
        .allowMainThreadQueries()
        .build()
    private val manager = DatabaseManager(database)

    @After
    fun close() = database.close()

    private fun room(id: String, lastMessageTimestamp: Long?, updatedAt: Long?) =
        ChatRoomEntity(id, "sub-$id", null, "c", "room-$id", lastMessageTimestamp = lastMessageTimestamp,
            updatedAt = updatedAt)

    @Test
    fun storesARoomWithItsLastMessageAndReadsItBack() = runBlocking {
        val alice = UserEntity("u1", "alice", "Alice", status = "online", utcOffset = 8f)
        val room = ChatRoomEntity("r1", "s1", null, "d", "alice", "Alice", userId = "u1", favorite = true,
            unread = 3, lastMessageText = "hello", lastMessageUserId = "u1", lastMessageTimestamp = 1700L,
            muted = "bob", isSetTopMessage = true)
        manager.insertOrReplaceRooms(listOf(alice), listOf(room))
        // Stored again, alice is replaced while the room still points to her.
        val message = MessageEntity("m1", "r1", "hello", 1700L, senderId = "u1", unread = true)
        manager.insertOrReplaceMessages(listOf(alice), listOf(message))

        assertEquals(room, manager.getRoom("r1")?.chatRoom)
        assertEquals(null, manager.getRoom("r2"))
        assertEquals(message, manager.messageDao().getMessageById("m1"))
    }

    @Test
    fun recentRoomsComeLatestFirstThirtyAtATime() = runBlocking {
        // Room i was last active at i * 10: by its last message when i is even (its update is
        // older), by its update when i is odd (it has no message).
        val rooms = (1..31).map {
            if (it % 2 == 0) room("r$it", it * 10L, 5L) else room("r$it", null, it * 10L)
        } + room("never", null, null)
        manager.insertOrReplaceRooms(emptyList(), rooms.shuffled())

        val firstPage = manager.chatRoomDao().getRecentRooms(0).map { it.chatRoom.id }
        val secondPage = manager.chatRoomDao().getRecentRooms(30).map { it.chatRoom.id }
        assertEquals((31 downTo 2).map { "r$it" }, firstPage)
        assertEquals(listOf("r1", "never"), secondPage)
    }
}
