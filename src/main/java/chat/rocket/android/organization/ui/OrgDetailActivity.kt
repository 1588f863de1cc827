/*
 * Shows one level of an organization tree: the sub-departments and people directly under the
 * department whose id arrives in the "parent_id" extra. start() asks OrganizationPresenter for
 * that level, and the presenter answers through loadDownDepartmentData, which refills the two
 * lists behind the two adapters. Sub-departments sit in a RecyclerView inflated as the header of
 * the user list, so both scroll as one list. Tapping a department opens this same screen one level
 * deeper, and tapping a person opens their detail screen. Pull-to-refresh repeats the request for
 * the stored parentId.
 */
package chat.rocket.android.organization.ui

import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import chat.rocket.android.R
import chat.rocket.android.base.BaseActivity
import chat.rocket.android.helper.UserHelper
import chat.rocket.android.organization.adapter.DownDepartmentUsersAdapter
import chat.rocket.android.organization.adapter.OrgDepartmentAdapter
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
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.activity_org_detail.*
import javax.inject.Inject

/**
 * Acts as the presenter's view, but of the load callbacks only loadDownDepartmentData does any
 * work here.
 */
class OrgDetailActivity : BaseActivity(), View.OnClickListener, OrganizationContract.View {

    /**
     * Belongs to headerView rather than the activity layout, so it is only assigned once the
     * header is inflated.
     */
    private lateinit var rcv_department: RecyclerView
    private var headerView: View? = null

    @Inject
    lateinit var userHelper: UserHelper

    /**
     * Handed to orgDepartmentAdapter when it is built and refilled in place by
     * loadDownDepartmentData; click positions are read back from it.
     */
    private var departmentList: ArrayList<DownDepartmentBean.Data.DepartmentList> = ArrayList()
    /**
     * Backs orgUserAdapter, and the person click handler reads the tapped entry from it by
     * position.
     */
    private var userListList: ArrayList<DownDepartmentBean.Data.UserList> = ArrayList()
    /**
     * Kept so pull-to-refresh can re-request the same level; it stays empty when no extra was
     * passed.
     */
    private var parentId = ""

    /**
     * Persisted flag, checked on each load to decide whether to draw the watermark.
     */
    private var isShowWatermark: Boolean by Preference("isShowWatermark", false)

    override fun initView() {
        // Runs first so userHelper is injected before any load callback reads it.
        AndroidInjection.inject(this)
        // Attached before start() sends the first request, so the presenter's callbacks have a
        // view to reach.
        mPresenter.attachView(this)

        iv_back.setOnClickListener(this)
        constraint_search.setOnClickListener(this)

        // The guard keeps the header and its adapter wiring from being built more than once.
        if (headerView == null) {
            headerView = View.inflate(this, R.layout.header_down_department, null)
            rcv_department = headerView!!.findViewById(R.id.rcv_department)
            rcv_department.layoutManager = LinearLayoutManager(this)
            rcv_department.adapter = orgDepartmentAdapter
            rcv_department.itemAnimator = DefaultItemAnimator()
            orgDepartmentAdapter.bindToRecyclerView(rcv_department)
            orgDepartmentAdapter.setOnItemClickListener(onItemClickListener)
        }

        // Making the department list the header of the user list places departments above people
        // in a single scroll.
        orgUserAdapter.addHeaderView(headerView)

        swipeRefreshLayout.setColorSchemeResources(R.color.blue_306fcd, R.color.blue_1655b3)
        // The spinner shows at once because start() sends its request immediately.
        swipeRefreshLayout.isRefreshing = true
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener)

