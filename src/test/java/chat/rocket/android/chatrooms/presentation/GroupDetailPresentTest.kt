/*
 * Exercises GroupDetailPresent on a private group owned by zhangwei, with alice and lina as
 * members, created anew for each test instance. Each presenter gets its own CancelStrategy,
 * in-memory database and client factory from Groups. Results come back only through the Screen's
 * callbacks, so every step starts a call, then polls the matching field with Groups.waitFor. The
 * test object itself is subscribed to EventBus between listen and stop, to record pin changes.
 * detailOf asks the server again on each call, so role and member count changes show up.
 */
package chat.rocket.android.chatrooms.presentation

import chat.rocket.android.chatrooms.Groups
import chat.rocket.android.chatrooms.bean.CreateGroupBean
import chat.rocket.android.chatrooms.bean.GroupExtensionBean
import chat.rocket.android.chatrooms.bean.GroupMemberListBean
import chat.rocket.android.chatrooms.bean.GroupQrCodeBean
import chat.rocket.android.chatrooms.bean.NewGroupDetail
import chat.rocket.android.chatrooms.ui.ZoneNotifyChatRoomIsTopEvent
import chat.rocket.android.chatrooms.viewmodel.GroupDetailContact
import chat.rocket.android.server.StubServerTestRunner
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** The group details and management calls of GroupDetailPresent, as the group screens make them, against the stub server. */
@RunWith(StubServerTestRunner::class)
class GroupDetailPresentTest {

    /**
     * Fake view: each observed callback stores what it gets, and the callbacks the tests do not
     * look at do nothing.
     */
    class Screen : GroupDetailContact.View {
        var detail: NewGroupDetail? = null
        var members: List<GroupMemberListBean.ResultBean>? = null
        var candidates: List<GroupMemberListBean.ResultBean>? = null
        var extension: GroupExtensionBean.Extension? = null
        var qr: GroupQrCodeBean.Room? = null
        var passed: String? = null
        var error: String? = null
        var transferred = false

        override fun loadDetailInfo(detail: NewGroupDetail) { this.detail = detail }
        override fun showListInfo(list: List<GroupMemberListBean.ResultBean>) { members = list }
        override fun loadOwnerShipList(list: List<GroupMemberListBean.ResultBean>) { candidates = list }
        override fun showGroupIsPublic(mBean: GroupExtensionBean.Extension) { extension = mBean }
        override fun showGroupQrInfo(mBean: GroupQrCodeBean.Room) { qr = mBean }
        override fun passGroup(content: String) { passed = content }
        override fun showError(errorMsg: String) { error = errorMsg }
        override fun showTranOwnerSuccess() { transferred = true }
        override fun loadPublicInfo() {}
        override fun loadCreateBeanInfo(mBean: CreateGroupBean) {}
        override fun backResource() {}
        override fun showLoading() {}
        override fun hideLoading() {}
    }

    /**
     * The isSetTop value of each pin event, in arrival order, filled by onTop while the test
     * object is registered.
     */
    private val pins = mutableListOf<Boolean>()

    @Subscribe
    fun onTop(event: ZoneNotifyChatRoomIsTopEvent) {
        pins.add(event.isSetTop)
    }

    @Before
    fun listen() = EventBus.getDefault().register(this)

    @After
    fun stop() = EventBus.getDefault().unregister(this)

    private val owner = Groups.logIn("zhangwei")
    private val alice = Groups.logIn("alice")
    private val lina = Groups.logIn("lina")
    private val group = Groups.newGroup(owner, "alice", "lina")

    private fun presenterFor(screen: Screen) =
        GroupDetailPresent(screen, Groups.strategy(), Groups.URL, Groups.database(), Groups.clients())

    /**
     * Asks for the group as the given user sees it, and returns the details once loadDetailInfo
     * has run.
     */
    private fun detailOf(session: Groups.Session): NewGroupDetail {
        val screen = Screen()
        presenterFor(screen).groupList(session.token, session.userId, group)
        Groups.waitFor("the details") { screen.detail != null }
        return screen.detail!!
    }

