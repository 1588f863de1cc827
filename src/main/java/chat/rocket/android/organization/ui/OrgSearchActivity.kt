/*
 * Lets the user type a query and shows matching users and departments in two result lists, with a
 * default panel while the field is blank. Each text change stores the text in searchContent and,
 * when non-blank, asks the presenter for a combined search. The answer comes back through
 * loadSearchUsersOrDepartmentsData, which refills userList and departmentList and refreshes both
 * adapters. Row clicks read those same lists by position to open detail screens, and the "more"
 * links reuse searchContent. initView must run first, because it injects userHelper and attaches
 * the presenter before any search can start.
 */
package chat.rocket.android.organization.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import chat.rocket.android.R
import chat.rocket.android.base.BaseActivity
import chat.rocket.android.chatrooms.util.SoftKeyBoardHelper
import chat.rocket.android.helper.KeyboardHelper
import chat.rocket.android.helper.UserHelper
import chat.rocket.android.organization.adapter.SearchDepartmentAdapter
import chat.rocket.android.organization.adapter.SearchUsersAdapter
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

import kotlinx.android.synthetic.main.activity_org_search.*

import javax.inject.Inject

class OrgSearchActivity : BaseActivity(), View.OnClickListener, OrganizationContract.View {
    /**
     * Created on first use. attachView in initView must run before the first text change, because
     * that change calls searchUsersOrDepartments.
     */
    private val mPresenter by lazy { OrganizationPresenter() }
    /**
     * Set by AndroidInjection.inject in initView, so it cannot be read before that call.
     */
    @Inject
    lateinit var userHelper: UserHelper
    private var isShowWatermark by Preference("isShowWatermark",false) // 是否显示水印
    /**
     * Holds the latest field text, even when blank, and is passed unchanged to the "more" screens.
     */
    private var searchContent = ""
    private var userList = ArrayList<SearchUsersOrDepartmentsBean.Data.UserList>()
    private var departmentList = ArrayList<SearchUsersOrDepartmentsBean.Data.DepartmentList>()
    /**
     * Both adapters use the same row layout and are first built in initData, after the lists they
     * wrap exist.
     */
    private val mSearchUsersAdapter by lazy { SearchUsersAdapter(userList, R.layout.item_search_users) }
    private val mDepartmentAdapter by lazy { SearchDepartmentAdapter(departmentList, R.layout.item_search_users) }
    override fun attachLayoutRes(): Int {
        return R.layout.activity_org_search
    }

