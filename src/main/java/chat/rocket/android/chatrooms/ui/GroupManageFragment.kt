/*
 * Runs the management screen for one chat group: a member grid, a public/private switch, and
 * owner-only rows for transferring ownership and dissolving the group. lazyLoad reads the
 * arguments that newInstance stores, asks the injected presenter for the member list and the
 * extension data, and attaches the click listeners. The presenter answers through the
 * GroupDetailContact.View callbacks. When the group is dissolved, passGroup broadcasts an event
 * and closes the host. The host must be a ChatRoomActivity, because the toolbar setup and the row
 * handlers cast to it.
 */
package chat.rocket.android.chatrooms.ui

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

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
import chat.rocket.android.chatrooms.presentation.GroupDetailPresent
import chat.rocket.android.chatrooms.viewmodel.GroupDetailContact
import chat.rocket.android.directory.util.OnSingleClickListener
import chat.rocket.android.util.extensions.showToast
import chat.rocket.android.widget.iosdialog.AlertDialogIOS

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

/**
 * Acts as the View side of the group detail contract, but most callbacks have empty bodies, so
 * only errors, the public flag and the dissolve result change what is shown.
 */
class GroupManageFragment : BaseFragment(), GroupDetailContact.View {

    @Inject
    lateinit var navigator: ChatRoomNavigator

    /**
     * This is lateinit and only set in lazyLoad, so reading it earlier throws.
     */
    internal lateinit var chatRoomType: String

    private var isSubscribed = true

    internal var isFavorite = false

    /**
     * Stays empty until lazyLoad copies it from the arguments; every presenter call and every
     * launched screen uses this value.
     */
    internal var roomId = ""

    /**
     * Ownership is tested with a substring check, so a roles value such as "owner,admin" counts as
     * owner.
     */
    private var roles = ""
    private var announcement = ""

    @Inject
    lateinit var presenter: GroupDetailPresent


    private var isPublic = true
    private var isMaster = false
    private var disableMenu = false
    private var isSetTop = false


    private lateinit var linearLayoutManager: androidx.recyclerview.widget.GridLayoutManager


    lateinit var energyDialog: EnergyDialog

    lateinit var login_exmess: TextView
    lateinit var queding: LinearLayout
    lateinit var quedingtv: TextView

    override fun initView() {

        // Injection runs here so that presenter is set before lazyLoad calls it.
        AndroidSupportInjection.inject(this)
        linearLayoutManager = androidx.recyclerview.widget.GridLayoutManager(activity, 5)
        setupToolbar()
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_group_manage
    }

    override fun backResource() {

    }

    override fun lazyLoad() {
        // A missing boolean falls back to false, so isSubscribed becomes false even though its
        // initial value is true. A missing room id becomes "".
        arguments?.let {
            roomId = it.getString(EXTRA_ROOMID, "") ?: ""
            chatRoomType = it.getString("chatRoomType") ?: ""
            roles = it.getString(EXTRA_ROLES) ?: ""
            isSubscribed = it.getBoolean("isSubscribed", false)
            isFavorite = it.getBoolean("isFavorite", false)
            disableMenu = it.getBoolean("disableMenu", false)
            isSetTop = it.getBoolean("isSetTop", false)
        }

        // The switch is reset to off, so it shows private until showGroupIsPublic reports the
        // stored value.
        requireView().findViewById<SwitchCompat>(R.id.switch_public).isChecked = false
        // Both requests use only roomId, so an empty id from missing arguments is sent unchanged.
        presenter.groupList(xAuthToken, xAuthUserId, roomId)
        presenter.getGroupExtension(xAuthToken, xAuthUserId, roomId)

        // Only the owner may transfer ownership or dissolve the group
        requireView().findViewById<LinearLayout>(R.id.ll_transfer_ownership).visibility =
            if (roles.contains("owner")) View.VISIBLE else View.GONE
        requireView().findViewById<LinearLayout>(R.id.ll_group_delete).visibility =
            if (roles.contains("owner")) View.VISIBLE else View.GONE

        // Listeners are attached to the owner rows even when those rows are GONE; hidden rows just
        // cannot be tapped.
        initListener()
    }


    /**
     * Casts the host to ChatRoomActivity; any other host activity throws ClassCastException.
     */
    private fun setupToolbar() {
        (activity as ChatRoomActivity).run {
            setupToolbarTitle(getString(R.string.group_manage))
            hideExpandMoreForToolbar()
        }
    }


