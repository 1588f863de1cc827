/*
 * Runs the main screen's features end to end under Robolectric against the stub chat server.
 * Before every test a fresh launch logs the first user in through the log-in screen and keeps the
 * main screen. The tests then drive that screen, or screens started from it, by tapping shown
 * texts. They wait through AppStart.await until expected texts or server replies appear. Messages
 * carry a nanoTime suffix so they cannot match those of an earlier run.
 */
package chat.rocket.android.app

import android.app.Activity
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import chat.rocket.android.R
import chat.rocket.android.chatroom.ui.ChatRoomActivity
import chat.rocket.android.chatroom.ui.UnreadUserActivity
import chat.rocket.android.chatroom.ui.unreadIntent
import chat.rocket.android.server.StubServerTestRunner
import chat.rocket.core.internal.realtime.socket.model.State
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/**
 * The jobs of the main screen, through the app as it starts: the launcher, alice's log-in against the
 * stub server, then the main screen's tabs and what they lead to.
 */
@RunWith(StubServerTestRunner::class)
@Config(application = RocketChatApplication::class, shadows = [ShadowSoLoader::class])
class AppJobsTest {
    private lateinit var main: Activity

    @Before
    fun logIn() {
        main = AppStart.mainScreen("alice", "alice123")
    }

    /**
     * Waits until all the given texts are on the main screen at the same time, and the joined
     * texts name the wait in a timeout message.
     */
    private fun shows(vararg texts: String) = AppStart.await(texts.joinToString()) { AppStart.texts(main).containsAll(texts.toList()) }

    @Test
    fun theMainScreenShowsItsTabsAndTheChatListTheUsersRooms() {
        shows("Messages", "Organization", "Discover", "Me")
        shows("General", "项目X", "张伟")
    }

    @Test
    fun aRoomOpensWithItsHistoryAndAMessageSentThereReachesTheServer() {
        val bob = Member("bob", "bob123")
        // The nanoTime suffix makes this message unique on a server shared across runs.
        val before = "From bob " + System.nanoTime()
        // Sent through the server API by a second member before the room is opened, so the room
        // must show it from its history.
        bob.call("chat.sendMessage", JSONObject().put("message", JSONObject().put("rid", "GENERAL").put("msg", before)))
        shows("General")
        AppStart.tap(main, "General")
        val room = AppStart.next(main, "the chat room")
        assertEquals(ChatRoomActivity::class.java, room.javaClass)
        // Checks the room's history.
        AppStart.await("the room's history") { before in AppStart.texts(room) }

        val text = "From the app " + System.nanoTime()
        val composer = room.findViewById<TextView>(R.id.text_message)
        // Sets the composer's text directly instead of typing it, then presses the send button.
        composer.text = text
        AppStart.tap(room, "Send")
        // Both conditions must hold: the composer has been cleared and the text is in the message
        // list.
        AppStart.await("the sent message in the list") { composer.text.isEmpty() && text in AppStart.texts(room) }
        // The server's last 20 messages of the room must include the sent text.
        assertTrue(bob.call("channels.history?roomId=GENERAL&count=20").contains(text))
    }

    @Test
    fun afterTheLogInTheAppConnectsInTheForegroundAndDisconnectsInTheBackground() {
        val app = main.application as RocketChatApplication
        val client = app.factory.get("https://chat.example:33000/")
        // Drives the app's lifecycle observer directly with process start and stop events instead
        // of moving activities.
        app.appLifecycleObserver.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START)
        AppStart.await("the connection") { client.state == State.Connected }
        app.appLifecycleObserver.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_STOP)
        AppStart.await("the disconnection") { client.state != State.Connected }
    }

    @Test
    fun theReadStateScreenClosedBeforeItsListsArriveIsNotCalledBack() {
        // Sent through the API as the logged-in user, and the reply's message id feeds the
        // read-state screen's intent.
        val message = JSONObject(Member("alice", "alice123").call("chat.sendMessage",
            JSONObject().put("message", JSONObject().put("rid", "GENERAL").put("msg", "@bob look")))).getJSONObject("message")
        // The screen is built from the intent that unreadIntent() makes, so it gets the extras it
        // expects.
        val screen = Robolectric.buildActivity(UnreadUserActivity::class.java, main.unreadIntent("GENERAL", "General", "c", messageId = message.getString("_id")))
            .setup()
        AppStart.await("the unread users") { "Bob Jones" in AppStart.texts(screen.get()) }
        // Pulled down to reload, then closed at once.
        val pull = screen.get().findViewById<SwipeRefreshLayout>(R.id.unread_user_swf)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(pull) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Destroys the screen right after the reload starts, so its answers arrive after it is
        // gone.
        screen.destroy()
        // Lets two seconds of main-looper work run so the late answers are delivered. The test
        // fails only if handling them throws.
        val end = System.currentTimeMillis() + 2000
        AppStart.await("the lists' answers") { System.currentTimeMillis() > end }
    }

    @Test
    fun theOrganizationTabListsTheDepartments() {
        AppStart.tap(main, "Organization")
        // The organization tab must show the organization and its departments together.
        shows("示例科技", "研发中心", "市场部", "人力资源部")
    }

    @Test
    fun theMeTabShowsTheUser() {
        AppStart.tap(main, "Me")
        // The Me tab must show the user's display name and department.
        shows("Alice Smith", "移动开发部")
    }
}
