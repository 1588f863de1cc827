/*
 * Searches users by the text typed into a search field and lists the matches in pages, with
 * pull-to-refresh, load-more and a tap that opens a person's detail screen. Typing, refreshing and
 * scrolling to the end all call the presenter's searchUsers, and its callbacks hand back results,
 * loading state and errors. The fields isRefresh and page are shared between the requests and the
 * callbacks: isRefresh decides whether a result replaces the list or is appended, and page is the
 * page number sent with the next request. The presenter must be attached before the first search
 * runs, which start triggers by setting the initial text.
 */
package chat.rocket.android.organization.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import chat.rocket.android.R
import chat.rocket.android.base.BaseActivity
import chat.rocket.android.helper.KeyboardHelper
import chat.rocket.android.helper.UserHelper
import chat.rocket.android.organization.adapter.SearchMoreUsersAdapter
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

import dagger.android.AndroidInjection

import kotlinx.android.synthetic.main.activity_org_search_more.*

import javax.inject.Inject

class OrgSearchMoreUsersActivity : BaseActivity(), View.OnClickListener, OrganizationContract.View {

    @Inject
    lateinit var userHelper: UserHelper

    /**
     * Backed by a Preference delegate under the key "isShowWatermark", defaulting to false when
     * nothing is stored.
     */
    private var isShowWatermark: Boolean by Preference("isShowWatermark",false)

    private var searchContent = ""
    /**
     * The adapter is built over this list, so a refresh clears and refills it and then only needs
     * notifyDataSetChanged.
     */
    private var userList=ArrayList<SearchUsersBean.Data.ListBean>()
    /**
     * Holds only the most recently loaded page, which is passed to addData when more results are
     * loaded.
     */
    private var addMoreList=ArrayList<SearchUsersBean.Data.ListBean>()
    private val mPresenter:OrganizationPresenter by lazy { OrganizationPresenter() }
    private val mSearchUsersAdapter:SearchMoreUsersAdapter by lazy { SearchMoreUsersAdapter(userList,R.layout.item_search_users) }

    override fun attachLayoutRes(): Int {
            return R.layout.activity_org_search_more
    }

    override fun initView() {
        // Injection has to run before the watermark check below, because that check reads
        // userHelper.
        AndroidInjection.inject(this)
        if(isShowWatermark){
            Watermark.getInstance().show(this,userHelper.name())
        }
        // Attached here so the search that start triggers through setText can already report back
        // to this view.
        mPresenter.attachView(this)
        text_cancel.setOnClickListener(this)
        iv_clear.setOnClickListener(this)
        text_contact.text="同事"
        et_content.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Every text change starts again at page 1 and turns load-more off until hideLoading
            // turns it back on, so a late load-more cannot mix pages from an older query.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                searchContent=s.toString()
                isRefresh=true
                page=1
                mSearchUsersAdapter.setEnableLoadMore(false)
                mPresenter.searchUsers(s.toString(),1,"",20,page)
            }
        })
        // Returns true for every editor action, so the action is always consumed; only the search
        // action also hides the keyboard.
        et_content.setOnEditorActionListener(TextView.OnEditorActionListener{v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardHelper.hideSoftKeyboard(this)
            }
            return@OnEditorActionListener  true
        })
    }

    private var isRefresh=true
    private var page=1
    override fun initData() {
        swipeRefreshLayout.setColorSchemeResources(R.color.blue_306fcd,R.color.blue_1655b3)
        //设置显示及监听
        swipeRefreshLayout.isRefreshing = false
        // Refreshing reruns the last typed query from page 1 instead of reading the field.
        swipeRefreshLayout.setOnRefreshListener {
            isRefresh=true
            page=1
            mSearchUsersAdapter.setEnableLoadMore(false)
            mPresenter.searchUsers(searchContent,1,"",20,page)
        }
        recycler_view.layoutManager= LinearLayoutManager(this)
        recycler_view.adapter=mSearchUsersAdapter
        recycler_view.itemAnimator= DefaultItemAnimator()
        mSearchUsersAdapter.apply {
            bindToRecyclerView(recycler_view)
            // page is incremented before the request, so the first load-more asks for page 2;
            // showError decrements it again if that request fails.
            setOnLoadMoreListener({
                isRefresh=false
                swipeRefreshLayout.isRefreshing = false
                page++
                mPresenter.searchUsers(searchContent,1,"",20,page)
            }, recycler_view)
            // Users without an AD name get a toast and no detail screen.
            setOnItemClickListener { _, _, position ->
                val data = userList[position]
                if(data.ad_name.isNullOrBlank()){
                    showToast(this@OrgSearchMoreUsersActivity,"该用户尚未拥有AD账号，请联系IT系统管理员开通")
                    return@setOnItemClickListener
                }
                OrgPersonalDetailActivity.newInstance(this@OrgSearchMoreUsersActivity,xAuthToken,xAuthUserId,data.job_num,data.name,data.ad_name,"","2")
            }
        }
    }

    override fun start() {
        // Setting the text fires onTextChanged, which runs the first search; a missing extra gives
        // an empty query.
        et_content.setText(intent.getStringExtra("searchContent") ?: "");
        et_content.setSelection(et_content.text.length)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            //返回
            chat.rocket.android.dev.R.id.text_cancel -> this@OrgSearchMoreUsersActivity.finish()
            //清除
            chat.rocket.android.dev.R.id.iv_clear -> et_content.setText("")
            else -> {

            }
        }
    }

    override fun loadData(mBean: OrganizationBean.Data) {

    }

    override fun loadDownDepartmentData(mBean: DownDepartmentBean.Data) {
    }

    override fun loadMyGroupData(mBean: List<MyGroupBean.Data>) {
    }

    override fun loadRecentContact(mBean: List<RecentContactBean.Data>) {
    }

    /**
     * With isRefresh true, a result of 20 users replaces the list; with it false, those 20 are
     * added after the users already shown.
     */
    override fun loadSearchUsersData(mBean: SearchUsersBean.Data) {
        //判断是否刷新
        if (isRefresh){
            userList.clear()
            userList.addAll(mBean.list)
        }else{
            addMoreList.clear()
            addMoreList.addAll(mBean.list)
        }
        mSearchUsersAdapter.apply {
            isRefresh.let {
                if(it){
                    notifyDataSetChanged()
                }else{
                    addData(addMoreList)
                }
            }

            // Any hasMore value other than 1 ends load-more, and isRefresh is passed along to
            // loadMoreEnd.
            if (mBean.hasMore!=1) {
                loadMoreEnd(isRefresh)
            } else {
                loadMoreComplete()
            }
        }
    }

    override fun loadSearchDepartmentsData(mBean: SearchDepartmentBean.Data) {

    }

    override fun loadSearchUsersOrDepartmentsData(mBean: SearchUsersOrDepartmentsBean.Data) {

    }

    /**
     * The refresh spinner appears only for refresh searches, not for load-more.
     */
    override fun showLoading() {
        swipeRefreshLayout.isRefreshing = isRefresh
    }

    override fun hideLoading() {
        swipeRefreshLayout?.isRefreshing = false
        if(isRefresh){
            mSearchUsersAdapter.setEnableLoadMore(true)
        }
    }

    /**
     * If loading page 3 fails, page goes back to 2, so the next load-more asks for page 3 again.
     */
    override fun showError(errorMsg: String) {
        showToast(errorMsg)
        //设置刷新相关信息
        mSearchUsersAdapter.apply {
            if(isRefresh){
                setEnableLoadMore(true)
            }else{
                page--
                loadMoreFail()
            }
        }
    }
}
