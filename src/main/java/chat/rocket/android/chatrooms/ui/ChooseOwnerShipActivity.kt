/*
 * Shows the members of one room so the user can pick a single new owner and hand the room over.
 * The room id arrives as an intent extra and is read in initData; start injects the presenter and
 * asks it for the candidate list, which comes back through loadOwnerShipList and refills itemList,
 * the data the adapter draws. Typing in the search box sends the current text to the presenter's
 * member search. Tapping a row makes it the only checked item, stores it as newOwnerBean and arms
 * the confirm button. Confirming in a dialog calls transOwner, and on success the activity returns
 * result 9001 with needFinish set and closes.
 */
package chat.rocket.android.chatrooms.ui

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import chat.rocket.android.R
import chat.rocket.android.base.BaseActivity
import chat.rocket.android.chatroom.ui.ChatRoomActivity
import chat.rocket.android.chatrooms.adapter.OwnerShipAdapter
import chat.rocket.android.chatrooms.bean.CreateGroupBean
import chat.rocket.android.chatrooms.bean.GroupExtensionBean
import chat.rocket.android.chatrooms.bean.GroupMemberListBean
import chat.rocket.android.chatrooms.bean.GroupQrCodeBean
import chat.rocket.android.chatrooms.bean.NewGroupDetail
import chat.rocket.android.chatrooms.presentation.GroupDetailPresent
import chat.rocket.android.chatrooms.viewmodel.GroupDetailContact
import chat.rocket.android.util.extensions.showTickToast
import chat.rocket.android.util.extensions.showToast
import chat.rocket.android.widget.iosdialog.AlertDialogIOS

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.fragment_choose_ownership.*

import javax.inject.Inject

/**
 * 选择新的群主并转让群
 */
class ChooseOwnerShipActivity : BaseActivity(), View.OnClickListener, GroupDetailContact.View {
    companion object {
        private const val EXTRA_CONTENT = "roomId"
        /**
         * Starts the picker from a chat room with request code 9001, the same number
         * showTranOwnerSuccess later uses as its result code.
         */
        fun newInstance(activity: ChatRoomActivity, roomId: String) {
            activity.apply {
                val intent = Intent(this, ChooseOwnerShipActivity::class.java)
                intent.putExtra(EXTRA_CONTENT, roomId)
                startActivityForResult(intent, 9001)
            }
        }
    }

    /**
     * Filled by AndroidInjection.inject in start; the search watcher, confirm dialog and refresh
     * listener all call it, so none of them may run before start.
     */
    @Inject
    lateinit var presenter: GroupDetailPresent

    private var roomId = ""
    /**
     * Member picked in the list, null until a row is tapped; the confirm dialog shows its name and
     * sends its id, with a null id sent as an empty string.
     */
    private var newOwnerBean: GroupMemberListBean.ResultBean? = null
    /**
     * Backing data for the adapter, changed in place by loadOwnerShipList and the row click
     * handler, each time followed by notifyDataSetChanged.
     */
    private var itemList = ArrayList<GroupMemberListBean.ResultBean>()
    private val mAdapter by lazy {
        OwnerShipAdapter(itemList, R.layout.item_group_member)
    }

