/*
 * Tests the group picker reached from the "+" popup. The chat list presenter starts it, the test
 * ticks two members and confirms, and it then checks that the stub server's new private group is
 * opened and, after a ZoneCreateGroupSuccessEvent, reloaded to the top of the chat list. Refresher
 * stands in for the chat list's EventBus subscriber and is unregistered after the test. Picking
 * the same members again must fail because the name is taken, showing a dialog and keeping the
 * picker open.
 */
package chat.rocket.android.chatrooms.ui

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chat.rocket.android.R
import chat.rocket.android.chatrooms.ChatList
import chat.rocket.android.chatrooms.ChatList.Companion.await
import chat.rocket.android.chatrooms.presentation.RecordingView
import chat.rocket.android.server.StubServerTestRunner
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** "+" → 发起群聊 for zhangwei: the member picker, the group made on the stub server, opened, then listed. */
@RunWith(StubServerTestRunner::class)
class CreateChatRoomsActivityTest {
    private val list = ChatList("zhangwei", "zhangwei123").logIn()
    private val main = ChatList.activity()
    /**
     * The chat list presenter with a recording view, started from the main activity; it is what
     * opens the picker.
     */
    private val presenter = list.presenter(RecordingView(), main)

    /** What the chat list does when a group was made: it is fetched again. */
    inner class Refresher {
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun on(event: ZoneCreateGroupSuccessEvent) {
            // Reloading the view model is what brings the new group into list.rooms().
            list.viewModel.loadChatRooms()
        }
    }

    /**
     * Registered at construction, so it is live before any group is made.
     */
    private val refresher = Refresher().also { EventBus.getDefault().register(it) }

    @After
    fun close() {
        EventBus.getDefault().unregister(refresher)
        list.close()
    }

    /** Opens the picker as the "+" popup does, ticks [usernames] and confirms. */
    private fun pickAndConfirm(usernames: List<String>): CreateChatRoomsActivity {
        presenter.toCreateGroup()
        // The picker's intent is taken from main and replayed into an activity built by hand.
        val intent: Intent = shadowOf(main).nextStartedActivity
        val controller = Robolectric.buildActivity(CreateChatRoomsActivity::class.java, intent)
        // The theme must be set on the built activity before setup creates it.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        val users = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Waits for at least 3 users before any row is clicked, so both members can be ticked.
        await("the users") { users.adapter!!.itemCount >= 3 }
        // Laid out so every row has a view holder; clicking a row whose username is listed ticks
        // it.
        users.measure(0, 0)
        users.layout(0, 0, 1080, 1920)
        for (position in 0 until users.adapter!!.itemCount) {
            val row = users.findViewHolderForAdapterPosition(position)!!.itemView
            if (row.findViewById<TextView>(R.id.text_user_username).text in usernames) row.performClick()
        }
        val confirm = activity.findViewById<TextView>(R.id.bar4_tv_right)
        // The confirm label ends with the number of ticked members in parentheses, here 2.
        assertEquals("确定(${usernames.size})", confirm.text.toString())
        confirm.performClick()
        return activity
    }

    @Test
    fun aGroupOfThePickedMembersIsMadeOpenedAndListedAndItsNameCannotBeTakenAgain() {
        list.viewModel.loadChatRooms()
        await("the rooms") { list.rooms().isNotEmpty() }
        val before = list.rooms().map { it.id }

        val picker = pickAndConfirm(listOf("bob", "lina"))
        await("the new group's chat room") { shadowOf(picker).peekNextStartedActivity() != null }
        val chatRoom = shadowOf(picker).nextStartedActivity
        // "p" marks a private group; its name is the three usernames joined by commas, the
        // creator's included.
        assertEquals("p", chatRoom.getStringExtra("chat_room_type"))
        assertEquals("bob,lina,zhangwei", chatRoom.getStringExtra("chat_room_name"))
        // The picker finishes once it has opened the room.
        assertTrue(picker.isFinishing)

        val groupId = chatRoom.getStringExtra("chat_room_id")
        // The new group must lead the list; the next line checks that the other rooms keep their
        // previous order.
        await("the group in the list") { list.rooms().firstOrNull()?.id == groupId }
        assertEquals(before, list.rooms().drop(1).map { it.id })

        // The same members again: the name is taken, the picker says so and stays.
        val again = pickAndConfirm(listOf("bob", "lina"))
        // The failure shows as a dialog; once it is showing, the picker must still be open.
        await("the dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(!again.isFinishing)
    }
}
