/*
 * Tests the global search presenter against the stub server. Each test builds a SearchFixture for
 * one logged-in user, wires a MainSearchPresenter to a RecordingView, and waits through the
 * fixture's awaitUntil until the view has recorded an answer. The first test seeds a private group
 * and two messages, checks which users, rooms and messages one word returns, and checks that a
 * category search returns only that category. The second test drives the direct-room path:
 * createGroupList answers through the view's Tiaozhuan, which the test forwards to toChannel, and
 * the test checks the started chat room and the local database row.
 */
package chat.rocket.android.chatrooms.presentation

import chat.rocket.android.chatrooms.bean.IMCreateBean
import chat.rocket.android.server.StubServerTestRunner
import chat.rocket.core.internal.rest.chatRooms
import chat.rocket.core.internal.rest.sendMessage
import chat.rocket.core.model.Msgs
import chat.rocket.core.model.Rooms
import chat.rocket.core.model.Users
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.util.UUID

/** The global search and what its hits open, against the stub server. */
@RunWith(StubServerTestRunner::class)
class MainSearchPresenterTest {
    /**
     * Set by each test so close can release it; it stays null if a test fails before building one,
     * which the safe call in close allows.
     */
    private var fixture: SearchFixture? = null

    @After
    fun close() {
        // Cancels the fixture's job and closes its in-memory database, so coroutines and rows from
        // one test do not reach the next.
        fixture?.close()
    }

    /**
     * Both tests build the presenter from the same fixture objects and attach the view before any
     * call, so every showData answer is recorded.
     */
    private fun presenterFor(fixture: SearchFixture, view: RecordingView) = MainSearchPresenter(
        fixture.strategy, fixture.serverInteractor, fixture.userHelper, fixture.settingsRepository,
        fixture.dbManager, fixture.localRepository, fixture.connections
    ).apply { attachView(view) }

    @Test
    fun aWordFindsTheUserTheRoomAndTheMessageThatHoldItAndNothingElse() {
        val alice = SearchFixture("alice", "alice123", "u-alice", "Alice Smith").also { fixture = it }
        val view = RecordingView()
        val presenter = presenterFor(alice, view)
        // "Jones" is in Bob Jones's name, in a new group's name and in one new message only.
        val group = createPrivateGroup(alice, "jones-${UUID.randomUUID().toString().take(8)}", "bob")
        // The word is in capitals here, so finding this message checks that matching ignores case;
        // the PROJECTX message lacks the word and must not come back.
        runBlocking { alice.client.sendMessage(null, "GENERAL", "Ask Mr JONES about the ${UUID.randomUUID()}") }
        runBlocking { alice.client.sendMessage(null, "PROJECTX", "Nothing to see ${UUID.randomUUID()}") }

        // With "0" the answer holds all three lists; the "3" search further down returns messages
        // only, as its assertion shows.
        presenter.search("0", "Jones")
        // The presenter's answer arrives on the main looper, which awaitUntil runs; a count of 1
        // means exactly one showData per search.
        alice.awaitUntil("the results") { view.results.size == 1 }
        // Destructured in Result's component order: users, rooms, messages, then the analysed
        // words.
        val (users, rooms, msgs, analyze) = view.results.single()
        assertEquals(listOf("u-bob"), users!!.map { it.userId })
        assertEquals(listOf(group), rooms!!.map { it.roomId })
        // Each message is compared as its room id paired with the room type, "c" for the public
        // GENERAL room.
        assertEquals(listOf("GENERAL" to "c"), msgs!!.map { it.roomId to it.type })
        // The analysed words keep the query as typed, "Jones", not the message's "JONES".
        assertEquals(listOf("Jones"), analyze)

        // A category's full list (the "more" pages) holds that category only.
        presenter.search("3", "jones")
        // A size of 2 means the second search's answer has arrived after the first one's.
        alice.awaitUntil("the messages") { view.results.size == 2 }
        val (noUsers, noRooms, onlyMsgs) = view.results.last()
        // For category "3" the answer has 0 users, 0 rooms and the single GENERAL message.
        assertEquals(listOf(0, 0, 1), listOf(noUsers!!.size, noRooms!!.size, onlyMsgs!!.size))
    }

