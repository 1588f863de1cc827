/*
 * Maps stored rooms through the chat list's mapper and checks what a row shows: the unread badge,
 * the missing date, the name, username and avatar of direct and other rooms, and the switch to
 * full names once the server setting asks for them. Each test builds its own ChatList and closes
 * it afterwards.
 */
package chat.rocket.android.chatrooms.adapter

import chat.rocket.android.chatrooms.ChatList
import chat.rocket.android.db.model.ChatRoom
import chat.rocket.android.db.model.ChatRoomEntity
import chat.rocket.android.server.StubServerTestRunner
import chat.rocket.android.server.domain.USE_REALNAME
import chat.rocket.core.model.Value
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** What a row of the chat list shows. */
@RunWith(StubServerTestRunner::class)
class RoomUiModelMapperTest {
    private val list = ChatList("nobody", "-")

    @After
    fun close() = list.close()

    /**
     * Builds a room whose subscription id, name and full name are made from its id; for example,
     * room("r", 1, 1, 5) is channel r, named name-r and Full r, with 5 unread.
     */
    private fun room(id: String, lastMessageAt: Long?, updatedAt: Long?, unread: Long = 0, type: String = "c") =
        ChatRoomEntity(id, "sub-$id", null, type, "name-$id", "Full $id", unread = unread,
            lastMessageTimestamp = lastMessageAt, updatedAt = updatedAt)

    @Test
    fun aRowShowsTheUnreadCountUpTo99TheFullNameWhenTheServerUsesRealNamesAndTheRightAvatar() {
        fun row(entity: ChatRoomEntity) = list.mapper.map(ChatRoom(entity))

        // Zero unread gives no badge, counts up to 99 show as they are, and 120 shows as 99+.
        assertEquals(listOf(null, "5", "99", "99+"), listOf(0L, 5L, 99L, 120L).map { row(room("r", 1, 1, it)).unread })
        assertEquals(null, row(room("r", null, null)).date)

        val direct = ChatRoomEntity("u-au-b", "s", null, "d", "bob", "Bob Jones")
        assertEquals("bob", row(direct).name)
        assertEquals("bob", row(direct).username)
        assertEquals("https://chat.example:33000/avatar/bob", row(direct).avatar)
        assertEquals("https://chat.example:33000/avatar/room/r", row(room("r", 1, 1)).avatar)

        // Saving USE_REALNAME under the list's URL makes the next mapping of the same direct room
        // use its full name instead of its username.
        list.settingsRepository.save(ChatList.URL, mapOf(USE_REALNAME to Value<Any>(true)))
        assertEquals("Bob Jones", row(direct).name)
    }
}
