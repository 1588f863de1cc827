/*
 * Shows a group chat's details screen: member grid, member count, announcement, name, and actions
 * for editing, searching members, quitting, pinning and opening chat details. start() reads the
 * room extras, registers with EventBus and asks GroupDetailPresent for the group. Results come
 * back through the GroupDetailContact.View callbacks: loadDetailInfo fills the header, stores
 * roles and requests members, and showListInfo fills the grid. The user-facing actions go back to
 * the presenter, and EventBus events from other screens either reload the group or close this one.
 * The EventBus registration made in start() is released in onDestroy.
 */
package chat.rocket.android.chatrooms.ui

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import chat.rocket.android.R
import chat.rocket.android.base.BaseActivity
import chat.rocket.android.chatdetails.ui.getChatDetailsActivityIntent
import chat.rocket.android.chatrooms.bean.CreateGroupBean
import chat.rocket.android.chatrooms.bean.GroupExtensionBean
import chat.rocket.android.chatrooms.bean.GroupMemberListBean
import chat.rocket.android.chatrooms.bean.GroupQrCodeBean
import chat.rocket.android.chatrooms.bean.NewGroupDetail
import chat.rocket.android.chatrooms.createadapter.CreateGroupAdapter
import chat.rocket.android.chatrooms.createadapter.CreateGroupSelector
import chat.rocket.android.chatrooms.dialog.EnergyDialog
import chat.rocket.android.chatrooms.dialog.Utility
import chat.rocket.android.chatrooms.presentation.GroupDetailPresent
import chat.rocket.android.chatrooms.viewmodel.GroupDetailContact
import chat.rocket.android.chatrooms.widet.Divider
import chat.rocket.android.chatrooms.widet.SharePrefrenceUtil
import chat.rocket.android.directory.util.OnSingleClickListener
import chat.rocket.android.helper.EndlessRecyclerViewScrollListener

import dagger.android.AndroidInjection

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_groupdetail.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Presenter callbacks left with empty bodies are ignored on this screen.
 */
class GroupDetailActivity : BaseActivity(), GroupDetailContact.View {
    private val linearLayoutManager = LinearLayoutManager(this)
    /**
     * Lays the member grid out five items per row, matching the five columns given to the grid
     * divider in initView.
     */
    private val layoutManagerll = GridLayoutManager(this, 5)

    companion object {
        const val EXTRA_TOKEN = "extra_token"
        const val EXTRA_USERID = "extra_userid"
        const val EXTRA_ROOMID = "extra_roomid"
        // Puts all arguments into the Intent as extras and starts the activity directly instead of
        // returning the Intent; start() reads the room id, type and three flags back out.
        fun newInstance(context: Context, token: String, userid: String, roomId: String, chatRoomType: String, isSubscribed: Boolean, isFavorite: Boolean, disableMenu: Boolean) {
            val intent = Intent(context, GroupDetailActivity::class.java)
            intent.putExtra(EXTRA_TOKEN, token)
            intent.putExtra(EXTRA_USERID, userid)
            intent.putExtra(EXTRA_ROOMID, roomId)
            intent.putExtra("chatRoomType", chatRoomType)
            intent.putExtra("isSubscribed", isSubscribed)
            intent.putExtra("isFavorite", isFavorite)
            intent.putExtra("disableMenu", disableMenu)
            context.startActivity(intent)
        }
    }

    @Inject
    lateinit var presenter: GroupDetailPresent
    /**
     * Stays empty when the room id extra is missing, and is then passed to every presenter call as
     * is.
     */
    private var roomId: String = ""
    /**
     * Holds the roles string from the last loadDetailInfo; null until details arrive, which makes
     * the owner-only taps show the notice.
     */
    private var roles: String? = null
    internal var isFavorite: Boolean = false
    internal lateinit var chatRoomType: String
    private var isSubscribed: Boolean = true
    private var disableMenu: Boolean = false

    lateinit var energyDialog: EnergyDialog
    lateinit var login_exmess: TextView
    lateinit var queding: LinearLayout
    lateinit var quedingtv: TextView