        rcv_user.layoutManager = LinearLayoutManager(this)
        rcv_user.adapter = orgUserAdapter
        rcv_user.itemAnimator = DefaultItemAnimator()
        orgUserAdapter.bindToRecyclerView(rcv_user)
        // This keeps the header visible when there are no people, so a level that has only
        // departments still shows them.
        orgUserAdapter.setHeaderAndEmpty(true)
        orgUserAdapter.setOnItemClickListener(onRecentContactItemClickListener)

    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_org_detail
    }

    override fun initData() {
    }

    override fun start() {
        // Missing extras fall back to empty strings, and the empty parent id is still sent to the
        // presenter.
        this.parentId = intent.getStringExtra("parent_id") ?: ""
        tv_title.text = intent.getStringExtra("title") ?: ""
        mPresenter.requestDownDepartment(parentId)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.constraint_search -> {
                startActivity(startOrgSearchActivity())
            }
        }
    }

    private val mPresenter: OrganizationPresenter by lazy { OrganizationPresenter() }

    private val orgDepartmentAdapter: OrgDepartmentAdapter by lazy { OrgDepartmentAdapter(departmentList, R.layout.item_organization_detail) }

    private val orgUserAdapter: DownDepartmentUsersAdapter by lazy { DownDepartmentUsersAdapter(userListList, R.layout.item_search_users) }

    /**
     * Opens another copy of this screen for the tapped sub-department, with its innerid as the new
     * parent and its short name as the title.
     */
    private val onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
        startActivity(orgDetailActivityIntent(departmentList[position].innerid, departmentList[position].dep_short_name))
    }

    private val onRecentContactItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
        val adPerson = userListList[position]
        val adName = adPerson.adName
        // Only people with a non-blank AD name can be opened; anyone else gets a toast saying they
        // have no AD account and nothing opens.
        if (adName.isNullOrBlank()) {
            showToast(this@OrgDetailActivity, this@OrgDetailActivity, "该用户尚未拥有AD账号，请联系IT系统管理员开通")
            return@OnItemClickListener
        }
        // Passes the job number, name and AD name; the empty string and "2" are passed exactly as
        // written.
        OrgPersonalDetailActivity.newInstance(this@OrgDetailActivity, xAuthToken, xAuthUserId, adPerson.job_num, adPerson.name, adName, "", "2")
    }

    /**
     * showLoading reads this flag to decide whether the spinner appears.
     */
    private var isRefresh = true
    private val onRefreshListener = SwipeRefreshLayout.OnRefreshListener {
        isRefresh = true
        mPresenter.requestDownDepartment(parentId)
    }

    override fun loadDownDepartmentData(mBean: DownDepartmentBean.Data) {
        try {
            val fullName = mBean.fullname
            // Path separators become a breadcrumb, for example "A/B/C" becomes "A > B > C".
            val replace = fullName.replace("/", " > ")
            text_level.text = replace

            //加载水印
            if (isShowWatermark) {
                Watermark.getInstance().show(this@OrgDetailActivity, userHelper.name())
            }

            // Clearing before addAll replaces the rows instead of appending, so a refresh of the
            // same level does not duplicate them.
            departmentList.clear()
            departmentList.addAll(mBean.departmentList)
            orgDepartmentAdapter.notifyDataSetChanged()

            userListList.clear()
            userListList.addAll(mBean.userList)
            orgUserAdapter.notifyDataSetChanged()

            // The placeholder appears only when both lists are empty; one non-empty list is enough
            // to hide it.
            if (departmentList.size == 0 && userListList.size == 0) {
                layout_empty.visibility = View.VISIBLE
            } else {
                layout_empty.visibility = View.GONE
            }

        } catch (e: Exception) {
        }
    }

    override fun loadData(mBean: OrganizationBean.Data) {
    }


    override fun loadSearchDepartmentsData(mBean: SearchDepartmentBean.Data) {
    }

    override fun loadSearchUsersData(mBean: SearchUsersBean.Data) {
    }

    override fun loadSearchUsersOrDepartmentsData(mBean: SearchUsersOrDepartmentsBean.Data) {
    }

    override fun loadMyGroupData(mBean: List<MyGroupBean.Data>) {
    }

    override fun loadRecentContact(mBean: List<RecentContactBean.Data>) {
    }

    override fun showLoading() {
        swipeRefreshLayout.isRefreshing = isRefresh
    }

    override fun hideLoading() {
        // The ?. access skips the update when the synthetic view lookup returns null.
        swipeRefreshLayout?.let { it.isRefreshing = false }
    }

    override fun showError(errorMsg: String) {
        // Presenter errors are shown only as a toast, and the lists keep their current contents.
        showToast(errorMsg)
    }
}
