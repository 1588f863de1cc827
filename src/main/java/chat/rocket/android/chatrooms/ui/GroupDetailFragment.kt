/*
 * Shows a group chat's details inside ChatRoomActivity and links to the member, announcement,
 * rename, QR code, file and management screens. lazyLoad reads the room settings from the fragment
 * arguments, sets the pin switch and asks the presenter for the group detail. The
 * GroupDetailContact.View callbacks take the results: loadDetailInfo fills the header views,
 * stores the caller's roles and then asks for the member list, and showListInfo puts that list
 * into the five-column grid. The click handlers wired in initListener read the roles, isMaster and
 * announcement fields, so they act on whatever the last detail load stored. onResume asks for the
 * detail again, so edits made in launched screens show up on return.
 */
package chat.rocket.android.chatrooms.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Menu
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.rocket.android.R
import chat.rocket.android.base.BaseFragment
import chat.rocket.android.chatroom.presentation.ChatRoomNavigator
import chat.rocket.android.chatroom.ui.ChatRoomActivity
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
import chat.rocket.android.directory.util.OnSingleClickListener
import chat.rocket.android.helper.EndlessRecyclerViewScrollListener
import chat.rocket.android.util.extensions.replaceFragmentBackStack
import chat.rocket.android.util.extensions.showToast
import chat.rocket.android.widget.iosdialog.AlertDialogIOS
import com.facebook.drawee.backends.pipeline.Fresco
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import android.os.Bundle

/**
 * 群聊详情
 */
class GroupDetailFragment : BaseFragment(), GroupDetailContact.View {
    @Inject
    lateinit var presenter: GroupDetailPresent
    @Inject
    lateinit var navigator: ChatRoomNavigator
    /**
     * Raw roles string from the last NewGroupDetail; the management screen gets it, or an empty
     * string when it is null.
     */
    private var roles: String? = null
    /**
     * True only when roles contains "owner". The adapter callbacks pass it to
     * GroupAddjianActivity.
     */
    private var isAdmin = false
    /**
     * True for "owner", "admin" or "leader". It decides whether the quit row or the manage row is
     * shown, and it is passed to the announcement and rename screens.
     */
    private var isMaster = false
    /**
     * Copy of the current announcement, or empty when there is none, handed to
     * GroupAnnouncementActivity on click.
     */
    private var annouancement = ""

    //清空菜单
    override fun onPrepareOptionsMenu(menu: Menu) {
        // Removes every item the host activity put in the menu, so this screen shows an empty
        // options menu.
        menu.clear()
        super.onPrepareOptionsMenu(menu)
    }

    /**
     * The grid adapter's callbacks. The two selector entries open GroupAddjianActivity and differ
     * only in the "1" or "2" argument. A tapped member opens PersonalDetailActivity. Each uses
     * activity!!, which throws if the fragment is detached.
     */
    private val createChatAdapter = CreateGroupAdapter(object : CreateGroupSelector {
        override fun onboomSelected() {
            GroupAddjianActivity.newInstance(activity!!, xAuthToken, xAuthUserId, roomId.toString(), "1",isAdmin)
        }

        override fun onjianSelected() {
            GroupAddjianActivity.newInstance(activity!!, xAuthToken, xAuthUserId, roomId.toString(), "2",isAdmin)
        }

        override fun onGroupSelected(group: GroupMemberListBean.ResultBean, position: Int, bool: Boolean) {
            PersonalDetailActivity.newInstance(activity!!, xAuthToken, xAuthUserId, roomId.toString(), group, "1")
        }
    })

    override fun initView() {
        // Injection has to run before any presenter or navigator access, because both are lateinit
        // and would throw if read uninjected.
        AndroidSupportInjection.inject(this)

        // Kept in a field so showListInfo can later hand the same manager to the endless-scroll
        // listener.
        linearLayoutManager = GridLayoutManager(activity, 5)
        val more_rv = requireView().findViewById(R.id.more_rv) as RecyclerView
        more_rv.layoutManager = linearLayoutManager
        // The column count given here must match the five spans of the layout manager, or the
        // spacing would be off per row.
        more_rv.addItemDecoration(Divider.generalGridSpace(5, Utility.dip2px(15f), Utility.dip2px(15f), false))
        more_rv.adapter = createChatAdapter
        setupToolbar()
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_groupdetail
    }

    private fun setupToolbar() {
        (activity as ChatRoomActivity).apply {
            val title = this.getString(R.string.group_chat_details)
            this.setupToolbarTitle(title)
            this.hideExpandMoreForToolbar()
        }
    }

