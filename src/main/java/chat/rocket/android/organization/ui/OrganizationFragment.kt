/*
 * Shows the user's organization as a title, a fixed logo, a department list and a recent-contact
 * list, and opens search, group, organization and directory screens from its tiles. Each time the
 * fragment becomes visible it reads the stored org id and asks the presenter for the organization.
 * The presenter answers through loadData, which records the org id and name and refills the two
 * lists in place. The adapters wrap those same list objects, so every refresh clears and refills
 * them and then notifies the adapter.
 */
package chat.rocket.android.organization.ui

import android.view.View

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import chat.rocket.android.R
import chat.rocket.android.base.BaseFragment
import chat.rocket.android.directory.ui.intentDirectoryActivity
import chat.rocket.android.organization.adapter.OrganizationAdapter
import chat.rocket.android.organization.adapter.RecentChatAdapter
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
import chat.rocket.android.util.RUtils

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter

import kotlinx.android.synthetic.main.frgment_organization.*

import timber.log.Timber

class OrganizationFragment : BaseFragment(), View.OnClickListener, OrganizationContract.View {
    /**
     * Both stay empty until loadData receives organization info; the organization tile passes
     * whatever they hold at click time.
     */
    private var myOrgId = ""
    private var myOrgName = ""

    private val mPresenter by lazy {
        OrganizationPresenter()
    }
    /**
     * The position indexes organizationList directly, which works because the adapter was built
     * over this same list object.
     */
    private val onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
        startActivity(
            activity?.orgDetailActivityIntent(
                organizationList[position].innerid,
                organizationList[position].dep_short_name
            )
        )
    }
    /**
     * Opens the tapped recent contact's detail with the current token and user id; the last two
     * arguments are fixed values passed through unchanged.
     */
    private val onRecentItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
        val item = recentChatList[position]
        val context=requireContext()
        val token=xAuthToken
        val id=xAuthUserId
        val jobNum=item.jobNum
        val name=item.name
        val adName=item.ad_name
        context?.let {
            OrgPersonalDetailActivity.newInstance(context,token,id,jobNum,name,adName,"","2")
        }
    }
    /**
     * These list objects are handed to the adapters when the adapters are created, so later
     * updates must mutate them rather than assign new lists, or the adapters would keep showing
     * the old ones.
     */
    private var organizationList = arrayListOf<OrganizationBean.Data.OrganizationInfo.DepartmentList>()
    private var recentChatList = arrayListOf<OrganizationBean.Data.LastConnectUsers>()
    /**
     * Created lazily on first use in initView, over the list above.
     */
    private val mOrganizationAdapter by lazy {
        OrganizationAdapter(organizationList, R.layout.item_organization)
    }
    private val mRecentChatAdapter by lazy {
        RecentChatAdapter(recentChatList, R.layout.item_recent_contact)
    }

    override fun initView() {
        // Attached here, before any request the visibility hint can start, so loadData has a view
        // to call back.
        mPresenter.attachView(this)

        /**
         * 点击功能
         */

        constraint_search.setOnClickListener(this)
        constraint_group.setOnClickListener(this)
        constraint_org.setOnClickListener(this)
        constraint_department.setOnClickListener(this)

        // Each list gets its own vertical layout manager; only the organization list sets an item
        // animator.
        rcv_org.layoutManager = LinearLayoutManager(activity)
        rcv_org.adapter = mOrganizationAdapter
        rcv_org.itemAnimator = DefaultItemAnimator()
        mOrganizationAdapter.bindToRecyclerView(rcv_org)
        mOrganizationAdapter.onItemClickListener = onItemClickListener

        rcv_recent.layoutManager = LinearLayoutManager(activity)
        rcv_recent.adapter = mRecentChatAdapter
        mRecentChatAdapter.bindToRecyclerView(rcv_recent)
        mRecentChatAdapter.onItemClickListener = onRecentItemClickListener

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            //搜索
            R.id.constraint_search -> {
                startActivity(activity?.startOrgSearchActivity())

            }
            //我的群组
            R.id.constraint_group -> {
                startActivity(activity?.startOrgMyGroupActivity())
            }
            //组织
            R.id.constraint_org -> {
                startActivity(activity?.orgDetailActivityIntent(myOrgId,myOrgName))
            }
            //部门
            R.id.constraint_department -> {
                // Read through the Preference delegate under this key, falling back to an empty
                // string when nothing is stored.
                var bundleChatRoomId by Preference("BUNDLE_CHAT_ROOM_ID", "")
                startActivity(activity?.intentDirectoryActivity(bundleChatRoomId))
            }

        }
    }

    /**
     * Only logs here; the actual request is made in setUserVisibleHint.
     */
    override fun lazyLoad() {
        // The token itself is never written to the log
        Timber.e("x_auth_token打印: ${if (xAuthToken.isNullOrEmpty()) "" else "***"}....${xAuthUserId}")
    }

    /**
     * Only loadData updates this screen; the contract's other callbacks do nothing here.
     */
    override fun loadMyGroupData(mBean: List<MyGroupBean.Data>) {
    }

    override fun loadRecentContact(mBean: List<RecentContactBean.Data>) {
    }

    override fun loadDownDepartmentData(mBean: DownDepartmentBean.Data) {
    }

    override fun loadData(mBean: OrganizationBean.Data) {
        // Without organization info, the id, name and title keep their earlier values.
        mBean.organizationInfo?.let {
            myOrgId = it.innerid
            myOrgName = it.org_name
            tv_org_name.text = mBean.organizationInfo.org_name
        }
        // A null or empty list leaves the previous contacts in place: a first response with 3
        // contacts followed by one with none still shows 3.
        if (mBean.lastConnectUsers?.isNotEmpty() == true) {
            recentChatList.clear()
            recentChatList.addAll(mBean.lastConnectUsers)
            mRecentChatAdapter.notifyDataSetChanged()
        }
        // The department list follows the same rule, refreshed only when the new list is
        // non-empty.
        if (null != mBean.organizationInfo && null != mBean.organizationInfo.departmentList && mBean.organizationInfo.departmentList.isNotEmpty()) {
            organizationList.clear()
            organizationList.addAll(mBean.organizationInfo.departmentList)
            mOrganizationAdapter.notifyDataSetChanged()
        }
        // The avatar is always the same bundled image, loaded again on every response.
        Glide.with(requireActivity()).load(R.mipmap.tineco_logo).into(image_org_avatar)
    }

    override fun loadSearchUsersData(mBean: SearchUsersBean.Data) {
    }

    override fun loadSearchDepartmentsData(mBean: SearchDepartmentBean.Data) {
    }

    override fun loadSearchUsersOrDepartmentsData(mBean: SearchUsersOrDepartmentsBean.Data) {
    }

    override fun showLoading() {

    }

    override fun hideLoading() {
    }

    override fun showError(errorMsg: String) {
    }
    /**
     * Becoming visible triggers a fresh request, so the data is refreshed on every show, not just
     * the first.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        /**
         * 判断用户是否可见
         */
        if (isVisibleToUser) {
            val string = RUtils.instance(activity).getSring("org_id")
            mPresenter.requestOrganization(string)

        }
    }

    override fun attachLayoutRes() = R.layout.frgment_organization
}
