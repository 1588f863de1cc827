/*
 * Drives the two notification broadcast receivers by hand under Robolectric. The test
 * application's injector gives each receiver the same GroupedPush and NotificationManager that the
 * test itself inspects. The reply test builds an ACTION_REPLY intent carrying a RemoteInput result
 * and calls onReceive directly. It then polls the stub server through bob's REST call, and polls
 * the shared group map, until the receiver's work shows. The delete test checks the map right
 * after onReceive returns, with no waiting.
 */
package chat.rocket.android.push

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.RemoteInput
import chat.rocket.android.chatroom.ui.SERVER
import chat.rocket.android.chatroom.ui.Session
import chat.rocket.android.chatrooms.Groups
import chat.rocket.android.server.StubServerTestRunner
import chat.rocket.android.server.domain.GetAccountInteractor
import chat.rocket.android.server.domain.GetSettingsInteractor
import chat.rocket.android.server.infrastructure.SharedPreferencesAccountsRepository
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** What the message notifications' intents do: a direct reply is posted in the room; a swiped-away group is forgotten. */
@RunWith(StubServerTestRunner::class)
@Config(application = ReceiverApplication::class)
class NotificationReceiversTest {
    private val app = RuntimeEnvironment.getApplication() as ReceiverApplication
    private val lina = Session("lina", "lina123", "李娜")
    /**
     * Shared by the receivers and the assertions, so whatever a receiver removes from it is what
     * the tests read back.
     */
    private val groupedPushes = GroupedPush()
    private val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    init {
        // ReceiverApplication's broadcastReceiverInjector calls this for each receiver it is asked
        // to inject. Fields are set according to the receiver's type, and any other receiver is
        // left untouched.
        app.injector = { receiver ->
            when (receiver) {
                is DirectReplyReceiver -> {
                    receiver.factory = lina.connections
                    receiver.groupedPushes = groupedPushes
                    receiver.manager = manager
                    // PushManager is handed the same groupedPushes and manager instances that the
                    // receiver holds, along with account and settings interactors over lina's
                    // stores.
                    receiver.pushManager = PushManager(app, groupedPushes, manager, Moshi.Builder().build(),
                        GetAccountInteractor(SharedPreferencesAccountsRepository(lina.preferences, Moshi.Builder().build())),
                        GetSettingsInteractor(lina.settingsRepository))
                }
                is DeleteReceiver -> receiver.groupedPushes = groupedPushes
            }
        }
    }

    @Test
    fun aDirectReplyIsPostedInTheNotificationsRoomAndItsNotificationGoes() {
        val bob = Groups.logIn("bob")
        val group = Groups.newGroup(bob, "lina")
        // Two notifications in different rooms: only id 7's room matches the intent below, so id 8
        // is the one expected to remain.
        groupedPushes.add(SERVER, PushMessage("Bob Jones", "are you there?", SERVER, group, 7))
        groupedPushes.add(SERVER, PushMessage("Bob Jones", "other room", SERVER, "GENERAL", 8))
        // nanoTime makes the text unique, so a same-text message already in the room cannot
        // satisfy the search.
        val reply = "yes, here ${System.nanoTime()}"
        val intent = Intent(ACTION_REPLY)
            .putExtra(EXTRA_HOST, SERVER)
            .putExtra(EXTRA_ROOM_ID, group)
            .putExtra(EXTRA_NOTIFICATION_ID, 7)
        RemoteInput.addResultsToIntent(
            arrayOf(RemoteInput.Builder(REMOTE_INPUT_REPLY).build()), intent,
            Bundle().apply { putCharSequence(REMOTE_INPUT_REPLY, reply) }
        )

        DirectReplyReceiver().onReceive(app, intent)

        // Fetches the group's messages as bob and returns the one with this reply's text, or null
        // while it has not arrived.
        val posted = {
            val messages = Groups.call("GET", "api/v1/groups.messages?roomId=$group", bob).getJSONArray("messages")
            (0 until messages.length()).map { messages.getJSONObject(it) }.firstOrNull { it.getString("msg") == reply }
        }
        // A single 10-second deadline covers both waits below.
        val end = System.currentTimeMillis() + 10_000
        while (posted() == null && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals("lina", posted()!!.getJSONObject("u").getString("username"))
        // The group map may still hold both entries when the message first shows up, so this waits
        // again until only one is left.
        while (groupedPushes.groupMap[SERVER]!!.size > 1 && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(listOf(8), groupedPushes.groupMap[SERVER]!!.map { it.notificationId })
    }

    @Test
    fun aSwipedAwayGroupIsForgotten() {
        groupedPushes.add(SERVER, PushMessage("Bob Jones", "hello", SERVER, "GENERAL", 9))
        DeleteReceiver().onReceive(app, Intent().putExtra(EXTRA_HOST, SERVER))
        assertTrue(groupedPushes.groupMap[SERVER] == null)
    }
}