    /**
     * Sets the title and back arrow, then attaches the grid layout, spacing and adapter before
     * wiring click listeners.
     */
    override fun initView() {
        AndroidInjection.inject(this)
        create_bar.setTitle("群聊详情")
        create_bar.displayLeft(R.mipmap.ic_back, View.OnClickListener { finish() })
        more_rv.setLayoutManager(layoutManagerll)
        more_rv.addItemDecoration(Divider.generalGridSpace(5, Utility.dip2px(15f), Utility.dip2px(15f), false))
        more_rv.setAdapter(createChatAdapter)
        initListener()
    }

    override fun initData() {

    }

    /**
     * Missing boolean extras default to false here, so isSubscribed ends up false even though the
     * field starts as true.
     */
    override fun start() {
        this.roomId = intent.getStringExtra(EXTRA_ROOMID) ?: ""
        this.chatRoomType = intent.getStringExtra("chatRoomType") ?: ""
        this.isSubscribed = intent.getBooleanExtra("isSubscribed", false)
        this.isFavorite = intent.getBooleanExtra("isFavorite", false)
        this.disableMenu = intent.getBooleanExtra("disableMenu", false)
        // The isRegistered check keeps repeated start() calls from registering this activity
        // twice.
        if (!EventBus.getDefault().isRegistered(this@GroupDetailActivity)) {
            EventBus.getDefault().register(this@GroupDetailActivity);
        }
        presenter.groupList(xAuthToken, xAuthUserId, roomId!!)
    }

    override fun attachLayoutRes(): Int = R.layout.activity_groupdetail

    /**
     * Tapping a member opens that member's detail page, and the two extra grid actions open
     * GroupAddjianActivity with mode "1" or "2" for the same room.
     */
    private val createChatAdapter = CreateGroupAdapter(object : CreateGroupSelector {
        override fun onGroupSelected(group: GroupMemberListBean.ResultBean, position: Int, boolean: Boolean) {
            PersonalDetailActivity.newInstance(this@GroupDetailActivity, xAuthToken, xAuthUserId, roomId.toString(), group, "1")
        }

        override fun onboomSelected() {
            GroupAddjianActivity.newInstance(this@GroupDetailActivity, xAuthToken, xAuthUserId, roomId.toString(), "1", false)
        }

        override fun onjianSelected() {
            GroupAddjianActivity.newInstance(this@GroupDetailActivity, xAuthToken, xAuthUserId, roomId.toString(), "2", false)
        }
    })

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showError(errorMsg: String) {

    }

    /**
     * Clears the adapter first, so a member list that arrives after a reload replaces the grid
     * rather than adding to it. If the adapter still reports items after clearData, the data is
     * appended instead.
     */
    override fun showListInfo(dataSet: List<GroupMemberListBean.ResultBean>) {
        createChatAdapter.clearData()
        if (createChatAdapter.getItemCount() == 0) {
            createChatAdapter.prependData(dataSet)
            // At 60 or more members, old scroll listeners are cleared before one endless-scroll
            // listener is added, so repeated reloads never stack listeners.
            if (dataSet.size >= 60) {
                more_rv.clearOnScrollListeners()
                more_rv.addOnScrollListener(object : EndlessRecyclerViewScrollListener(layoutManagerll) {
                    override fun onLoadMore(page: Int, totalItemsCount: Int, recyclerView: RecyclerView) {
                    }
                })
            }
        } else {
            createChatAdapter.appendData(dataSet)
        }
    }

    override fun loadOwnerShipList(list: List<GroupMemberListBean.ResultBean>) {

    }

    override fun loadPublicInfo() {

    }

    override fun loadCreateBeanInfo(mBean: CreateGroupBean) {

    }

    override fun showTranOwnerSuccess() {

    }

    /**
     * Reached after the quit request; it tells other screens through ZoneOutSuccessEvent type 1,
     * then closes this one.
     */
    override fun passGroup(content: String) {
        EventBus.getDefault().post(ZoneOutSuccessEvent(1))
        finish()
    }

    override fun showGroupIsPublic(mBean: GroupExtensionBean.Extension) {

    }

    /**
     * Requests members with the detail's roles, or with an empty string when roles is null. The
     * announcement is only written when present, so a null keeps whatever the view already shows.
     */
    override fun loadDetailInfo(detail: NewGroupDetail) {
        if (detail.roles != null) {
            presenter.getGroupMember(xAuthToken, xAuthUserId, roomId, detail.roles)
        } else {
            presenter.getGroupMember(xAuthToken, xAuthUserId, roomId, "")
        }
        people_nulmber.setText(detail.memberCount.toString())
        if (detail.announcement != null) {
            tv_public.setText(detail.announcement)
        }
        roomName.setText(detail.roomName)
        // Saved last so the owner checks in initListener use the most recently loaded roles.
        roles = detail.roles
    }

