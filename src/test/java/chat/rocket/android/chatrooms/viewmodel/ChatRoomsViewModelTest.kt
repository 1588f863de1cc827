/*
 * Drives ChatRoomsViewModel through a ChatList fixture logged in against the stub server, turning
 * each asynchronous loadChatRooms into a blocking call that returns the resulting LoadingState.
 * Other clients post messages or pin a room first, so order, unread counts, last messages and
 * avatars can be checked on the rooms the fixture reads back. A second view model shares the same
 * database but points at an unreachable server, to show that a failed fetch keeps the stored
 * rooms. Logging out then gives the auth error state. The fixture is closed after each test.
 */
package chat.rocket.android.chatrooms.viewmodel

import chat.rocket.android.app.Member
import chat.rocket.android.chatrooms.ChatList
import chat.rocket.android.chatrooms.ChatList.Companion.await
import chat.rocket.android.chatrooms.domain.FetchChatRoomsInteractor
import chat.rocket.android.chatrooms.infrastructure.ChatRoomsRepository
import chat.rocket.android.server.StubServerTestRunner
import chat.rocket.core.Clients
import chat.rocket.core.RocketChatClient
import chat.rocket.core.internal.rest.chatRooms
import chat.rocket.core.internal.rest.login
import chat.rocket.core.internal.rest.logout
import chat.rocket.core.internal.rest.markAsRead
import chat.rocket.core.internal.rest.sendMessage
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The chat list's view model against the stub server, for lina (in GENERAL and PROJECTX). */
@RunWith(StubServerTestRunner::class)
class ChatRoomsViewModelTest {
    /**
     * A fresh login for each test, since JUnit builds a new instance per method.
     */
    private val list = ChatList("lina", "lina123").logIn()

    @After
    fun close() = list.close()

    /**
     * Blocks until the listener fires, then returns the state the view model settled on. The !!
     * throws if no state was posted.
     */
    private fun ChatRoomsViewModel.load(): LoadingState {
        var done = false
        loadChatRooms(object : ChatRoomsViewModel.RequestCompleteListener {
            override fun complete() {
                done = true
            }
        })
        await("the rooms") { done }
        return getLoadingState().value!!
    }

    @Test
    fun listsTheRoomsWithTheirUnreadCountsLatestActivityFirst() {
        runBlocking {
            val bob = Clients.new().apply { login("bob", "bob123") }
            val zhangwei = Clients.new().apply { login("zhangwei", "zhangwei123") }
            // Every room is marked read first, so the counts below come only from these sends: 2
            // for GENERAL and 1 for PROJECTX.
            list.client.chatRooms().forEach { list.client.markAsRead(it.id) }
            bob.sendMessage(null, "GENERAL", "first")
            bob.sendMessage(null, "GENERAL", "second")
            // Sent last, so PROJECTX has the latest activity and leads the list.
            zhangwei.sendMessage(null, "PROJECTX", "@lina 请看一下")
        }

        val state = list.viewModel.load()
        // Loaded carries the number of rooms the list now holds.
        assertEquals(LoadingState.Loaded(list.rooms().size.toLong()), state)
        // The two rooms just written to come first (other tests may have put lina in more rooms).
        val rooms = list.rooms().take(2)
        assertEquals(listOf("PROJECTX", "GENERAL"), rooms.map { it.id })
        // The server uses real names, so the rooms' full names show.
        assertEquals(listOf("项目X", "General"), rooms.map { it.name })
        assertEquals(listOf("@lina 请看一下", "second"), rooms.map { it.lastMessage })
        assertEquals(listOf("1", "2"), rooms.map { it.unread })
        assertTrue(rooms.all { it.alert })
        // Only the part before '?' is compared, so any query added to the avatar URL is ignored.
        assertEquals("https://chat.example:33000/avatar/room/GENERAL", rooms[1].avatar.substringBefore('?'))
    }

    @Test
    fun aRoomPinnedToTheTopComesFirst() {
        list.viewModel.load()
        // The room now last is chosen, so moving it to the top is a visible change.
        val last = list.rooms().last().id
        val lina = Member("lina", "lina123")
        // The same call is repeated in finally, and the test relies on that to unpin the room for
        // later tests.
        fun top() = lina.call("room.top/$last")
        top()
        try {
            list.viewModel.load()
            assertEquals(last, list.rooms().first().id)
        } finally {
            top()
        }
    }

    @Test
    fun aServerErrorIsTheErrorStateWithTheStoredRoomsStillListedAndARefusedTokenTheAuthError() {
        list.viewModel.load()
        val stored = list.rooms().size.toLong()
        // Requiring two or more rooms keeps the error check from passing on an empty store.
        assertTrue(stored >= 2)

        // The same database, fetched from a server that does not answer.
        val unreachable = RocketChatClient(OkHttpClient(), "https://chat.example:1/", "test", list.tokens, object :
            chat.rocket.common.util.PlatformLogger {
            override fun debug(s: String) {}
            override fun info(s: String) {}
            override fun warn(s: String) {}
        })
        // Shares the manager, database and mapper with the working list, so it sees the same
        // stored rooms. Only the fetch goes to the unreachable client.
        val offline = ChatRoomsViewModel(
            list.manager,
            FetchChatRoomsInteractor(unreachable, list.dbManager),
            ChatRoomsRepository(list.database.chatRoomDao()),
            list.mapper
        )
        // Error carries the stored count, and the stored rooms are still served.
        assertEquals(LoadingState.Error(stored), offline.load())
        assertEquals(stored, offline.getChatRooms().value!!.size.toLong())

        // After logout the token is refused, so the next load gives AuthError rather than Error.
        runBlocking { list.client.logout() }
        assertEquals(LoadingState.AuthError, list.viewModel.load())
    }
}
