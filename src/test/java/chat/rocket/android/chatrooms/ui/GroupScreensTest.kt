/*
 * Drives the group announcement, rename and member-removal screens under Robolectric against the
 * stub server runner, and checks each saved change on screen and again through the room-detail
 * API. Each test instance logs the owner in and creates a fresh group with two more members, so
 * tests do not share a room. Screens are built with setup() so they are resumed, then the test
 * clicks views and polls with Groups.waitFor until the asynchronous server call has finished the
 * activity or shown a dialog. The adapter tests skip activities: they bind rows into a holder
 * created on a bare FrameLayout and read the row's views directly.
 */
package chat.rocket.android.chatrooms.ui

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chat.rocket.android.R
import chat.rocket.android.chatrooms.Groups
import chat.rocket.android.chatrooms.adapter.AddAdminAdapter
import chat.rocket.android.chatrooms.adapter.AddAdminSelector
import chat.rocket.android.chatrooms.bean.AddList
import chat.rocket.android.chatrooms.bean.GroupMemberListBean
import chat.rocket.android.chatrooms.createadapter.GroupAdddeleAdapter
import chat.rocket.android.chatrooms.createadapter.GroupAdddeleSelector
import chat.rocket.android.server.StubServerTestRunner
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The rules the group screens hold: the owner and administrators edit the announcement and the name while others only
 * read them; who is offered for removal, each row ticked as its own member is; at most 10 administrators, picked from rows that show each member's names.
 */