    override fun showError(errorMsg: String) {
        showToast(errorMsg)
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    fun initListener() {
        requireView().findViewById<LinearLayout>(R.id.ll_group_delete).setOnClickListener(object : OnSingleClickListener() {
            override fun onClicked(v: View?) {
                // Dissolving asks for confirmation first, and only the positive button calls
                // deleteGroup.
                val alertDialogIOS =
                    AlertDialogIOS(context).builder().setTitle(context?.getString(R.string.dialog_title_tips))
                        .setMsg(context?.getString(R.string.dialog_msg_dissolution))
                        .setPositiveButton(context?.getString(R.string.dialog_msg_determine), object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                presenter.deleteGroup(
                                    xAuthToken,
                                    xAuthUserId, roomId
                                )
                            }
                        }).setNegativeButton(context?.getString(R.string.dialog_msg_cancel), object : View.OnClickListener {
                            // Cancel runs no code of its own.
                            override fun onClick(v: View?) {

                            }
                        })
                alertDialogIOS.show()
            }

        })
        requireView().findViewById<LinearLayout>(R.id.ll_transfer_ownership).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Opens the ownership transfer screen for this room; the row is shown only to
                // owners.
                ChooseOwnerShipActivity.newInstance(requireActivity() as ChatRoomActivity, roomId!!)
            }
        })

        requireView().findViewById<LinearLayout>(R.id.ll_group_administrators).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Passes the same roles string on, so the administrator screen sees the caller's
                // roles.
                ChooseAdministratorActivity.newInstance(requireActivity() as ChatRoomActivity, roomId!!, roles ?: "")
            }
        })
    }

    /**
     * Each call builds a new EnergyDialog and rebinds the three view fields to it, so they always
     * refer to the latest dialog. The confirm row and its text both only dismiss, and tapping
     * outside also closes it.
     */
    fun dialog(key: String) {
        energyDialog = EnergyDialog(requireContext())
        energyDialog.setContentView(R.layout.activity_login_mess)
        login_exmess = energyDialog.findViewById(R.id.login_exmess)
        queding = energyDialog.findViewById(R.id.true_lin)
        quedingtv = energyDialog.findViewById(R.id.true_tv)
        energyDialog.setCanceledOnTouchOutside(true)
        energyDialog.show()
        login_exmess.text = key
        queding.setOnClickListener(object : OnSingleClickListener() {
            override fun onClicked(v: View?) {
                energyDialog.dismiss()
            }
        })
        quedingtv.setOnClickListener(object : OnSingleClickListener() {
            override fun onClicked(v: View?) {
                energyDialog.dismiss()
            }

        })
    }

    override fun showGroupQrInfo(mBean: GroupQrCodeBean.Room) {

    }


    override fun showGroupIsPublic(mBean: GroupExtensionBean.Extension) {
        // Only publicX equal to 1 means public; 0 or any other value leaves the switch off.
        isPublic = mBean.publicX == 1
        requireView().findViewById<SwitchCompat>(R.id.switch_public).isChecked = isPublic
        // The checked state is set before this listener is attached, so showing the loaded value
        // does not call setPublic. After that, each toggle sends 1 for on and 0 for off.
        requireView().findViewById<SwitchCompat>(R.id.switch_public)
            .setOnCheckedChangeListener { buttonView, isChecked -> presenter.setPublic(xAuthToken, xAuthUserId, roomId!!, if (isChecked) 1 else 0) }
    }

    override fun loadOwnerShipList(list: List<GroupMemberListBean.ResultBean>) {

    }

    /**
     * Tapping a member opens their detail screen with "1". The two extra tiles open
     * GroupAddjianActivity with "1" or "2" and pass isMaster.
     */
    private val createChatAdapter = CreateGroupAdapter(object : CreateGroupSelector {
        override fun onGroupSelected(group: GroupMemberListBean.ResultBean, position: Int, isShowLoading: Boolean) {
            PersonalDetailActivity.newInstance(
                activity!!, xAuthToken, xAuthUserId, roomId,
                group, "1"
            )
        }

        override fun onboomSelected() {
            GroupAddjianActivity.newInstance(
                activity!!, xAuthToken, xAuthUserId, roomId!!, "1",
                isMaster
            )
        }

        override fun onjianSelected() {
            GroupAddjianActivity.newInstance(
                activity!!, xAuthToken, xAuthUserId,
                roomId!!, "2", isMaster
            )
        }
    })

    /**
     * 获取群组的群成员
     */
    override fun showListInfo(list: List<GroupMemberListBean.ResultBean>) {

    }


    override fun loadDetailInfo(detail: NewGroupDetail) {

    }

    override fun loadCreateBeanInfo(mBean: CreateGroupBean) {

    }

    override fun loadPublicInfo() {

    }

    override fun showTranOwnerSuccess() {

    }

    /**
     * Posts ZoneOutSuccessEvent(1) on the default EventBus, shows the message, then finishes the
     * host activity.
     */
    override fun passGroup(content: String) {
        EventBus.getDefault().post(ZoneOutSuccessEvent(1))
        showToast(content)
        activity?.finish()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the member list each time the fragment comes back to the foreground, so changes
        // made on screens opened from here appear.
        presenter.groupList(xAuthToken, xAuthUserId, roomId)
    }
}

/**
 * Top-level factory that stores the token, user id, room id and roles under their EXTRA keys.
 * chatRoomType and the boolean flags are not stored, so lazyLoad reads chatRoomType as "" and
 * every flag as false.
 */
fun newInstance(
    token: String, userId: String, roomId: String,
    roles: String
) = GroupManageFragment().apply {
    // The 5 is only a capacity hint; four entries are stored.
    arguments = Bundle(5).apply {
        putString(EXTRA_TOKEN, token)
        putString(EXTRA_USERID, userId)
        putString(EXTRA_ROOMID, roomId)
        putString(EXTRA_ROLES, roles)
    }
}
