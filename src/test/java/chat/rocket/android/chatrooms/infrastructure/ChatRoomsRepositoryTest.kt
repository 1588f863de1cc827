/*
 * Writes five rooms straight into the database and reads them back through ChatRoomsRepository
 * under each Query kind. The ordering rules are checked from the DAO alone. The ChatList only
 * supplies the database and is closed after the test.
 */
package chat.rocket.android.chatrooms.infrastructure

import chat.rocket.android.chatrooms.ChatList
import chat.rocket.android.chatrooms.viewmodel.Query
import chat.rocket.android.db.model.ChatRoomEntity
import chat.rocket.android.server.StubServerTestRunner
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The order of the chat list, from stored rooms alone. */
@RunWith(StubServerTestRunner::class)
class ChatRoomsRepositoryTest {
    private val list = ChatList("nobody", "-")
    private val repository = ChatRoomsRepository(list.database.chatRoomDao())

    @After
    fun close() = list.close()

    private fun room(id: String, lastMessageAt: Long?, updatedAt: Long?, unread: Long = 0, type: String = "c") =
        ChatRoomEntity(id, "sub-$id", null, type, "name-$id", "Full $id", unread = unread,
            lastMessageTimestamp = lastMessageAt, updatedAt = updatedAt)

    @Test
    fun latestActivityFirstRoomsWithoutAnyLastThenByNameUnreadFirstOrSearched() {
        runBlocking {
            // Worked order for ByActivity: d and e both have a last message at 40, and the tie
            // puts d first. b falls back to its update time of 30. a counts its last message at
            // 10, even though it was updated at 50. c has neither time, so it comes last.
            list.dbManager.insertOrReplaceRooms(emptyList(), listOf(
                room("a", lastMessageAt = 10, updatedAt = 50),
                room("b", lastMessageAt = null, updatedAt = 30),
                room("c", lastMessageAt = null, updatedAt = null, unread = 2),
                room("d", lastMessageAt = 40, updatedAt = 5),
                room("e", lastMessageAt = 40, updatedAt = 1)
            ))
        }
        fun ids(query: Query) = repository.getChatRooms(query).map { it.chatRoom.id }

        // The last message's time, else the update's; ties by id.
        assertEquals(listOf("d", "e", "b", "a", "c"), ids(Query.ByActivity()))
        // With unreadOnTop, c (2 unread) moves ahead of everything; the other rooms keep their
        // activity order.
        assertEquals(listOf("c", "d", "e", "b", "a"), ids(Query.ByActivity(unreadOnTop = true)))
        assertEquals(listOf("a", "b", "c", "d", "e"), ids(Query.ByName()))
        // A search matches the full name regardless of case ("FULL d" finds Full d), and it
        // matches the name too. The two result lists are joined into one for a single assertion.
        assertEquals(listOf("d", "b"), ids(Query.Search("FULL d")) + ids(Query.Search("name-b")))
    }
}