    @Test
    fun aContactOpensItsDirectRoomMadeOnceAndAGroupItsRoom() {
        val lina = SearchFixture("lina", "lina123", "u-lina", "李娜").also { fixture = it }
        val view = RecordingView()
        val presenter = presenterFor(lina, view)
        // As the search screens do: im.create, then the chat room with the room it answered.
        view.onDirectRoom = { bean, username, name, othersUserId ->
            presenter.toChannel(lina.activity, bean.room._id, username, name, othersUserId, lina.token.authToken)
        }
        // The direct room's id is the two user ids run together, "u-bob" then "u-lina".
        val direct = "u-bobu-lina"
        // The room must not exist yet, so the first pass creates it and the second can only find
        // it.
        assertTrue(runBlocking { lina.client.chatRooms() }.none { it.id == direct })

        // Two passes check that asking again reopens the same direct room and does not make a
        // second one.
        repeat(2) {
            presenter.createGroupList(lina.token.authToken, lina.token.userId, "bob", "Bob Jones", "u-bob")
            // awaitStarted takes the intent off the activity's queue, so the second pass sees its
            // own start and not the first one's.
            assertEquals(direct, lina.awaitStarted().getStringExtra("chat_room_id"))
        }
        // Exactly one room with that id exists on the server after both passes.
        assertEquals(1, runBlocking { lina.client.chatRooms() }.count { it.id == direct })
        // One local row for the direct room, under the room's own id.
        val rows = lina.dbManager.chatRoomDao().getAllSync().map { it.chatRoom }.filter { it.name == "bob" }
        assertEquals(listOf(direct to "d"), rows.map { it.id to it.type })

        // A group needs no im.create step: loadChatRoom starts the chat room for the given id
        // directly.
        presenter.loadChatRoom("PROJECTX", lina.activity)
        assertEquals("PROJECTX", lina.awaitStarted().getStringExtra("chat_room_id"))
    }

    /** A private group of the caller's with [member], made as the chat list's "+" makes it; its id. */
    private fun createPrivateGroup(fixture: SearchFixture, name: String, member: String): String {
        // Called over plain OkHttp with the caller's user id and auth token headers; URL ends in a
        // slash, so the API path is appended directly.
        val request = Request.Builder().url("${URL}api/v1/room.createPrivateGroup")
            .header("X-User-Id", fixture.token.userId).header("X-Auth-Token", fixture.token.authToken)
            .post(FormBody.Builder().add("roomName", name).add("userName", member).build())
            .build()
        OkHttpClient().newCall(request).execute().use {
            // If the answer has no group object, getJSONObject throws and the test fails here; use
            // closes the response either way.
            return JSONObject(it.body()!!.string()).getJSONObject("group").getString("_id")
        }
    }

    /**
     * Records every showData answer in order; showError throws, so any error the presenter reports
     * fails the test.
     */
    private class RecordingView : MainSearchContract.View {
        val results = mutableListOf<Result>()
        /**
         * By default it does nothing; the direct-room test replaces it so Tiaozhuan goes on to
         * toChannel.
         */
        var onDirectRoom: (IMCreateBean, String, String, String) -> Unit = { _, _, _, _ -> }

        override fun showData(userData: List<Users>?, roomsData: List<Rooms>?, msgData: List<Msgs>?, analyze: List<String>?) {
            results += Result(userData, roomsData, msgData, analyze)
        }

        override fun Tiaozhuan(mBean: IMCreateBean, username: String, name: String, othersUserId: String) =
            onDirectRoom(mBean, username, name, othersUserId)

        override fun showLoading() {}
        override fun hideLoading() {}
        override fun showError(errorMsg: String) = throw AssertionError(errorMsg)
    }

    /**
     * One showData call's four lists, each of which may be null.
     */
    private data class Result(val users: List<Users>?, val rooms: List<Rooms>?, val msgs: List<Msgs>?, val analyze: List<String>?)
}