    override fun showGroupQrInfo(mBean: GroupQrCodeBean.Room) {

    }

    override fun backResource() {

    }

    /**
     * Editing the announcement or the group name is gated on roles. A substring check decides:
     * "owner,admin" passes silently, while "admin" or null show the owner-only notice. Owners get
     * no further action from these taps here.
     */
    fun initListener() {
        ll_public.setOnClickListener(object : OnSingleClickListener() {
            override fun onClicked(v: View) {
                if (roles != null) {
                    if (!roles!!.contains("owner")) {
                        dialog("仅群主可编辑")
                    }
                } else {
                    dialog("仅群主可编辑")
                }
            }
        })
        manager_map.setOnClickListener(object : OnSingleClickListener() {
            override fun onClicked(v: View) {
                GroupSearchActivity.newInstence(this@GroupDetailActivity, xAuthToken, xAuthUserId, roomId.toString())
            }
        })
        ll_group_name.setOnClickListener(object : OnSingleClickListener() {
            override fun onClicked(v: View) {
                if (roles != null) {
                    if (!roles!!.contains("owner")) {
                        dialog("仅群主可编辑")
                    }
                } else {
                    dialog("仅群主可编辑")
                }
            }
        })
        // The quit result is handled in passGroup.
        ll_quit.setOnClickListener(object : OnSingleClickListener() {
            override fun onClicked(v: View) {
                presenter.quitGroup(xAuthToken, xAuthUserId, roomId)
            }
        })
        // Every toggle calls topGroup the same way whatever the new state. It also stores the
        // state under roomId and its inverse under roomId + "top", so checking the switch writes
        // true and false respectively.
        switch_strange.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(button: CompoundButton?, boolean: Boolean) {
                presenter.topGroup(xAuthToken, xAuthUserId, roomId.toString())
                SharePrefrenceUtil.getInstance().keep(roomId, boolean)
                SharePrefrenceUtil.getInstance().keep(roomId + "top", !boolean)
            }
        })
        tv_more.setOnClickListener(View.OnClickListener {
            // Always passes false as the last argument, whatever disableMenu was read from the
            // Intent.
            startActivity(getChatDetailsActivityIntent(this@GroupDetailActivity, roomId, chatRoomType, isSubscribed, isFavorite, false))
        })
    }

    /**
     * Builds a new EnergyDialog on each call and overwrites the view fields, so they only refer to
     * the latest dialog. Tapping outside, the confirm row or its label all dismiss it.
     */
    fun dialog(key: String) {
        energyDialog = EnergyDialog(this)
        //设置你的布局
        energyDialog.setContentView(R.layout.activity_login_mess)

        login_exmess = energyDialog.findViewById(R.id.login_exmess)
        queding = energyDialog.findViewById(R.id.true_lin)
        quedingtv = energyDialog.findViewById(R.id.true_tv)
        energyDialog.setCanceledOnTouchOutside(true)
        energyDialog.show()

        login_exmess.setText(key)
        queding.setOnClickListener(object : OnSingleClickListener() {
            override fun onClicked(v: View) {
                energyDialog.dismiss()
            }
        })

        quedingtv.setOnClickListener(object : OnSingleClickListener() {
            override fun onClicked(v: View) {
                energyDialog.dismiss()
            }
        })
    }

    /**
     * Runs on the main thread; type 1 reloads the group from the presenter, which refreshes the
     * header and, in turn, the member grid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun ZoneGroupSuccessEvent(event: ZoneGroupSuccessEvent) {
        if (event.type == 1) {
            presenter.groupList(xAuthToken, xAuthUserId, roomId!!)
        }
    }

    /**
     * Closes this screen when another screen posts type 1, for example after the user has been
     * removed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun ZoneOutPeopleEvent(event: ZoneOutPeopleEvent) {
        if (event.type == 1) {
            finish()
        }
    }

    /**
     * Unregisters before super.onDestroy so no further events reach a destroyed activity; the
     * check avoids an error when start() never ran.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this@GroupDetailActivity)) {
            EventBus.getDefault().unregister(this@GroupDetailActivity);
        }
        super.onDestroy()
    }
}
