/*
 * Sets up a private group with zhangwei, alice and lina through the REST helper, then runs the
 * unread and read presenters against it with recording views. zhangwei posts a message mentioning
 * alice and lina, and only lina marks the room read, so the unread list holds alice and the read
 * list holds lina. Reminding alice posts a mention in the room and refreshes the unread list. Once
 * alice reads the room, the unread list is empty. Each presenter call is asynchronous, so a view
 * field is set to null before the call and waited on until it is filled again.
 */
package chat.rocket.android.chatroom.presentation

import chat.rocket.android.chatroom.uimodel.MessageReadStateBean
import chat.rocket.android.chatrooms.Groups
import chat.rocket.android.server.StubServerTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Who has read a message of zhangwei's that mentions alice and lina, as the read-state screen's
 * presenters show it, and reminding the one who has not read it.
 */
@RunWith(StubServerTestRunner::class)
class ReadReceiptsTest {
    /**
     * Records what the unread presenter shows. A null field means nothing has arrived since the
     * last reset.
     */
    private class UnreadView : UnreadUsersView {
        var users: MutableList<MessageReadStateBean.UnreadUsersBean>? = null
        var noUnread: Boolean? = null
        val dialogs = mutableListOf<String>()
        val errors = mutableListOf<String>()
        override fun showLoading() {}
        override fun hideLoading() {}
        override fun showError(error: String) {
            errors.add(error)
        }
        override fun showUnreadUsers(users: MutableList<MessageReadStateBean.UnreadUsersBean>) {
            this.users = users
        }
        override fun noUnreadUser(noUnread: Boolean) {
            this.noUnread = noUnread
        }
        override fun remindUserSuccess(message: String) {}
        override fun showDialog(message: String) {
            dialogs.add(message)
        }
        override fun finish() {}
    }

    /**
     * Records only the read list; the other callbacks do nothing.
     */
    private class ReadView : ReadUsersView {
        var users: List<MessageReadStateBean.ReadUsersBean>? = null
        override fun showLoading() {}
        override fun hideLoading() {}
        override fun showError(error: String) {}
        override fun showReadUsers(users: List<MessageReadStateBean.ReadUsersBean>) {
            this.users = users
        }
    }

    @Test
    fun showsWhoReadAMessageAndRemindsTheOthers() {
        val zhangwei = Groups.logIn("zhangwei")
        val alice = Groups.logIn("alice")
        val lina = Groups.logIn("lina")
        val room = Groups.newGroup(zhangwei, "alice", "lina")
        val message = Groups.call("POST", "api/v1/chat.sendMessage", zhangwei,
            """{"message":{"rid":"$room","msg":"@alice @lina the plan"}}""").getJSONObject("message")
        // A message with mentions starts with readStatus "1".
        assertEquals("1", message.getString("readStatus"))
        Groups.call("POST", "api/v1/subscriptions.read", lina, """{"rid":"$room"}""")
        Groups.useInScreens(zhangwei)

        val unreadView = UnreadView()
        val unread = UnreadUsersPresenter(unreadView).apply { attachView() }
        unread.getAllUnreadUsers(message.getString("_id"))
        Groups.waitFor("the unread users") { unreadView.users != null }
        assertEquals(listOf("alice"), unreadView.users!!.map { it.username })
        // notified 0 means alice has not been reminded yet; it becomes 1 after the reminder below.
        assertEquals(0, unreadView.users!![0].notified)
        assertEquals(false, unreadView.noUnread)

        val readView = ReadView()
        ReadUsersPresenter(readView).apply { attachView() }.getAllReadUsers(message.getString("_id"))
        Groups.waitFor("the read users") { readView.users != null }
        assertEquals(listOf("lina"), readView.users!!.map { it.username })

        // Reminding alice in the room: she is mentioned there, and shows as reminded.
        val shown = unreadView.users!!
        // The shown list is kept and the field is cleared, so the refresh after the reminder can
        // be waited on. Every user is marked selected so that all of them are reminded.
        unreadView.users = null
        unread.remindUsers(message.getString("_id"), ArrayList(shown.onEach { it.isSelected = true }))
        // Both the dialog text and the refreshed list must arrive before the checks.
        Groups.waitFor("the reminder") { unreadView.dialogs.isNotEmpty() && unreadView.users != null }
        assertEquals(listOf("已提醒 [Alice Smith]"), unreadView.dialogs)
        assertEquals(1, unreadView.users!!.single().notified)
        // count=1 fetches only the newest message, which is the reminder mentioning alice and
        // repeating the original text.
        val history = Groups.call("GET", "api/v1/groups.history?roomId=$room&count=1", alice).getJSONArray("messages")
        assertEquals("@alice 请查看消息：@alice @lina the plan", history.getJSONObject(0).getString("msg"))

        // Once alice has read the room, everyone has read the message.
        Groups.call("POST", "api/v1/subscriptions.read", alice, """{"rid":"$room"}""")
        // Cleared again so the wait below sees the list fetched after alice's read.
        unreadView.users = null
        unread.getAllUnreadUsers(message.getString("_id"))
        Groups.waitFor("the unread users again") { unreadView.users != null }
        assertEquals(true, unreadView.noUnread)
        assertEquals(emptyList<String>(), unreadView.errors)
        // Deletes the group so later runs start without it.
        Groups.call("POST", "api/v1/groups.delete", zhangwei, """{"roomId":"$room"}""")
    }
}