    override fun initView() {
        // Pull-to-refresh is switched off here, so the refresh listener set below only runs if the
        // layout is enabled again.
        swipeRefreshLayout.isEnabled = false
        swipeRefreshLayout.setColorSchemeResources(R.color.blue_306fcd, R.color.blue_1655b3)
        swipeRefreshLayout.isRefreshing = false
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter
        recyclerView.itemAnimator = DefaultItemAnimator()
        mAdapter.bindToRecyclerView(recyclerView)
        mAdapter.onItemClickListener = onItemClickListener
        tv_cancel.setOnClickListener(this)
        // The cursor is made visible only once the search field has been tapped.
        et_search.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                et_search.apply {
                    isCursorVisible = true
                }
            }
        })
        et_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Fires on every change, deletions included, and each one sends a separate search with
            // the full current text: typing "ab" issues a search for "a" and then one for "ab".
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.searchGroupMembers(xAuthToken, xAuthUserId, s.toString(), roomId)
            }
        })
    }

    override fun initData() {
        // A missing extra gives an empty roomId rather than null.
        roomId = intent.getStringExtra(EXTRA_CONTENT) ?: ""
    }

    override fun attachLayoutRes(): Int {
        return R.layout.fragment_choose_ownership
    }

    override fun start() {
        // Injection must come before the presenter is used; the list is then requested for roomId
        // with an empty fourth argument.
        AndroidInjection.inject(this)
        presenter.getOwnerShipList(xAuthToken, xAuthUserId, roomId, "")
    }

    override fun backResource() {

    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun loadCreateBeanInfo(mBean: CreateGroupBean) {
    }

    override fun showGroupQrInfo(mBean: GroupQrCodeBean.Room) {
    }

    override fun showGroupIsPublic(mBean: GroupExtensionBean.Extension) {
    }

    override fun loadPublicInfo() {
    }

    override fun loadDetailInfo(detail: NewGroupDetail) {
    }

    override fun showListInfo(list: List<GroupMemberListBean.ResultBean>) {
    }

    /**
     * Replaces the whole list with the presenter's result and redraws it.
     */
    override fun loadOwnerShipList(list: List<GroupMemberListBean.ResultBean>) {
        itemList.clear()
        itemList.addAll(list)
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Sends result code 9001 with needFinish=true to the activity that started this one through
     * newInstance, so it can react to the transfer, then closes.
     */
    override fun showTranOwnerSuccess() {
        showTickToast("转让成功")
        setResult(9001, Intent().putExtra("needFinish", true))
        finish()
    }

    override fun passGroup(content: String) {
    }


    /**
     * tv_confirm is given this listener only inside the row click handler, right after
     * newOwnerBean is set, so the confirm branch never runs before a member has been chosen.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_cancel -> {
                finish()
            }
            R.id.tv_confirm -> {
                AlertDialogIOS(this).builder()
                        .setTitle(getString(R.string.dialog_title_tips))
                        .setMsg(getString(R.string.dialog_msg_transfer_ownership, newOwnerBean?.name))
                        .setPositiveButton(getString(R.string.dialog_msg_determine)) {
                            // A null owner id is sent as an empty string.
                            presenter.transOwner(xAuthToken, xAuthUserId, roomId, newOwnerBean?.id
                                    ?: "")
                        }
                        .setNegativeButton(getString(R.string.dialog_msg_cancel)) {
                        }.show()
            }
        }
    }

    /**
     * Paging state that the refresh listener resets to the first page.
     */
    private var isRefresh = true
    private var page = 1
    /**
     * Single-choice selection: every isChecked is cleared and then the tapped position is checked,
     * so at most one row is marked. For example, tapping row 2 after row 0 unchecks 0 and checks
     * 2, and newOwnerBean becomes row 2.
     */
    private val onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
            newOwnerBean = null
            itemList.forEach {
                it.isChecked = false
            }
            newOwnerBean = itemList[position]
            itemList[position].isChecked = true
            mAdapter.notifyDataSetChanged()
            // From the first selection onward the confirm button is styled blue on white and
            // becomes clickable.
            tv_confirm.setBackgroundResource(R.drawable.shape_solid_color_blue_corner_4)
            tv_confirm.setTextColor(resources.getColor(R.color.white))
            tv_confirm.setOnClickListener(this@ChooseOwnerShipActivity)
        }
    }

    override fun showError(errorMsg: String) {
        showToast(errorMsg)
    }

    /**
     * Resets paging to page 1 and turns off load-more before requesting the full list again with
     * an empty filter.
     */
    private val onRefreshListener = object : SwipeRefreshLayout.OnRefreshListener {
        override fun onRefresh() {
            isRefresh = true
            page = 1
            mAdapter.setEnableLoadMore(false)
            presenter.getOwnerShipList(xAuthToken, xAuthUserId, roomId, "")
        }
    }

}
