/*
 * Shows the user's groups in a searchable, pull-to-refresh list, filled by OrganizationPresenter
 * calling back into the OrganizationContract.View methods here. Typing, the refresh gesture,
 * start() and onResume each request groups filtered by the search box text. loadMyGroupData then
 * swaps the contents of itemList in place, so the adapter, which holds that same list, shows the
 * new rows. Tapping a row either hands the group back to the caller under
 * RESULT_CODE_ORG_MY_GROUP, when launched with isFromRepeat, or asks the injected presenter to
 * open its chat room.
 */
package chat.rocket.android.organization.ui

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import chat.rocket.android.R
import chat.rocket.android.base.BaseActivity
import chat.rocket.android.helper.UserHelper
import chat.rocket.android.organization.adapter.MyGroupAdapter
import chat.rocket.android.organization.presenter.OrgGroupInjectPresenter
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
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.activity_org_my_group.*
import javax.inject.Inject

class OrgMyGroupActivity : BaseActivity(), View.OnClickListener, OrganizationContract.View {

  /**
   * Backed by a stored preference, and read once in initView to decide whether to draw the
   * watermark with the user's name.
   */
  private var isShowWatermark: Boolean by Preference("isShowWatermark", false)

  /**
   * The lazy adapter captures this list, so it must only be cleared and refilled, never
   * reassigned, or the adapter would keep showing the old rows.
   */
  private var itemList = ArrayList<MyGroupBean.Data>()
  /**
   * Chooses what a row tap does, and is set from the launch intent in initData.
   */
  private var isFromRepeat: Boolean = false

  @Inject
  lateinit var presenter: OrgGroupInjectPresenter

  @Inject
  lateinit var userHelper: UserHelper

  override fun attachLayoutRes(): Int {
    return R.layout.activity_org_my_group
  }

  /**
   * Handles the group list requests, while the injected presenter is used only to open a chat room
   * on tap.
   */
  private val mPresenter by lazy {
    OrganizationPresenter()
  }

  private val mAdapter by lazy {
    MyGroupAdapter(itemList, R.layout.item_search_users)
  }

  override fun initView() {
    // Must run before userHelper is read just below and before any tap uses the injected
    // presenter.
    AndroidInjection.inject(this)
    mPresenter.attachView(this)

    if (isShowWatermark) {
      Watermark.getInstance().show(this, userHelper.name())
    }

    iv_back.setOnClickListener(this)

    et_search.addTextChangedListener(object : TextWatcher {
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Each text change sends a new request with the whole current text, so results follow
        // every keystroke.
        mPresenter.requestMyGroup(s.toString())
      }

      override fun afterTextChanged(s: Editable?) {

      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

      }
    })

    swipeRefreshLayout.setColorSchemeResources(R.color.blue_306fcd,
        R.color.blue_1655b3)
    // Shows the spinner at once so the screen looks busy until the first result arrives.
    swipeRefreshLayout.isRefreshing = true // 进入页面自动加载数据
    swipeRefreshLayout.setOnRefreshListener(onRefreshListener)

    rcv_my_group.layoutManager = LinearLayoutManager(this)
    rcv_my_group.adapter = mAdapter
    rcv_my_group.itemAnimator = DefaultItemAnimator()
    mAdapter.bindToRecyclerView(rcv_my_group)
    mAdapter.setHeaderAndEmpty(true)

    mAdapter.onItemClickListener = onItemClickListener

    val options = RequestOptions()
    options.skipMemoryCache(true)
    options.diskCacheStrategy(DiskCacheStrategy.NONE)
    Glide.with(this)
        .load("").apply(options)
  }

  override fun initData() {
    // Defaults to false when the extra is absent, which makes taps open the chat room.
    isFromRepeat = intent.getBooleanExtra("isFromRepeat", false)
  }

  override fun start() {
    // Initial load with an empty query; later loads reuse whatever is in the search box.
    mPresenter.requestMyGroup("")
  }

  override fun onClick(v: View?) {
    when (v?.id) {
      R.id.iv_back -> {
        finish()
      }
    }
  }

  private val onItemClickListener: BaseQuickAdapter.OnItemClickListener =
    BaseQuickAdapter.OnItemClickListener { adapter, view, i ->
      val mBean: MyGroupBean.Data = itemList[i]
      if (isFromRepeat) {
        // Return the selected group to the caller
        val resultIntent = Intent()
        resultIntent.putExtra("channelId", mBean.id)
        resultIntent.putExtra("name", mBean.fullname)
        resultIntent.putExtra("username", mBean.id)
        // The caller reads channelId, name and username from this intent when it handles this
        // result code.
        setResult(RESULT_CODE_ORG_MY_GROUP, resultIntent)
        this.finish()
      } else {
        presenter.loadChatRoom(mBean.id, this)
      }
    }


  /**
   * Is set to true on each pull, and showLoading copies it onto the spinner.
   */
  private var isRefresh: Boolean = true

  private val onRefreshListener: SwipeRefreshLayout.OnRefreshListener =
    SwipeRefreshLayout.OnRefreshListener {
      isRefresh = true
      mPresenter.requestMyGroup(et_search.text.toString())
    }

  override fun showLoading() {
    swipeRefreshLayout.isRefreshing = isRefresh
  }

  override fun hideLoading() {
    // The ?. lets a late presenter callback run even when the layout view is not available.
    swipeRefreshLayout?.isRefreshing = false
  }

  override fun showError(errorMsg: String) {
    showToast(errorMsg)
  }

  override fun loadMyGroupData(mBean: List<MyGroupBean.Data>) {
    // Replaces rather than appends, so each response fully defines the visible list.
    itemList.clear()
    itemList.addAll(mBean)
    mAdapter.notifyDataSetChanged()
  }


  /**
   * Reloads with the current query each time the screen returns to the foreground, for example
   * after leaving a chat room.
   */
  override fun onResume() {
    super.onResume()
    //更新数据
    mPresenter.requestMyGroup(et_search.text.toString())
  }


  /**
   * These contract callbacks have empty bodies, so any such data sent to this screen is ignored.
   */
  override fun loadData(mBean: OrganizationBean.Data) {
  }

  override fun loadSearchUsersOrDepartmentsData(mBean: SearchUsersOrDepartmentsBean.Data) {
  }

  override fun loadSearchDepartmentsData(mBean: SearchDepartmentBean.Data) {
  }

  override fun loadRecentContact(mBean: List<RecentContactBean.Data>) {
  }

  override fun loadSearchUsersData(mBean: SearchUsersBean.Data) {
  }

  override fun loadDownDepartmentData(mBean: DownDepartmentBean.Data) {
  }


}

/**
 * The result code the caller checks for to know a group was picked here.
 */
const val RESULT_CODE_ORG_MY_GROUP = 3003

/**
 * Only builds the Intent, and the caller must start it, for a result when isFromRepeat is true, to
 * receive the chosen group.
 */
fun Context.startOrgMyGroupActivity(isFromRepeat: Boolean = false) = Intent(this, OrgMyGroupActivity::class.java).apply {
  putExtra("isFromRepeat", isFromRepeat)
}
