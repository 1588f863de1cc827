/*
 * Shows a searchable, paged list of departments and opens a department's detail screen when a row
 * is tapped. Every search goes through the presenter, which reports back through
 * loadSearchDepartmentsData, showLoading, hideLoading and showError. A new query, a pull-down
 * refresh and a load-more request all share the flags isRefresh and page. isRefresh decides
 * whether a result replaces the list or is appended to it, and how the spinner, the load-more
 * footer and error recovery behave. The text passed in the intent is put into the box in start(),
 * and that fires the first search.
 */
package chat.rocket.android.organization.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import chat.rocket.android.R
import chat.rocket.android.base.BaseActivity
import chat.rocket.android.helper.KeyboardHelper
import chat.rocket.android.helper.UserHelper
import chat.rocket.android.organization.adapter.SearchMoreDepartmentAdapter
import chat.rocket.android.organization.presenter.OrganizationContract
import chat.rocket.android.organization.presenter.OrganizationPresenter
import chat.rocket.android.organization.uimodel.DownDepartmentBean
import chat.rocket.android.organization.uimodel.MyGroupBean
import chat.rocket.android.organization.uimodel.OrganizationBean
import chat.rocket.android.organization.uimodel.RecentContactBean
import chat.rocket.android.organization.uimodel.SearchDepartmentBean
import chat.rocket.android.organization.uimodel.SearchUsersBean
import chat.rocket.android.organization.uimodel.SearchUsersOrDepartmentsBean
import chat.rocket.android.util.Preference
import chat.rocket.android.util.extensions.showToast
import chat.rocket.android.util.watermark.Watermark

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import dagger.android.AndroidInjection

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_org_search_more.*