    @Test
    fun detailsShowTheMembersWithTheirTilesThePinAndLeaving() {
        val detail = detailOf(owner)
        // 3 counts the owner and both members; roles holds the caller's own role in the group.
        assertEquals(3, detail.memberCount)
        assertEquals("owner", detail.roles)
        assertTrue(detail.roomName.startsWith("group-"))

        // The owner's grid ends in the "+" and "−" tiles, a plain member's in "+" only.
        val screen = Screen()
        val presenter = presenterFor(screen)
        presenter.getGroupMember(owner.token, owner.userId, group, detail.roles)
        Groups.waitFor("the members") { screen.members != null }
        // The two trailing ids are the tiles, not users. The roles show that the owner has owner
        // and alice has none.
        assertEquals(listOf("u-zhangwei", "u-alice", "u-lina", "qqqq", "LLLL"), screen.members!!.map { it.id })
        assertEquals(listOf(listOf("owner"), emptyList<String>()), screen.members!!.take(2).map { it.roles })
        // Cleared so that the wait below ends on alice's answer, not on the owner's earlier one.
        screen.members = null
        presenter.getGroupMember(alice.token, alice.userId, group, detailOf(alice).roles)
        Groups.waitFor("the members") { screen.members != null }
        assertEquals(listOf("u-zhangwei", "u-alice", "u-lina", "qqqq"), screen.members!!.map { it.id })

        // The pin switch turns the pin on, then off.
        presenter.topGroup(alice.token, alice.userId, group)
        Groups.waitFor("the pin") { pins.size == 1 }
        presenter.topGroup(alice.token, alice.userId, group)
        Groups.waitFor("the unpin") { pins.size == 2 }
        assertEquals(listOf(true, false), pins)

        // Lina leaves; passGroup receives a fixed text, and the owner's member count drops from 3
        // to 2.
        presenter.quitGroup(lina.token, lina.userId, group)
        Groups.waitFor("leaving") { screen.passed != null }
        assertEquals("已退出群聊", screen.passed)
        assertEquals(2, detailOf(owner).memberCount)
    }

    @Test
    fun theOwnerTransfersTheGroupAndDissolvesItOthersMayNot() {
        val screen = Screen()
        val presenter = presenterFor(screen)

        // The candidates for the ownership leave the owner out; the search too.
        presenter.getOwnerShipList(owner.token, owner.userId, group, "owner")
        Groups.waitFor("the candidates") { screen.candidates != null }
        assertEquals(listOf("u-alice", "u-lina"), screen.candidates!!.map { it.id })
        // Reset between calls so that each wait ends on a new answer.
        screen.candidates = null
        presenter.searchGroupMembers(owner.token, owner.userId, "李", group)
        Groups.waitFor("the search") { screen.candidates != null }
        // The search term returns only u-lina here; the owner would be left out even if the term
        // matched.
        assertEquals(listOf("u-lina"), screen.candidates!!.map { it.id })

        // A member may neither dissolve the group nor, as its owner, leave it.
        presenter.deleteGroup(alice.token, alice.userId, group)
        Groups.waitFor("the refusal") { screen.error != null }
        assertEquals("操作失败", screen.error)
        // Cleared so that the owner's refusal below is a new error, not the one already recorded.
        screen.error = null
        presenter.quitGroup(owner.token, owner.userId, group)
        Groups.waitFor("the refusal") { screen.error != null }
        assertEquals(null, screen.passed)

        // After the transfer, alice's roles read owner and zhangwei's are empty, so alice can then
        // dissolve the group.
        presenter.transOwner(owner.token, owner.userId, group, alice.userId)
        Groups.waitFor("the transfer") { screen.transferred }
        assertEquals("owner", detailOf(alice).roles)
        assertEquals("", detailOf(owner).roles)

        presenter.deleteGroup(alice.token, alice.userId, group)
        Groups.waitFor("the dissolution") { screen.passed != null }
        assertEquals("群聊已解散", screen.passed)
        // Groups.call returns the body whatever the HTTP status, so the dissolved room shows up as
        // success false in the room lookup.
        assertEquals(false, Groups.call("GET", "api/v1/roomDetail.get?roomId=$group", alice).getBoolean("success"))
    }

    @Test
    fun theQrCodeIsMadeOnRequestAndThePublicSwitchIsTheOwners() {
        val screen = Screen()
        val presenter = presenterFor(screen)
        presenter.getGroupExtension(alice.token, alice.userId, group)
        Groups.waitFor("the extension") { screen.extension != null }
        // A group starts without a QR code. The extension's qr is null until getGroupQrCode makes
        // one, and its image path holds the group id.
        assertEquals(null, screen.extension!!.qr)

        presenter.getGroupQrCode(alice.token, alice.userId, group)
        Groups.waitFor("the QR code") { screen.qr != null }
        assertTrue(screen.qr!!.extension.qr.qr.contains("/qrcode/image/$group"))

        // A plain member's setPublic is refused; only the owner's call is followed by a check of
        // the result.
        presenter.setPublic(alice.token, alice.userId, group, 1)
        Groups.waitFor("the refusal") { screen.error != null }
        assertEquals("操作失败", screen.error)

        presenter.setPublic(owner.token, owner.userId, group, 1)
        // No Screen field records the outcome of setPublic, so each round of the outer wait
        // reloads the extension. The wait ends once publicX reads 1.
        Groups.waitFor("the group made public") {
            screen.extension = null
            presenter.getGroupExtension(owner.token, owner.userId, group)
            Groups.waitFor("the extension") { screen.extension != null }
            screen.extension!!.publicX == 1
        }
    }
}