    lateinit var login_exmess: TextView
    lateinit var queding: LinearLayout
    lateinit var quedingtv: TextView
    lateinit var energyDialog: EnergyDialog//能量的dialog

    /**
     * Builds a new EnergyDialog on every call and reassigns the lateinit view fields, so they
     * always point at the latest dialog. Both the confirm row and its label only dismiss it.
     */
    fun dialog(mess: String) {
        val context: Context = requireContext()
        energyDialog = EnergyDialog(context)
        energyDialog.setContentView(R.layout.activity_login_mess)
        login_exmess = energyDialog.findViewById(R.id.login_exmess)
        queding = energyDialog.findViewById(R.id.true_lin)
        quedingtv = energyDialog.findViewById(R.id.true_tv)
        // Tapping outside also closes it, so there is no path that keeps the dialog open except
        // never tapping.
        energyDialog.setCanceledOnTouchOutside(true)
        energyDialog.show()
        login_exmess.setText(mess)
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

    //==================================接口回调===========================================
    private var linearLayoutManager: GridLayoutManager? = null
    /**
     * Holds the scroll listener that is currently attached, so it can be detached before a new one
     * is added.
     */
    private var memberScrollListener: RecyclerView.OnScrollListener? = null


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun backResource() {
    }

    override fun showError(errorMsg: String) {
        showToast(errorMsg)
    }

    override fun loadCreateBeanInfo(mBean: CreateGroupBean) {
    }

    override fun loadDetailInfo(detail: NewGroupDetail) {
        //调出群成员列表
        if (detail.roles != null) {
            // Passes the caller's roles along with the member request, or an empty string when the
            // detail has none.
            presenter.getGroupMember(xAuthToken, xAuthUserId, roomId, detail.roles!!)
        } else {
            presenter.getGroupMember(xAuthToken, xAuthUserId, roomId, "")
        }

        // Each view lookup is cast to a nullable type and checked, so a layout missing that id is
        // skipped rather than crashing.
        val people_nulmberMess = requireView().findViewById(R.id.people_nulmber) as TextView?
        if (people_nulmberMess != null){
            people_nulmberMess.text = """${detail.memberCount}"""
        }
        //公告
        if (detail.announcement != null) {
            // When an announcement exists, its text is shown, the ll_notice row appears and the
            // empty-state tip is hidden; the else branch does the reverse and clears the stored
            // text.
            annouancement = detail.announcement!!

            //公告按钮的展示
            val tv_public = requireView().findViewById(R.id.tv_public) as TextView?
            if (tv_public != null) {
                tv_public.text = detail.announcement
            }

            val tv_notice_tip = requireView().findViewById(R.id.tv_notice_tip) as TextView?
            if (tv_notice_tip != null) {
                tv_notice_tip.isVisible = false
            }
            val ll_public =  requireView().findViewById(R.id.ll_notice) as LinearLayout?
            if (ll_public != null) {
                ll_public.isVisible = true
            }
        } else {
            annouancement = ""
            val tv_notice_tip = requireView().findViewById(R.id.tv_notice_tip) as TextView?
            if (tv_notice_tip != null) {
                tv_notice_tip.isVisible = true
            }
            val ll_public = requireView().findViewById(R.id.ll_notice) as LinearLayout?
            if (ll_public != null) {
                ll_public.isVisible = false
            }
        }

        //群名显示
        val roomName = requireView().findViewById(R.id.roomName) as TextView?
        if (roomName != null) {
            roomName.text = detail.roomName
        }

        roles = detail.roles
        // String.contains is a substring test. For example, roles "owner,admin" makes both flags
        // true, while "leader" alone gives isAdmin false and isMaster true.
        isAdmin = roles != null && roles!!.contains("owner")
        //判断群头是否需要显示
        if (roles != null) {
            // isMaster is reassigned on every load; when roles is null it becomes false.
            isMaster = roles!!.contains("owner") || roles!!.contains("admin") || roles!!.contains("leader")
        } else {
            isMaster = false
        }
        val view_quit = requireView().findViewById<View>(R.id.view_quit)
        if (view_quit != null) {
            // Quit and manage are mutually exclusive: a master sees the manage row, everyone else
            // sees the quit row.
            view_quit.isVisible = !isMaster
        }
        val ll_mange = requireView().findViewById(R.id.ll_mange) as LinearLayout?
        if (ll_mange != null) {
            ll_mange.isVisible = isMaster
        }

    }

    override fun showGroupIsPublic(mBean: GroupExtensionBean.Extension) {}

    override fun showListInfo(dataSet: List<GroupMemberListBean.ResultBean>) {
        // The adapter is cleared first, so a new result replaces the grid instead of adding
        // duplicates after each onResume reload.
        createChatAdapter.clearData()
        if (createChatAdapter.itemCount == 0) {
            createChatAdapter.prependData(dataSet)
            // Only a page of 60 or more members gets the endless-scroll listener. The old listener
            // is removed first, so repeated loads don't stack listeners on the same RecyclerView.
            if (dataSet.size >= 60) {
                if (linearLayoutManager != null) {
                    val rvButtomPanel = requireView().findViewById(R.id.more_rv) as RecyclerView?
                    if (rvButtomPanel != null) {
                        memberScrollListener?.let { rvButtomPanel.removeOnScrollListener(it) }
                        rvButtomPanel.addOnScrollListener(object : EndlessRecyclerViewScrollListener(linearLayoutManager!!) {
                            override fun onLoadMore(page: Int, totalItemsCount: Int,
                                                    view: RecyclerView) {
                            }
                        }.also { memberScrollListener = it })
                    }
                }
            }
        } else {
            createChatAdapter.appendData(dataSet)
        }
    }

    override fun loadOwnerShipList(list: List<GroupMemberListBean.ResultBean>) {
    }

    override fun showTranOwnerSuccess() {
    }
    override fun showGroupQrInfo(mBean: GroupQrCodeBean.Room) {

    }
    override fun loadPublicInfo() {
    }

    override fun passGroup(content: String) {
        // Posts ZoneOutSuccessEvent(1) on the default EventBus for other subscribers, shows the
        // server text and closes the host activity, which ends this screen.
        EventBus.getDefault().post(ZoneOutSuccessEvent(1))
        showToast(content)
        activity?.finish()
    }

    //==================================点击事件===========================================
    private var roomId = ""
    internal lateinit var chatRoomType: String
    private var isSubscribed = true
    internal var isFavorite = false
    private var isSetTop = false
    private var disableMenu = false

    override fun lazyLoad() {
        arguments?.let {
            // Reads the room id under "extra_roomid", the same key newGroupDetailInstance writes
            // through EXTRA_ROOMID, and falls back to an empty string.
            roomId = it.getString("extra_roomid", "") ?: ""
            chatRoomType = it.getString("chatRoomType") ?: ""
            isSubscribed = it.getBoolean("isSubscribed", false)
            isFavorite = it.getBoolean("isFavorite", false)
            disableMenu = it.getBoolean("disableMenu", false)
            isSetTop = it.getBoolean("isSetTop",false)
        }
        // For rooms of type "p", the cached room avatar is evicted from Fresco's pipeline so the
        // next load fetches it again.
        if (chatRoomType == "p") {
            val imagePipeline = Fresco.getImagePipeline()
            val content = "https://chat.example:33000/avatar/room/${roomId}"
            val uri = Uri.parse(content)
            imagePipeline.evictFromCache(uri)
        }

        val switch_strange = requireView().findViewById(R.id.switch_strange) as SwitchCompat
        // The switch is set before initListener attaches its change listener, so loading the saved
        // pin state does not send a topGroup request.
        switch_strange.isChecked = isSetTop

        presenter.groupList(xAuthToken, xAuthUserId, roomId)

        initListener()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, which includes the first one, so the detail is requested again
        // after returning from any launched screen.
        presenter.groupList(xAuthToken, xAuthUserId, roomId)
    }

    fun initListener() {
        //公告按钮的点击
        requireView().findViewById<LinearLayout>(R.id.ll_public).setOnClickListener(object : OnSingleClickListener(){
            override fun onClicked(v: View) {
                GroupAnnouncementActivity.newInstance(this@GroupDetailFragment,context!!, xAuthToken, xAuthUserId, roomId,annouancement,isMaster)
            }
        })

        requireView().findViewById<LinearLayout>(R.id.manager_map).setOnClickListener(object : OnSingleClickListener(){
            override fun onClicked(v: View) {
                GroupSearchActivity.newInstence(activity!!, xAuthToken, xAuthUserId,roomId)
            }
        })


        //群昵称
        requireView().findViewById<LinearLayout>(R.id.ll_group_name).setOnClickListener(object : OnSingleClickListener(){
            override fun onClicked(v: View) {
                // The rename screen gets the name currently shown in roomName, not a stored copy.
                GroupRenameActivity.newInstance(this@GroupDetailFragment,context!!, xAuthToken, xAuthUserId, roomId,requireView().findViewById<TextView>(R.id.roomName).text.toString(),isMaster)
            }
        })
        //退出群聊
        requireView().findViewById<LinearLayout>(R.id.ll_quit).setOnClickListener(object : OnSingleClickListener(){
            override fun onClicked(v: View) {
                AlertDialogIOS(context)
                        .builder()
                        .setTitle(context?.getString(R.string.dialog_title_tips))
                        .setMsg(context?.getString(R.string.dialog_msg_withdraw))
                        .setPositiveButton(context?.getString(R.string.dialog_msg_determine), object : View.OnClickListener{
                            override fun onClick(v: View) {
                                // Quitting only runs after the user confirms in the dialog; the
                                // negative button does nothing beyond the dialog's own handling.
                                presenter.quitGroup(xAuthToken, xAuthUserId, roomId)
                            }
                        }).setNegativeButton(context?.getString(R.string.dialog_msg_cancel), object : View.OnClickListener{
                            override fun onClick(v: View) {

                            }
                        })
                        .show()
            }
        })
        //删除并退出群聊
        requireView().findViewById<TextView>(R.id.tv_group_delete).setOnClickListener(object : OnSingleClickListener(){
            override fun onClicked(v: View) {
                AlertDialogIOS(context)
                        .builder()
                        .setTitle(context?.getString(R.string.dialog_title_tips))
                        .setMsg(context?.getString(R.string.dialog_msg_dissolution))
                        .setPositiveButton(context?.getString(R.string.dialog_msg_determine), object : View.OnClickListener{
                            override fun onClick(v: View) {
                                //解散群聊
                                presenter.deleteGroup(xAuthToken, xAuthUserId, roomId)
                            }
                        }).setNegativeButton(context?.getString(R.string.dialog_msg_cancel), object : View.OnClickListener{
                            override fun onClick(v: View) {

                            }
                        })
                        .show()
            }
        })
        //置顶
        requireView().findViewById<SwitchCompat>(R.id.switch_strange).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                // The new checked state is not passed; every toggle sends the same topGroup call
                // for the room.
                presenter.topGroup( xAuthToken, xAuthUserId, roomId)
            }
        })

        requireView().findViewById<TextView>(R.id.tv_more).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                (activity as ChatRoomActivity).replaceFragmentBackStack("GroupDetailFragment", R.id.fragment_container) {
                    // Puts the chat details fragment on the back stack, passing disableMenu as
                    // false whatever this fragment received.
                    chat.rocket.android.chatdetails.ui.newInstance(roomId, chatRoomType, isSubscribed, isFavorite, false,isSetTop)
                }
            }
        })

        requireView().findViewById<TextView>(R.id.tv_file).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                navigator.toFileList(roomId)
            }
        })

        requireView().findViewById<LinearLayout>(R.id.ll_qr_code).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                GroupQrCodeActivity.newInstance(requireActivity(), requireView().findViewById<TextView>(R.id.roomName).text.toString(), roomId)
            }
        })

        requireView().findViewById<LinearLayout>(R.id.ll_mange).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                (activity as ChatRoomActivity).replaceFragmentBackStack("GroupManageFragment", R.id.fragment_container) {
                    // The management fragment gets the roles from the last detail load, or an
                    // empty string before any detail has arrived.
                    newInstance(xAuthToken,xAuthUserId,roomId,roles ?:"")
                }
            }
        })
    }

}

const val EXTRA_TOKEN = "extra_token"
const val EXTRA_USERID = "extra_userid"
const val EXTRA_ROOMID = "extra_roomid"
const val EXTRA_ROLES = "extra_roles"

/**
 * Builds a GroupDetailFragment whose arguments carry the token, user id, room id and room flags
 * under the keys lazyLoad reads. The 5 given to Bundle is only an initial capacity; the bundle
 * grows to hold all eight entries.
 */
fun newGroupDetailInstance(
    token: String,
    userId: String,
    roomId: String,
    chatRoomType: String,
    isSubscribed: Boolean,
    isFavorite: Boolean,
    disableMenu: Boolean,
    isSetTop: Boolean
) = GroupDetailFragment().apply {
    arguments = Bundle(5).apply {
        putString(EXTRA_TOKEN, token)
        putString(EXTRA_USERID, userId)
        putString(EXTRA_ROOMID, roomId)
        putString("chatRoomType", chatRoomType)
        putBoolean("isSubscribed", isSubscribed)
        putBoolean("isFavorite", isFavorite)
        putBoolean("disableMenu", disableMenu)
        putBoolean("isSetTop", isSetTop)
    }
}
