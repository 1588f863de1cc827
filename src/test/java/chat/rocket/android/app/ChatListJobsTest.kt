/*
 * Tests the chat list's features end to end under Robolectric with the stub server: contact and
 * message search, the "+" popup's group creation, and adding a member from a group's details. Each
 * test logs in through AppStart.mainScreen and moves from screen to screen with AppStart.next,
 * which starts the next activity. started() only peeks at the next intent, so a test can check the
 * target class and extras without opening that screen. Popups are found through Robolectric's
 * latest popup window. Changes are checked by polling the server API until it reports them.
 */
package chat.rocket.android.app

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chat.rocket.android.R
import chat.rocket.android.chatroom.ui.ChatRoomActivity
import chat.rocket.android.chatrooms.ui.GroupAddjianActivity
import chat.rocket.android.chatrooms.ui.MainSearchActivity
import chat.rocket.android.chatrooms.ui.RelatedMessagesActivity
import chat.rocket.android.server.StubServerTestRunner
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The chat list's jobs through the running app: its search box (contacts, messages), its "+" popup
 * (a new group) and a group's details reached from the room (adding a member).
 */
@RunWith(StubServerTestRunner::class)
@Config(application = RocketChatApplication::class, shadows = [ShadowSoLoader::class])
class ChatListJobsTest {
    private fun started(from: Activity): Intent {
        // Peeking leaves the intent queued, unlike AppStart.next, which consumes and starts it.
        AppStart.await("a started screen") { shadowOf(from).peekNextStartedActivity() != null }
        return shadowOf(from).peekNextStartedActivity()
    }

    /** Taps [text] in the popup the last tap showed. */
    private fun tapInPopup(text: String) {
        // A lambda re-reads the latest popup on each poll, because the popup may not exist yet
        // when waiting begins.
        val popup = { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView }
        AppStart.await("the popup") { text in AppStart.texts(popup()) }
        AppStart.tap(popup(), text)
    }

    private fun search(main: Activity, word: String): Activity {
        // Taps the main screen's text "Search" and expects the search screen to start next.
        AppStart.tap(main, "Search")
        val search = AppStart.next(main, "the search")
        assertEquals(MainSearchActivity::class.java, search.javaClass)
        search.findViewById<TextView>(R.id.et_content).text = word
        return search
    }

    @Test
    fun theSearchBoxFindsAContactWhoseTapOpensTheDirectChat() {
        val search = search(AppStart.mainScreen("alice", "alice123"), "bob")
        AppStart.await("the contact hit") { "Bob Jones" in AppStart.texts(search) }
        AppStart.tap(search, "Bob Jones")
        val room = started(search)
        assertEquals(ChatRoomActivity::class.java.name, room.component!!.className)
        // Pins the room id the started intent carries for the direct chat.
        assertEquals("u-aliceu-bob", room.getStringExtra("chat_room_id"))
    }

    @Test
    fun aMessageFoundBySearchIsStarredFromItsChatsMatches() {
        val main = AppStart.mainScreen("alice", "alice123")
        // The nanoTime suffix keeps the word unique, so the search can only match this message.
        val word = "needle" + System.nanoTime()
        Member("bob", "bob123").call("chat.sendMessage", JSONObject().put("message", JSONObject().put("rid", "GENERAL").put("msg", "The $word is here")))
        val search = search(main, word)
        // Waits for any row in the message results, then opens the first one.
        AppStart.await("the message hit") { search.findViewById<RecyclerView>(R.id.rcv_msg).childCount > 0 }
        search.findViewById<RecyclerView>(R.id.rcv_msg).getChildAt(0).performClick()
        val related = AppStart.next(search, "the chat's matching messages")
        assertEquals(RelatedMessagesActivity::class.java, related.javaClass)
        val hits = related.findViewById<RecyclerView>(R.id.rcv_chat_record)
        AppStart.await("the matching message") { "The $word is here" in AppStart.texts(related) }
        // A long press on the first match opens the popup, and its star item is found through the
        // app's own string.
        hits.getChildAt(0).performLongClick()
        tapInPopup(related.getString(R.string.action_star))
        // Polls the server's starred messages for the room until the unique word appears.
        AppStart.await("the star on the server") { Member("alice", "alice123").call("chat.getStarredMessages?roomId=GENERAL").contains(word) }
    }

    @Test
    fun thePlusPopupCreatesAGroupThatOpensAndIsListed() {
        val main = AppStart.mainScreen("bob", "bob123")
        // This is the "+" button in the list header.
        main.findViewById<View>(R.id.iv_add).performClick()
        tapInPopup("发起群聊")
        val create = AppStart.next(main, "the group creation")
        AppStart.await("the candidates") { "李娜" in AppStart.texts(create) }
        AppStart.tap(create, "李娜")
        // The confirm label includes the number of chosen members, 1 here.
        AppStart.tap(create, "确定(1)")
        val room = started(create)
        assertEquals(ChatRoomActivity::class.java.name, room.component!!.className)
        // The started room must carry the type "p".
        assertEquals("p", room.getStringExtra("chat_room_type"))
        val name = room.getStringExtra("chat_room_name")!!
        // Back on the main screen, the new group must show up in the list under the name the
        // intent carries.
        AppStart.await("the new group in the list") { name in AppStart.texts(main) }
    }

    @Test
    fun theGroupDetailsAddAMemberPickedFromTheCandidates() {
        val main = AppStart.mainScreen("bob", "bob123")
        AppStart.await("the list") { "General" in AppStart.texts(main) }
        val bob = Member("bob", "bob123")
        val name = "Team " + System.nanoTime()
        // The group is created through the API with one other member, and the unique name lets the
        // list find it.
        bob.call("room.createPrivateGroup", JSONObject().put("roomName", name).put("userName", "lina"))
        AppStart.await("the group in the list") { name in AppStart.texts(main) }
        AppStart.tap(main, name)
        val room = AppStart.next(main, "the group")
        // Keeps the room id to query the server's member list later.
        val roomId = room.intent.getStringExtra("chat_room_id")!!
        // The toolbar's more button opens the details, where the member tiles include the add
        // tile.
        room.findViewById<View>(R.id.image_toolbar_more).performClick()
        AppStart.await("the members' tiles") { room.findViewById<View>(R.id.group_add) != null }
        room.findViewById<View>(R.id.group_add).performClick()
        val add = AppStart.next(room, "adding members")
        assertEquals(GroupAddjianActivity::class.java, add.javaClass)
        AppStart.await("the candidates") { "张伟" in AppStart.texts(add) }
        AppStart.tap(add, "张伟")
        // The right-hand bar button confirms the chosen candidate.
        add.findViewById<View>(R.id.bar4_tv_right).performClick()
        // Polls the room's members on the server until the added user's id appears.
        AppStart.await("the new member on the server") { bob.call("roomMembers.get?roomId=$roomId").contains("u-zhangwei") }
    }
}
