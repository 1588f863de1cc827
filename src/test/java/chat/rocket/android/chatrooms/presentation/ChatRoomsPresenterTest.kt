/*
 * Runs ChatRoomsPresenter for alice against the stub server and checks the rooms that ChatList's
 * view model holds. It covers unread counts rising from live messages, a closed direct room
 * reopened when tapped, and a group leaving the list after a kick. Live updates arrive as
 * InsertAndRefreshHomeEvent on EventBus. Refresher stands in for the fragment and reloads the
 * rooms when an event comes. Tests that need live updates register it, connect the manager and
 * call refreshRoomsMessages before acting.
 */
package chat.rocket.android.chatrooms.presentation

import chat.rocket.android.app.Member
import chat.rocket.android.chatrooms.ChatList
import chat.rocket.android.chatrooms.ChatList.Companion.await
import chat.rocket.android.chatrooms.ui.InsertAndRefreshHomeEvent
import chat.rocket.android.server.StubServerTestRunner
import chat.rocket.core.Clients
import chat.rocket.core.internal.rest.chatRooms
import chat.rocket.core.internal.rest.login
import chat.rocket.core.internal.rest.markAsRead
import chat.rocket.core.internal.rest.sendMessage
import chat.rocket.core.internal.rest.setDirectMessageOpen
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The tab's presenter for alice (owner of GENERAL, in PROJECTX, direct room with zhangwei) against the stub server. */
@RunWith(StubServerTestRunner::class)
class ChatRoomsPresenterTest {
    private val list = ChatList("alice", "alice123").logIn()
    private val view = RecordingView()
    private val activity = ChatList.activity()
    private val presenter = list.presenter(view, activity)

    /** What the fragment does on the presenter's event: the list is fetched again. */
    inner class Refresher {
        // Number of events heard; the polling loop in the first test stops sending once this is
        // above zero.
        var events = 0

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun on(event: InsertAndRefreshHomeEvent) {
            events++
            list.viewModel.loadChatRooms()
        }
    }

    private val refresher = Refresher()

    @After
    fun close() {
        // Guarded because only two of the tests register the refresher.
        if (EventBus.getDefault().isRegistered(refresher)) EventBus.getDefault().unregister(refresher)
        list.close()
    }

    /**
     * Asks the view model for the rooms and waits until at least one is listed.
     */
    private fun loaded() {
        list.viewModel.loadChatRooms()
        await("the rooms") { list.rooms().isNotEmpty() }
    }

    @Test
    fun aMessageFromAnotherUserRaisesTheRoomsUnreadCountAndMovesItUp() {
        val bob = Clients.new()
        // Set-up: zhangwei posts to PROJECTX so it becomes the latest room, then every room of
        // alice is marked read. Any unread count seen later can then come only from bob.
        runBlocking {
            bob.login("bob", "bob123")
            Clients.new().apply { login("zhangwei", "zhangwei123") }.sendMessage(null, "PROJECTX", "进度如何？")
            list.client.chatRooms().forEach { list.client.markAsRead(it.id) }
        }
        loaded()
        assertEquals("PROJECTX", list.rooms().first().id)

        EventBus.getDefault().register(refresher)
        list.manager.connect()
        presenter.refreshRoomsMessages()
        // The subscription may not be on the server yet: bob writes every half second until the list hears of it.
        var sent = 0
        var nextPost = 0L
        // For example, if the subscription takes effect just before bob's second post, sent is 2
        // when the loop stops. The next checks then expect GENERAL on top with unread "2" and last
        // message "hello 2".
        await("the list to hear of bob's messages") {
            if (refresher.events == 0 && System.currentTimeMillis() >= nextPost) {
                runBlocking { bob.sendMessage(null, "GENERAL", "hello ${++sent}") }
                nextPost = System.currentTimeMillis() + 500
            }
            refresher.events > 0
        }
        await("GENERAL on top with its unread count") {
            list.rooms().firstOrNull()?.let { it.id == "GENERAL" && it.unread == sent.toString() } == true
        }
        assertEquals("hello $sent", list.rooms().first().lastMessage)

        // getMsgSum reports through setUnRead on the view. The sum is expected to equal bob's
        // message count, since those are alice's only unread messages.
        presenter.getMsgSum()
        await("the unread sum") { "setUnRead" in view.calls }
        assertEquals(sent.toLong(), presenter.msgSum)
    }

    @Test
    fun aClosedDirectRoomIsShownAgainWhenOpened() {
        // Closes the direct room on the server first, so the list holds it with open false.
        runBlocking { list.client.setDirectMessageOpen("u-aliceu-zhangwei", false) }
        loaded()
        val rooms = list.rooms().associateBy { it.id }

        val direct = rooms.getValue("u-aliceu-zhangwei")
        assertEquals(false, direct.open)
        // Opening it starts the chat activity with the room's id and type, and with the creator
        // flag set for alice; afterwards the server lists the room as open again.
        presenter.loadChatRoom(direct)
        await("the direct room") { shadowOf(activity).peekNextStartedActivity() != null }
        with(shadowOf(activity).nextStartedActivity) {
            assertEquals("u-aliceu-zhangwei", getStringExtra("chat_room_id"))
            assertEquals("d", getStringExtra("chat_room_type"))
            assertTrue(getBooleanExtra("is_chat_room_creator", false))
        }
        assertTrue(runBlocking { list.client.chatRooms() }.first { it.id == "u-aliceu-zhangwei" }.open)
    }

    @Test
    fun aGroupTheUserIsRemovedFromLeavesTheList() {
        val bob = Member("bob", "bob123")
        EventBus.getDefault().register(refresher)
        list.manager.connect()
        presenter.refreshRoomsMessages()
        // Bob, through Member, creates a private group with alice in it. The returned group's id
        // is what the list is watched for.
        val id = JSONObject(bob.call("room.createPrivateGroup", JSONObject().put("roomName", "Left ${System.nanoTime()}").put("userName", "alice")))
            .getJSONObject("group").getString("_id")
        loaded()
        await("the new group") { list.rooms().any { it.id == id } }

        // Nothing in this test reloads the list after the kick, so the group can leave it only
        // through the event that Refresher handles.
        bob.call("groups.kicks", JSONObject().put("roomId", id).put("userIds", "u-alice"))
        await("the group gone from the list") { list.rooms().none { it.id == id } }
    }
}
