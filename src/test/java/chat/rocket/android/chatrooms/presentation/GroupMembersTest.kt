/*
 * Drives the member pickers, GroupAdddelePresent and GroupSearchPresent, and the member card,
 * PersonalInfoPresent, against the stub server. Each test uses a new private group of zhangwei,
 * with alice and lina as members. The views are recording fakes over a shared ICommonView base,
 * whose UI hooks do nothing and whose context is the Robolectric application. Each presenter call
 * is followed by Groups.waitFor on the field its callback sets. Fields are reset before reuse, so
 * a later wait cannot pass on an earlier callback.
 */
package chat.rocket.android.chatrooms.presentation

import android.app.Activity
import android.content.Context
import chat.rocket.android.chatrooms.Groups
import chat.rocket.android.chatrooms.bean.AddList
import chat.rocket.android.chatrooms.bean.CreateGroupBean
import chat.rocket.android.chatrooms.bean.IMCreateBean
import chat.rocket.android.directory.mvp.ICommonView
import chat.rocket.android.organization.uimodel.PersonalInfoBean
import chat.rocket.android.server.StubServerTestRunner
import chat.rocket.android.userdetails.di.DetailBean
import chat.rocket.core.internal.rest.login
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Inviting and removing members, the member list and a member's card, through their presenters against the stub server. */
@RunWith(StubServerTestRunner::class)
class GroupMembersTest {

    /**
     * Base for both fakes: only getAttachedContext returns something, namely the application, for
     * presenters that need a Context.
     */
    open class Screen : ICommonView {
        override fun getAttachedContext(): Context = RuntimeEnvironment.getApplication()
        override fun initPresenter() {}
        override fun showLoadingView() {}
        override fun showEmptyView() {}
        override fun showErrorView() {}
        override fun showToastMessage(msg: String?) {}
        override fun showLoadingDialog() {}
        override fun showLoadingDialog(message: String?) {}
        override fun showLoadingDialog(message: String?, cancelable: Boolean) {}
        override fun showUnCancelableLoadingDialog(message: String?) {}
        override fun dismissLoadingDialog() {}
        override fun dismissStateView() {}
    }

    /**
     * Records the add list, the remove list and backResource; both the invitation and the removal
     * end in backResource.
     */
    class Picker : Screen(), addContact.View, gsearchContact.View {
        var candidates: List<AddList>? = null
        var members: List<AddList>? = null
        var done = false
        override fun displaListInfo(grouplist: List<AddList>) { candidates = grouplist }
        override fun displajianListInfo(grouplist: List<AddList>) { members = grouplist }
        override fun backResource() { done = true }
        override fun Tiaozhuan(tiao: CreateGroupBean, token: String, userid: String) {}
    }

    /**
     * Records the member's details and the direct room returned for opening a chat; the other
     * callbacks are ignored.
     */
    class Card : Screen(), ItemContact.View {
        var details: DetailBean? = null
        var room: IMCreateBean? = null
        override fun loadPersonalInfo(mBean: DetailBean) { details = mBean }
        override fun Tiaozhuan(mBean: IMCreateBean) { room = mBean }
        override fun isShowPhonePermission(code: Int) {}
        override fun backResource() {}
        override fun loadPersonalInfo(mBean: PersonalInfoBean.Data) {}
    }

    private val owner = Groups.logIn("zhangwei")
    private val group = Groups.newGroup(owner, "alice", "lina")

    @Test
    fun theOwnerInvitesAUserAndRemovesHim() {
        val picker = Picker()
        val presenter = GroupAdddelePresent(picker)

        // Add mode lists the users who are not in the group yet.
        presenter.biggroup(owner.token, owner.userId, "", group)
        Groups.waitFor("the candidates") { picker.candidates != null }
        assertEquals(listOf("bob"), picker.candidates!!.map { it.username })
        assertEquals("1", picker.candidates!![0].type)

        // The invitation ends in backResource, which sets done.
        presenter.ADDList(owner.token, owner.userId, group, "u-bob")
        Groups.waitFor("the invitation") { picker.done }

        // Remove mode lists the members; bob is one now, and leaves again.
        presenter.samegroup(owner.token, owner.userId, "bo", group)
        Groups.waitFor("the members") { picker.members != null }
        assertEquals(listOf("u-bob"), picker.members!!.map { it.id })
        // Reset so that the removal's own backResource is what ends the next wait.
        picker.done = false
        presenter.ReduceList(owner.token, owner.userId, group, "u-bob")
        Groups.waitFor("the removal") { picker.done }

        picker.members = null
        // After the removal, the empty-term member list is back to its three users, each tagged
        // type "3".
        GroupSearchPresent(picker).searchGroupMembers(owner.token, owner.userId, "", group)
        Groups.waitFor("the member list") { picker.members != null }
        assertEquals(listOf("zhangwei", "alice", "lina"), picker.members!!.map { it.username })
        assertEquals(setOf("3"), picker.members!!.map { it.type }.toSet())
    }

    @Test
    fun aMembersCardShowsTheirDetailsAndOpensTheDirectChat() {
        val card = Card()
        val database = Groups.database()
        // The factory's client for the URL is logged in as zhangwei before the presenter receives
        // it.
        val clients = Groups.clients().apply { runBlocking { get(Groups.URL).login("zhangwei", "zhangwei123") } }
        val presenter = PersonalInfoPresent(Groups.strategy(), Groups.URL, database, clients, card,
            Groups.localRepository(owner))

        // The card's details carry the title and pager that the stub server holds for alice.
        presenter.GourpFengyeList(owner.token, owner.userId, "u-alice")
        Groups.waitFor("the details") { card.details != null }
        assertEquals("Android 工程师", card.details!!.userInfo.title)
        assertEquals("T0002", card.details!!.userInfo.pager)

        // createGroupList with alice's username returns the direct room, whose id joins both
        // users' ids.
        presenter.createGroupList(owner.token, owner.userId, "alice")
        Groups.waitFor("the direct room") { card.room != null }
        assertEquals("u-aliceu-zhangwei", card.room!!.room._id)

        // A real Robolectric activity is needed to start the chat from; its next started intent
        // carries the room id.
        val profile = Robolectric.buildActivity(Activity::class.java).setup().get()
        presenter.toChannel(profile, card.room!!.room._id, "alice", "Alice", owner.userId, owner.token)
        Groups.waitFor("the direct chat") { shadowOf(profile).peekNextStartedActivity() != null }
        assertEquals("u-aliceu-zhangwei", shadowOf(profile).nextStartedActivity.getStringExtra("chat_room_id"))
        // The direct room is stored once, under the id the chat opens.
        assertEquals(listOf("u-aliceu-zhangwei"), database.chatRoomDao().getAllSync().filter { it.chatRoom.name == "alice" }.map { it.chatRoom.id })
    }
}