@RunWith(StubServerTestRunner::class)
class GroupScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Logged in when the instance is built; its token and userId feed both the screen intents and
     * the direct API calls.
     */
    private val owner = Groups.logIn("zhangwei")
    /**
     * A new group for every test, since JUnit builds a new instance for each test method.
     */
    private val group = Groups.newGroup(owner, "alice", "lina")

    /**
     * Reads the room as the server stored it, so assertions check what was saved and not only what
     * the screen handed back.
     */
    private fun detail() = Groups.call("GET", "api/v1/roomDetail.get?roomId=$group", owner)

    @Test
    fun theAnnouncementIsEditedByAMasterAndReadByOthers() {
        // Without a true extra_is_master the screen only reads: the field is disabled, save is
        // hidden and ll_pro is shown. No token or room id is passed because nothing is sent.
        val reader = Robolectric.buildActivity(GroupAnnouncementActivity::class.java, Intent(app, GroupAnnouncementActivity::class.java)
            .putExtra("extra_content", "旧公告").putExtra("extra_is_master", false)).setup().get()
        assertFalse(reader.findViewById<EditText>(R.id.auto_content).isEnabled)
        assertEquals(View.GONE, reader.findViewById<View>(R.id.tv_save).visibility)
        assertEquals(View.VISIBLE, reader.findViewById<View>(R.id.ll_pro).visibility)

        val editor = Robolectric.buildActivity(GroupAnnouncementActivity::class.java, Intent(app, GroupAnnouncementActivity::class.java)
            .putExtra("extra_token", owner.token).putExtra("extra_user_id", owner.userId).putExtra("extra_room_id", group)
            .putExtra("extra_is_master", true)).setup().get()
        editor.findViewById<EditText>(R.id.auto_content).setText("周五下午三点开会")
        // The save runs asynchronously, so the test polls isFinishing instead of asserting right
        // after the click.
        editor.findViewById<View>(R.id.tv_save).performClick()
        Groups.waitFor("the announcement saved") { editor.isFinishing }
        // The result code and the content extra are what the calling screen reads back.
        assertEquals(GroupAnnouncementActivity.RESULT_CODE_GROUP_ANNOUNCEMENT, shadowOf(editor).resultCode)
        assertEquals("周五下午三点开会", shadowOf(editor).resultIntent.getStringExtra("content"))
        assertEquals("周五下午三点开会", detail().getString("announcement"))
    }

    @Test
    fun theNameIsEditedByAMasterUnlessAnotherRoomHasIt() {
        // This screen's extras are extra_userid and extra_roomid, not the extra_user_id and
        // extra_room_id the announcement screen takes.
        fun rename(master: Boolean) = Robolectric.buildActivity(GroupRenameActivity::class.java, Intent(app, GroupRenameActivity::class.java)
            .putExtra("extra_token", owner.token).putExtra("extra_userid", owner.userId).putExtra("extra_roomid", group)
            .putExtra("extra_name", "旧名字").putExtra("extra_is_master", master)).setup().get()

        val reader = rename(false)
        assertFalse(reader.findViewById<EditText>(R.id.et_group_name).isEnabled)
        assertEquals(View.GONE, reader.findViewById<View>(R.id.tv_save).visibility)

        val editor = rename(true)
        // A name another room already has is refused: a dialog shows set_group_name_used in
        // login_exmess, and the screen stays open for another try.
        editor.findViewById<EditText>(R.id.et_group_name).setText("general")
        editor.findViewById<View>(R.id.tv_save).performClick()
        Groups.waitFor("the name refused") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(app.getString(R.string.set_group_name_used), ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.login_exmess).text)
        assertFalse(editor.isFinishing)

        // A free name finishes the screen with the name in its result and renames the room on the
        // server.
        editor.findViewById<EditText>(R.id.et_group_name).setText("项目Y")
        editor.findViewById<View>(R.id.tv_save).performClick()
        Groups.waitFor("the new name") { editor.isFinishing }
        assertEquals("项目Y", shadowOf(editor).resultIntent.getStringExtra("name"))
        assertEquals("项目Y", detail().getString("roomName"))
    }

    @Test
    fun removalOffersPlainMembersToAnAdministratorAndAllButTheOwnerToTheOwner() {
        // One member is made an administrator first, so the group holds three ranks: the owner, an
        // administrator and a plain member.
        Groups.call("POST", "api/v1/groups.setAdmin", owner, """{"roomId":"$group","userIds":"u-alice"}""")
        fun removable(master: Boolean): Int {
            // extra_type "2" opens the removal list, and extra_master chooses between the owner's
            // view and an administrator's.
            val screen = Robolectric.buildActivity(GroupAddjianActivity::class.java, Intent(app, GroupAddjianActivity::class.java)
                .putExtra("extra_token", owner.token).putExtra("extra_userid", owner.userId).putExtra("extra_roomid", group)
                .putExtra("extra_type", "2").putExtra("extra_master", master)).setup().get()
            val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
            // Rows arrive from the server after setup. A list that stayed empty would never
            // satisfy this wait.
            Groups.waitFor("the members") { (list.adapter?.itemCount ?: 0) > 0 }
            return list.adapter!!.itemCount
        }
        // Traced: the administrator (false) is offered only the plain member, which gives 1. The
        // owner (true) is offered the administrator and the plain member, which gives 2. The
        // owner's own row is offered in neither case.
        assertEquals(1, removable(false))
        assertEquals(2, removable(true))
    }

    @Test
    fun aMemberRowTickedForRemovalAndThenReusedShowsTheNextMembersOwnTick() {
        // Two rows parsed from JSON shaped like the server's answer, each with type "2" as in the
        // removal list.
        val rows = listOf("bob", "lina").map { Gson().fromJson("""{"id":"u-$it","username":"$it","type":"2"}""", AddList::class.java) }
        val adapter = GroupAdddeleAdapter(GroupAdddeleSelector { _, _, _ -> })
        adapter.prependData(rows)
        // One holder is reused for both positions, as RecyclerView recycles a row on scroll.
        val holder = adapter.onCreateViewHolder(FrameLayout(app), 0)
        // Reads the resource id that the iv_select drawable was created from.
        val tick = { shadowOf(holder.itemView.findViewById<ImageView>(R.id.iv_select).drawable).createdFromResId }
        adapter.onBindViewHolder(holder, 0)
        // Ticks the first row, then rebinds the same holder to the second row. The tick must
        // follow the second member's own state (gougou_icon) and must not keep the first row's
        // gougou_xuan.
        holder.itemView.performClick()
        assertEquals(R.mipmap.gougou_xuan, tick())
        adapter.onBindViewHolder(holder, 1)
        assertEquals(R.mipmap.gougou_icon, tick())
    }

    @Test
    fun noMoreThanTenAdministratorsArePicked() {
        val picks = mutableListOf<String>()
        // Only picks (bool true) are recorded, so a refused tap leaves the list empty.
        val adapter = AddAdminAdapter(object : AddAdminSelector {
            override fun onChannelSelected(group: GroupMemberListBean.ResultBean, position: Int, bool: Boolean) {
                if (bool) picks.add(group.id)
            }
        })
        adapter.prependData(listOf(Gson().fromJson("""{"id":"u-lina","username":"lina","name":"李娜"}""", GroupMemberListBean.ResultBean::class.java)))
        val parent = FrameLayout(app)
        val holder = adapter.onCreateViewHolder(parent, 0)
        adapter.onBindViewHolder(holder, 0)
        // The row shows the full name in text_user_name and the username in text_user_username.
        assertEquals(listOf("李娜", "lina"), listOf(R.id.text_user_name, R.id.text_user_username)
            .map { holder.itemView.findViewById<TextView>(it).text.toString() })

        // With 10 administrators already counted, a tap shows the limit toast and reports no pick.
        adapter.setAdminSum(10)
        holder.itemView.performClick()
        assertEquals("管理员数量已达上线", ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<String>(), picks)

        // At 9 there is room for one more. This tap lands on iv_select itself and still reaches
        // the listener with the member's id.
        adapter.setAdminSum(9)
        holder.itemView.findViewById<ImageView>(R.id.iv_select).performClick()
        assertEquals(listOf("u-lina"), picks)
    }
}
