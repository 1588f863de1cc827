/*
 * Shows the workspace menu as a four-column grid and opens each tapped entry's address in
 * WorkspaceWebViewActivity. When lazyLoad runs, the presenter is asked for the layout permission
 * and for the menu entries, using the user id and token. The answers return through loadData,
 * which keeps the url, and loadUIData, which replaces the grid contents. The presenter is attached
 * to this view in initView, and its callbacks reach the fragment only after that.
 */
package chat.rocket.android.workspace.ui

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import chat.rocket.android.R
import chat.rocket.android.base.BaseFragment
import chat.rocket.android.util.Preference
import chat.rocket.android.workspace.adapter.WorkSpaceAdapter
import chat.rocket.android.workspace.model.WorkSpaceUiModel
import chat.rocket.android.workspace.presentation.WorkspaceContract
import chat.rocket.android.workspace.presentation.WorkspacePresenter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import kotlinx.android.synthetic.main.frgment_workspace.*

class WorkSpaceFragment : BaseFragment(), WorkspaceContract.View {

    private var adapter: WorkSpaceAdapter? = null
    private var url: String = ""
    // Values read through the Preference delegate under these keys, defaulting to an empty string;
    // xAuthWorkNo feeds the signed link.
    private var findWebUrl by Preference("findWebUrl", "")
    private var xAuthWorkNo by Preference("x_auth_work_no", "")

    private val mPresenter by lazy {
        WorkspacePresenter()
    }

    override fun attachLayoutRes(): Int = R.layout.frgment_workspace
    override fun initView() {
        mPresenter.attachView(this)

        rv_list.layoutManager = GridLayoutManager(context, 4)
        // The grid starts empty; loadUIData supplies the list later.
        adapter = WorkSpaceAdapter(null)
        rv_list.adapter = adapter

        adapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                // Rows are the WorkSpaceUiModel.Data items from loadUIData, and each row's key
                // decides how the url is built.
                var menu = adapter.data[position] as WorkSpaceUiModel.Data
                when (menu.key) {
                    "dipper_ibu" -> {
                        // Builds a signed link: the work number, the current time in milliseconds
                        // and six random characters are joined with a fixed suffix and hashed with
                        // MD5. All three values and the hash then go into the query string.
                        val rannum =
                            chat.rocket.android.util.RandomStringsUtil.createRandomStr(6)
                        val timestamp = System.currentTimeMillis()
                        val sign = chat.rocket.android.tintools.MD5Util.md5(
                            xAuthWorkNo + timestamp + rannum + "<SIGN_SECRET>"
                        )

                        // The fragment part after # fixes the form id, title and show type the
                        // page opens with.
                        val url =
                            menu.address + "?workno=" + xAuthWorkNo + "&timestamp=" + timestamp + "&rannum=" + rannum + "&sign=" + sign + "#/form?title=IBU销售分析(改)&showType=3&id=459797bb-3d84-4f28-b3cf-5cdfdd97ee2b"

                        startActivity(
                            Intent(context, WorkspaceWebViewActivity::class.java)
                                .putExtra("url", url)
                                .putExtra("title", menu.title)
                        )
                    }
                    "shiwan_dashboard" -> {
                        // Opens the same page, plus a flag that tells the activity to show its
                        // select icon.
                        startActivity(
                            Intent(context, WorkspaceWebViewActivity::class.java)
                                .putExtra("url", menu.address)
                                .putExtra("title", menu.title)
                                .putExtra("isShowSelectIcon", true)
                        )
                    }
                    "tchat_dashboard" -> {
                        // Uses the address unchanged, as the default branch does.
                        var url = menu.address
                        startActivity(
                            Intent(context, WorkspaceWebViewActivity::class.java)
                                .putExtra("url", url)
                                .putExtra("title", menu.title)
                        )
                    }
                    else -> {
                        var url = menu.address
                        startActivity(
                            Intent(context, WorkspaceWebViewActivity::class.java)
                                .putExtra("url", url)
                                .putExtra("title", menu.title)
                        )
                    }
                }
            }
        })

        button_search.setOnClickListener {
        }
    }

    override fun showError(errorMsg: String) {
    }

    override fun hideLoading() {
    }

    override fun showLoading() {
    }

    override fun lazyLoad() {
        // The two requests run independently, so their callbacks may arrive in either order.
        mPresenter.getPermission(xAuthUserId, xAuthToken)
        mPresenter.getUI(xAuthUserId, xAuthToken)

        if (xAuthWorkNo.isEmpty()) {
            mPresenter
        }
    }

    override fun loadData(hasPermission: Boolean, url: String) {
        // Only the url is stored; the permission flag is not used here.
        this.url = url
    }

    override fun loadUIData(data: List<WorkSpaceUiModel.Data>) {
        // Replaces the grid contents with the new list.
        adapter?.setNewData(data)
    }
}