    override fun initView() {
        AndroidInjection.inject(this)
        mPresenter.attachView(this)
        if(isShowWatermark) {
            Watermark.getInstance().show(this, userHelper.name())
        }
        text_cancel.setOnClickListener(this@OrgSearchActivity)
        text_more_contact.setOnClickListener(this@OrgSearchActivity)
        text_more_department.setOnClickListener(this@OrgSearchActivity)
        text_contact_normal.setOnClickListener(this@OrgSearchActivity)
        text_department_normal.setOnClickListener(this@OrgSearchActivity)
        iv_clear.setOnClickListener(this@OrgSearchActivity)
        et_content.requestFocus()
        setListner()
        et_content.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Stored before the blank check, so clearing the field also resets what the "more"
                // screens receive.
                searchContent = s.toString()
                // Whitespace-only text counts as blank: the default panel returns and no request
                // is sent. The earlier results stay in the lists but are hidden.
                if (s.isNullOrBlank()) {
                    constraint_normal.visibility = View.VISIBLE
                    nestedScrollview.visibility = View.GONE
                } else {
                    constraint_normal.visibility = View.GONE
                    nestedScrollview.visibility = View.VISIBLE
                    // Runs on every keystroke that leaves non-blank text, so typing "ab" sends one
                    // request for "a" and one for "ab".
                    mPresenter.searchUsersOrDepartments(s.toString(), 1, "", 5)
                }

            }

        })

        et_content.setOnEditorActionListener(object :TextView.OnEditorActionListener{
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only action id 3 hides the keyboard. Returning true consumes every action, so
                // the editor's default handling never runs.
                if(actionId==3){
                    KeyboardHelper.hideSoftKeyboard(this@OrgSearchActivity)
                }
                return true
            }

        })
    }

    /**
     * Shows the cursor only while the soft keyboard is open and hides it when the keyboard closes.
     */
    private fun setListner() {
        SoftKeyBoardHelper.setOnListener(this, object : SoftKeyBoardHelper.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
                et_content.setCursorVisible(true)
            }

            override fun keyboardHide(height: Int) {
                et_content.setCursorVisible(false)
            }

        })
    }

    override fun initData() {
        rcv_contact.layoutManager = LinearLayoutManager(this)
        rcv_contact.adapter = mSearchUsersAdapter
        rcv_contact.itemAnimator = DefaultItemAnimator()
        mSearchUsersAdapter.bindToRecyclerView(rcv_contact)
        mSearchUsersAdapter.onItemClickListener = onItemContactClickListener
        rcv_department.layoutManager = LinearLayoutManager(this)
        rcv_department.adapter = mDepartmentAdapter
        rcv_department.itemAnimator = DefaultItemAnimator()
        mDepartmentAdapter.bindToRecyclerView(rcv_department)
        mDepartmentAdapter.onItemClickListener = onItemDepartmentClickListener
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.text_cancel -> {
                finish()
            }
            R.id.iv_clear -> {
                et_content.setText("")
            }
            // The default-panel entry and the "more" link open the same screen. From the default
            // panel, searchContent may be empty.
            R.id.text_contact_normal, R.id.text_more_contact -> {
                startActivity(startOrgSearchMoreUsersActivity(searchContent))
            }
            R.id.text_department_normal,R.id.text_more_department -> {
                startActivity(startOrgSearchMoreDepartmentsActivity(searchContent))
            }
        }
    }

    private val onItemContactClickListener =
        object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {

                // The position indexes userList directly. A row with a blank ad_name, or with a
                // null or empty job_num, shows a toast and returns without navigating. Only rows
                // that pass both checks open the personal detail screen.
                userList[position].apply {
                    if (this.ad_name.isNullOrBlank()) {
                        showToast(this@OrgSearchActivity,this@OrgSearchActivity,"该用户尚未拥有AD账号，请联系IT系统管理员开通")
                        return
                    }
                    if(this.job_num==null || this.job_num.isEmpty()){
                        showToast(this@OrgSearchActivity,"未获取到工号")
                        return
                    }
                    OrgPersonalDetailActivity.newInstance(this@OrgSearchActivity,xAuthToken,xAuthUserId,this.job_num,this.name,this.ad_name,"","2")
                }

            }

        }

    private val onItemDepartmentClickListener =
        object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                // Opens the department detail screen with the clicked row's innerid and
                // dep_short_name.
                startActivity(orgDetailActivityIntent(departmentList[position].innerid,departmentList[position].dep_short_name))
            }

        }

    override fun loadData(mBean: OrganizationBean.Data) {
    }

    override fun loadSearchUsersData(mBean: SearchUsersBean.Data) {
    }


    override fun loadSearchDepartmentsData(mBean: SearchDepartmentBean.Data) {
    }

    /**
     * Each response replaces both lists wholesale, so nothing from earlier queries is merged in.
     * The user section and view_group appear only when users were returned, and the department
     * section only when departments were. For example, 0 users and 3 departments hides ll_contact
     * and view_group and shows ll_department.
     */
    override fun loadSearchUsersOrDepartmentsData(mBean: SearchUsersOrDepartmentsBean.Data) {
        userList.clear()
        departmentList.clear()
        userList.addAll(mBean.userList)
        departmentList.addAll(mBean.departmentList)
        ll_contact.visibility = if (userList.size > 0) View.VISIBLE else View.GONE
        view_group.visibility = if (userList.size > 0)  View.VISIBLE else View.GONE
        ll_department.visibility = if (departmentList.size > 0) View.VISIBLE else View.GONE
        mSearchUsersAdapter.notifyDataSetChanged()
        mDepartmentAdapter.notifyDataSetChanged()
        // A "more" link is visible only when its flag equals exactly 1. Any other value makes it
        // INVISIBLE, which keeps its space in the layout, unlike GONE.
        text_more_contact.visibility = if (mBean.hasMoreUsers == 1) View.VISIBLE else View.INVISIBLE
        text_more_department.visibility =  if (mBean.hasMoreDep == 1) View.VISIBLE else View.INVISIBLE

    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showError(errorMsg: String) {
    }

    override fun start() {
    }

    override fun loadDownDepartmentData(mBean: DownDepartmentBean.Data) {
    }

    override fun loadMyGroupData(mBean: List<MyGroupBean.Data>) {
    }

    override fun loadRecentContact(mBean: List<RecentContactBean.Data>) {
    }

}
