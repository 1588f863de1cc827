/*
 * Shows a searchable list of recent contacts and opens a person's detail screen when one is
 * tapped. The presenter is attached in initView, and `start()` asks it for all recent contacts
 * with an empty query. Each edit of the search box sends the box's current text as a new query.
 * The presenter answers through `loadRecentContact`, which refills the shared `itemList` that both
 * the adapter and the click handler read by position. The other view callbacks are left empty, so
 * results for organization, group, department and user searches are ignored on this screen.
 */
package chat.rocket.android.organization.ui

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import chat.rocket.android.R
import chat.rocket.android.base.BaseActivity
import chat.rocket.android.organization.adapter.RecentContactAdapter
import chat.rocket.android.organization.presenter.OrganizationContract
import chat.rocket.android.organization.presenter.OrganizationPresenter
import chat.rocket.android.organization.uimodel.DownDepartmentBean
import chat.rocket.android.organization.uimodel.MyGroupBean
import chat.rocket.android.organization.uimodel.OrganizationBean
import chat.rocket.android.organization.uimodel.RecentContactBean
import chat.rocket.android.organization.uimodel.SearchDepartmentBean
import chat.rocket.android.organization.uimodel.SearchUsersBean
import chat.rocket.android.organization.uimodel.SearchUsersOrDepartmentsBean
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.android.synthetic.main.activity_recent_contact.*

class RecentContactActivity :
    BaseActivity(),
    View.OnClickListener,
    OrganizationContract.View {
    private val mPresenter: OrganizationPresenter by lazy { OrganizationPresenter() }
    // The adapter is built over this same list, so `loadRecentContact` clears and refills it in
    // place rather than assigning a new list, and the click handler looks items up here by
    // position.
    private var itemList = ArrayList<RecentContactBean.Data>()
    private val mAdapter: RecentContactAdapter by lazy {
        RecentContactAdapter(itemList, R.layout.item_recent_contact)
    }

    override fun initData() {
    }

    override fun initView() {
        // The presenter must be attached before any request is sent, since its results come back
        // through this view's callbacks.
        mPresenter.attachView(this)
        iv_back.setOnClickListener(this)

        et_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // There is no delay or minimum length, so every character typed or deleted sends a
                // request with the whole current text; clearing the box sends an empty query,
                // which is the same request `start()` makes.
                mPresenter.requestRecentContact(s.toString())
            }
        })

        recycler_user.apply {
            layoutManager = LinearLayoutManager(this@RecentContactActivity)
            adapter = mAdapter
            itemAnimator = DefaultItemAnimator()
        }
        mAdapter.apply {
            bindToRecyclerView(recycler_user)
            // Passing true lets a header stay visible together with the empty view when the list
            // has no items.
            setHeaderAndEmpty(true)
            onItemClickListener = onRecentItemClickListener
        }
    }

    override fun start() {
        mPresenter.requestRecentContact("")
    }

    private val onRecentItemClickListener: BaseQuickAdapter.OnItemClickListener =
        object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val itemBean = itemList[position]
                // Opens the detail screen with the session token and user id plus the contact's
                // job number, name and `ad_name`, passing the last two arguments as the literals
                // shown.
                OrgPersonalDetailActivity.newInstance(
                    this@RecentContactActivity,
                    xAuthToken,
                    xAuthUserId,
                    itemBean.jobNum,
                    itemBean.name,
                    itemBean.ad_name,
                    "",
                    "2"
                )
            }
        }

    override fun loadData(mBean: OrganizationBean.Data) {
    }

    override fun loadMyGroupData(mBean: List<MyGroupBean.Data>) {
    }

    override fun loadDownDepartmentData(mBean: DownDepartmentBean.Data) {
    }

    override fun loadSearchDepartmentsData(mBean: SearchDepartmentBean.Data) {
    }

    override fun loadSearchUsersData(mBean: SearchUsersBean.Data) {
    }

    override fun loadSearchUsersOrDepartmentsData(mBean: SearchUsersOrDepartmentsBean.Data) {
    }

    // Each result replaces the whole list rather than adding to it, so a new query's results never
    // mix with those of an earlier query.
    override fun loadRecentContact(mBean: List<RecentContactBean.Data>) {
        itemList.clear()
        itemList.addAll(mBean)
        mAdapter.notifyDataSetChanged()
    }

    override fun showError(errorMsg: String) {
    }

    override fun attachLayoutRes() = R.layout.activity_recent_contact

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            chat.rocket.android.dev.R.id.iv_back -> finish()
        }
    }

}

/**
 * Builds an explicit intent for this screen; callers start it themselves.
 */
fun Context.recentContactActivityIntent() = Intent(this, RecentContactActivity::class.java)
