/*
 * Shows a group room's administrators and lets an owner add or remove them. A caller opens it
 * through newInstance with a room id and a roles string. start injects the presenter and requests
 * the admin list, which comes back through showListInfo into itemList, the list the adapter draws
 * from. Removal asks for confirmation, then calls presenter.removeGroupAdmin, whose onSuccess
 * drops that row by position. A RESULT_OK result with request code 600 reloads the list, and owner
 * rights depend only on roles containing "owner".
 */
package chat.rocket.android.chatrooms.ui

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import chat.rocket.android.R
import chat.rocket.android.base.BaseActivity
import chat.rocket.android.chatroom.ui.ChatRoomActivity
import chat.rocket.android.chatrooms.adapter.ChooseAdminAdapter
import chat.rocket.android.chatrooms.bean.GroupMemberListBean
import chat.rocket.android.chatrooms.presentation.AdministratorPresent
import chat.rocket.android.chatrooms.viewmodel.AdministratorContact
import chat.rocket.android.util.extensions.showToast
import chat.rocket.android.widget.iosdialog.AlertDialogIOS

import com.chad.library.adapter.base.BaseQuickAdapter

import dagger.android.AndroidInjection

import kotlinx.android.synthetic.main.activity_choose_administrator.*

import javax.inject.Inject

/*
 * 设置对应群组管理员列表
 */
class ChooseAdministratorActivity : BaseActivity(), View.OnClickListener, AdministratorContact.View {
    @Inject
    lateinit var presenter: AdministratorPresent

    private var roomId = ""
    private var roles = ""
    private var isAdmin = false
    /**
     * The adapter holds this same list object, so updates clear and refill it in place and then
     * notify the adapter, rather than assigning a new list.
     */
    private var itemList = arrayListOf<GroupMemberListBean.ResultBean>()

    private val mAdapter by lazy {
        return@lazy ChooseAdminAdapter(itemList, R.layout.item_choose_group_admin)
    }

    companion object {
        private const val EXTRA_CONTENT = "roomId"
        /**
         * roles is one string, and later checks only test it for the substring "owner".
         */
        fun newInstance(activity: ChatRoomActivity, roomId: String, roles: String) {
            val intent = Intent(activity, ChooseAdministratorActivity::class.java)
            intent.putExtra(EXTRA_CONTENT, roomId)
            intent.putExtra("extra_roles", roles)
            activity.startActivity(intent)
        }
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_choose_administrator
    }

    override fun initView() {
        ll_add_administrators.setOnClickListener(this)
        iv_cancel.setOnClickListener(this)
        recycler_view.layoutManager = LinearLayoutManager(this)
        recycler_view.adapter = mAdapter
        recycler_view.itemAnimator = DefaultItemAnimator()
        mAdapter.bindToRecyclerView(recycler_view)
        mAdapter.onItemChildClickListener = onItemChildClickListener

    }

    override fun initData() {
        // A missing extra becomes an empty string, so groupList and the owner checks still receive
        // non-null values.
        roomId = intent.getStringExtra(EXTRA_CONTENT) ?: ""
        roles = intent.getStringExtra("extra_roles") ?: ""
        // Non-owners get a read-only list: the adapter is told they are not admins and the add row
        // is hidden.
        mAdapter.isAdmin(roles.contains("owner"))
        ll_add_administrators.visibility = if (!roles.contains("owner")) View.GONE else View.VISIBLE
    }

    override fun start() {
        // Injection must come before the presenter is used, because touching the lateinit
        // presenter earlier throws UninitializedPropertyAccessException.
        AndroidInjection.inject(this)
        presenter.groupList(roomId)
    }

    override fun onClick(v: View) {
        when (v.id) {
            chat.rocket.android.dev.R.id.iv_cancel -> finish()
            chat.rocket.android.dev.R.id.ll_add_administrators -> {
                // Ten admins is the cap shown in the "/10" label; at exactly 10 the add screen is
                // not opened, and otherwise it receives the current count.
                if (itemList.size == 10) {
                    this.showToast(this, "管理员数量已达上线")
                    return
                }
                AddAdministratorActivity.newInstance(this, roomId, itemList.size)
            }
        }
    }

    override fun showListInfo(list: List<GroupMemberListBean.ResultBean>) {
        itemList.clear()
        itemList.addAll(list)
        // The divider shows only when at least one admin is listed.
        view_line_null.visibility = if (itemList.size != 0) View.VISIBLE else View.GONE
        tv_add_admin_sum.text = "添加群管理员 (${itemList.size}/10)"
        mAdapter.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Request code 600 is the only code that triggers a reload from the presenter.
                600 -> presenter.groupList(roomId)
            }
        }

    }

    /**
     * Only owners get the removal dialog; for others a child click does nothing.
     */
    private val onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { _, view, position ->
        if (roles.contains("owner")) {
            AlertDialogIOS(this).builder()
                    .setTitle(this.getString(R.string.dialog_title_tips))
                    .setMsg("移除该管理员")
                    .setPositiveButton(this.getString(R.string.dialog_msg_determine), View.OnClickListener {
                        // The position travels with the request so onSuccess can remove the same
                        // row without searching by id.
                        presenter.removeGroupAdmin(roomId, itemList[position].id, position)
                    })
                    .setNegativeButton(this.getString(R.string.dialog_msg_cancel), View.OnClickListener {

                    })
                    .show()
        }


    }

    private val onItemLongClickListener = BaseQuickAdapter.OnItemLongClickListener { _, view, position ->
        if (roles.contains("owner")) {
            AlertDialogIOS(this).builder()
                    .setTitle(this.getString(R.string.dialog_title_tips))
                    .setMsg("移除该管理员")
                    .setPositiveButton(this.getString(R.string.dialog_msg_determine), View.OnClickListener {
                        presenter.removeGroupAdmin(roomId, itemList[position].id, position)
                    })
                    .setNegativeButton(this.getString(R.string.dialog_msg_cancel), View.OnClickListener {

                    })
                    .show()
        }
        false
    }

    override fun onSuccess(position: Int) {
        // For example, with three admins, removing position 1 leaves two rows, and the label reads
        // "(2/10)".
        itemList.removeAt(position)
        mAdapter.notifyDataSetChanged()
        view_line_null.visibility = if (itemList.size != 0) View.VISIBLE else View.GONE
        tv_add_admin_sum.text = "添加群管理员 (${itemList.size}/10)"
    }

    override fun showError(errorMsg: String) {
        showToast(this, errorMsg)
    }

    /**
     * No loading indicator is shown, so these presenter callbacks have no visible effect.
     */
    override fun showLoading() {

    }

    override fun hideLoading() {


    }


}