class OrgSearchMoreDepartmentsActivity : BaseActivity(), View.OnClickListener,
    OrganizationContract.View {
    @Inject
    lateinit var userHelper: UserHelper
    private var isShowWatermark by Preference("isShowWatermark", false)
    private var searchContent = ""
    // The rows shown by the adapter; a refresh result replaces its contents in place, so the
    // adapter keeps the same list object.
    private var departmentList = ArrayList<SearchDepartmentBean.Data.ListBean>()
    // Holds only the latest extra page, cleared before each use, so addData appends just that
    // page.
    private var addMoreList = ArrayList<SearchDepartmentBean.Data.ListBean>()
    private val mPresenter by lazy { OrganizationPresenter() }
    private val mDepartmentAdapter by lazy {
        SearchMoreDepartmentAdapter(
            departmentList,
            R.layout.item_search_users
        )
    }
    private val onItemDepartmentClickListener =
        object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                i: Int
            ) {
                // The position comes straight from the adapter, so it indexes departmentList as it
                // stands.
                val innerid = departmentList[i].innerid
                val depShortName = departmentList[i].dep_short_name
                startActivity(orgDetailActivityIntent(innerid, depShortName))
            }
        }
    // True for a new query or a pull-down, false for load-more; every callback below reads it to
    // decide whether to replace or append.
    private var isRefresh: Boolean = true
    private var page = 1
    /**
     * 下拉刷新
     */
    private val onRefreshListener = object : SwipeRefreshLayout.OnRefreshListener {
        override fun onRefresh() {
            // Turning load-more off during a refresh keeps a load-more request from overlapping
            // it; hideLoading or showError turns it back on.
            isRefresh = true
            page = 1
            mDepartmentAdapter.setEnableLoadMore(false)
            mPresenter.searchDepartments(searchContent, 1, "", 20, page)
        }
    }
    /**
     * 上拉加载更多
     */
    private val onRequestLoadMoreListener = object : BaseQuickAdapter.RequestLoadMoreListener {
        override fun onLoadMoreRequested() {
            isRefresh = false
            // Stops the pull-down spinner so only the load-more footer shows progress.
            swipeRefreshLayout.isRefreshing = false
            page += 1
            mPresenter.searchDepartments(searchContent, 1, "", 20, page)
        }
    }

    override fun attachLayoutRes(): Int = R.layout.activity_org_search_more

    override fun initView() {
        // Injection must run before userHelper is read for the watermark.
        AndroidInjection.inject(this)
        if (isShowWatermark) {
            Watermark.getInstance().show(this, userHelper.name())
        }
        //开始使用
        mPresenter.attachView(this)
        //取消Text
        text_cancel.setOnClickListener(this)
        //清空
        iv_clear.setOnClickListener(this)
        text_contact.text = "部门"
        //输入框
        et_content.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Each keystroke restarts the search at page 1 with the full current text, so typing
            // "ab" sends a search for "a" and then one for "ab".
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                searchContent = s.toString()
                isRefresh = true
                page = 1
                mDepartmentAdapter.setEnableLoadMore(false)
                mPresenter.searchDepartments(s.toString(), 1, "", 20, page)
            }
        })

        et_content.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //收起键盘
                    KeyboardHelper.hideSoftKeyboard(this@OrgSearchMoreDepartmentsActivity)
                }
                // Returning true consumes every editor action, not only search.
                return true
            }
        })
    }

    override fun initData() {
        swipeRefreshLayout.setColorSchemeResources(R.color.blue_306fcd, R.color.blue_1655b3)
        swipeRefreshLayout.isRefreshing = false
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener)
        recycler_view.layoutManager = LinearLayoutManager(this)
        recycler_view.adapter = mDepartmentAdapter
        recycler_view.itemAnimator = DefaultItemAnimator()
        mDepartmentAdapter.bindToRecyclerView(recycler_view)
        mDepartmentAdapter.setOnLoadMoreListener(onRequestLoadMoreListener, recycler_view)
        mDepartmentAdapter.setOnItemClickListener(onItemDepartmentClickListener)
    }

    override fun start() {
        // Setting the text fires onTextChanged, which runs the first search; a missing extra gives
        // an empty query.
        et_content.setText(intent.getStringExtra("searchContent") ?: "")
        // Puts the cursor after the text that was passed in.
        et_content.setSelection(et_content.text.length)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            chat.rocket.android.dev.R.id.text_cancel -> {
                finish()
            }
            chat.rocket.android.dev.R.id.iv_clear -> et_content.setText("")
        }
    }

    // On refresh the list is replaced and fully redrawn; otherwise the new page is appended.
    override fun loadSearchDepartmentsData(mBean: SearchDepartmentBean.Data) {
        if (isRefresh) {
            departmentList.clear()
            departmentList.addAll(mBean.list)
        } else {
            addMoreList.clear()
            addMoreList.addAll(mBean.list)
        }
        with(mDepartmentAdapter) {
            if (isRefresh)
                notifyDataSetChanged()
            else {
                addData(addMoreList)
            }
            // Any hasMore other than 1 ends paging; isRefresh is passed to loadMoreEnd, so a
            // one-page result ends differently from a final extra page.
            if (mBean.hasMore != 1) {
                loadMoreEnd(isRefresh)
            } else
                loadMoreComplete()
        }
    }

    override fun loadSearchUsersData(mBean: SearchUsersBean.Data) {

    }

    override fun loadDownDepartmentData(mBean: DownDepartmentBean.Data) {

    }

    override fun loadData(mBean: OrganizationBean.Data) {

    }

    override fun loadRecentContact(mBean: List<RecentContactBean.Data>) {
    }

    override fun loadMyGroupData(mBean: List<MyGroupBean.Data>) {

    }

    override fun loadSearchUsersOrDepartmentsData(mBean: SearchUsersOrDepartmentsBean.Data) {

    }

    override fun showLoading() {
        // The pull-down spinner is shown only for refresh searches; load-more uses the adapter
        // footer instead.
        swipeRefreshLayout.isRefreshing = isRefresh
    }

    override fun hideLoading() {
        // The safe call copes with the view being gone by the time the request finishes.
        swipeRefreshLayout?.isRefreshing = false
        if (isRefresh) {
            mDepartmentAdapter.setEnableLoadMore(true)
        }
    }

    override fun showError(errorMsg: String) {
        showToast(errorMsg)
        if (isRefresh) {
            mDepartmentAdapter.setEnableLoadMore(true)
        } else {
            // Undoes the increment from onLoadMoreRequested, so a retry asks for the same page.
            // For example, page 3 fails, page goes back to 2, and the next load-more asks for 3
            // again.
            page -= 1
            mDepartmentAdapter.loadMoreFail()
        }
    }
}
