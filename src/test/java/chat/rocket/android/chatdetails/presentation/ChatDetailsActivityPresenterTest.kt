/*
 * Drives ChatDetailsActivityPresenter against the stub server as the lina session and checks what
 * it hands a recording view. Each Screen collects the details, members and messages it is given.
 * presenterFor binds a new presenter to one Screen. The test waits with awaitUntil before
 * asserting, because the presenter reports back asynchronously.
 */
package chat.rocket.android.chatdetails.presentation

import chat.rocket.android.chatdetails.domain.ChatDetails
import chat.rocket.android.chatdetails.ui.ChatDetailsActivity
import chat.rocket.android.chatroom.presentation.ChatDetailsNavigator
import chat.rocket.android.chatroom.ui.Session
import chat.rocket.android.chatroom.ui.awaitUntil
import chat.rocket.android.chatrooms.Groups
import chat.rocket.android.chatrooms.bean.GroupMemberListBean
import chat.rocket.android.server.StubServerTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The chat details screen's presenter against the stub server, as lina. */
@RunWith(StubServerTestRunner::class)
class ChatDetailsActivityPresenterTest {

    /**
     * Keeps the last details and member list the presenter shows, and every message in order, so a
     * test can tell a load from a refusal. The generic error is stored as fixed text so that it
     * shows up in assertions.
     */
    class Screen : ChatDetailsView {
        var details: ChatDetails? = null
        var members: List<GroupMemberListBean.ResultBean>? = null
        val messages = mutableListOf<Any>()

        override fun displayDetails(room: ChatDetails) { details = room }
        override fun displayMembers(members: List<GroupMemberListBean.ResultBean>) { this.members = members }
        override fun showMessage(resId: Int) { messages.add(resId) }
        override fun showMessage(message: String) { messages.add(message) }
        override fun showGenericErrorMessage() { messages.add("generic error") }
    }

    private val lina = Session("lina", "lina123", "李娜")

    /**
     * Builds a new presenter bound to the given screen on each call, so two screens in one test
     * never share state.
     */
    private fun presenterFor(screen: Screen) = ChatDetailsActivityPresenter(
        screen, ChatDetailsNavigator(ChatDetailsActivity()), Groups.strategy(), lina.serverInteractor, lina.connections
    )

    @Test
    fun showsTheRoomsTopicAndMembersAndRefusesARoomOfOthers() {
        val screen = Screen()
        presenterFor(screen).getDetails("PROJECTX")
        // Either members or any message ends the wait, so a failed load is reported by the
        // assertions below.
        awaitUntil("the members") { screen.members != null || screen.messages.isNotEmpty() }
        assertEquals(ChatDetails("project-x", "项目X", "p", "Project X team", null, null), screen.details)
        assertEquals(listOf("zhangwei", "alice", "lina"), screen.members!!.map { it.username })

        val other = Screen()
        // This is a room lina is not part of: the refusal must arrive as exactly one string
        // message, and no details are displayed.
        presenterFor(other).getDetails("u-aliceu-zhangwei")
        awaitUntil("the refusal") { other.messages.isNotEmpty() }
        assertEquals(listOf<Any>("Not allowed"), other.messages)
        assertEquals(null, other.details)
    }
}
