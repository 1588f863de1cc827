/*
 * Shows the user's starred messages as a paged list with pull-to-refresh, load-more, tap-to-open
 * and a long-press menu. Requests go to the injected presenter, which answers through the
 * MyStarsView callbacks in this class. The page counter and the isRefresh flag are shared between
 * the listeners and those callbacks. showLoading and hideLoading use the flag to tell a refresh
 * from a load-more. setupRecyclerView must run before the first load, so the adapter and listeners
 * are attached when results arrive.
 */
package chat.rocket.android.starredmessages.ui

import android.view.View

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import chat.rocket.android.R
import chat.rocket.android.base.BaseActivity
import chat.rocket.android.chatroom.ui.filePreviewIntent
import chat.rocket.android.chatroom.ui.largeWordIntent
import chat.rocket.android.favoritemessages.adapter.StarsMessagesAdapter
import chat.rocket.android.infrastructure.LocalRepository
import chat.rocket.android.player.NewPlayerActivity
import chat.rocket.android.starredmessages.presentation.MyStarsModule
import chat.rocket.android.starredmessages.presentation.MyStarsPresenter
import chat.rocket.android.starredmessages.presentation.MyStarsView
import chat.rocket.android.widget.StarsAttachPopup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.facebook.drawee.view.SimpleDraweeView
import com.lxj.xpopup.XPopup

import dagger.android.AndroidInjection

import kotlinx.android.synthetic.main.activity_starred_message.*

import java.net.URLDecoder
import java.net.URLEncoder

import javax.inject.Inject

class MyStarsActivity : BaseActivity(), View.OnClickListener, MyStarsView {

    @Inject
    lateinit var localRepository: LocalRepository

    @Inject
    lateinit var presenter: MyStarsPresenter

    /**
     * Zero-based page index. Refresh resets it to 0 and each load-more adds one, so the second
     * page request is loadMoreMessages(20, 1).
     */
    private var page = 0
    private var count = 20

    private val linearLayoutManager = LinearLayoutManager(this)

    val mAdapter = StarsMessagesAdapter(R.layout.item_generic_attachment)

    var imageList = ArrayList<Any>()

    override fun attachLayoutRes(): Int = R.layout.activity_starred_message

    /**
     * Injection happens here, so the presenter and repository fields are only usable from this
     * point on.
     */
    override fun initView() {
        AndroidInjection.inject(this)
        iv_finish.setOnClickListener(this)
    }

    override fun initData() {
        setupRecyclerView()
        // The first request asks for page 0 with 20 items. The swipe spinner is already on,
        // because setupRecyclerView sets isRefreshing to true.
        presenter.loadMessages(count, page)
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.iv_finish) {
            finish()
        }
    }

    private fun setupRecyclerView() {
        recycler_view_star.layoutManager = linearLayoutManager
        recycler_view_star.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        recycler_view_star.adapter = mAdapter
        sp_stars.apply {
            setColorSchemeResources(R.color.blue_306fcd, R.color.blue_1655b3)
            isRefreshing = true
            setOnRefreshListener(onRefreshListener)
        }
        mAdapter.apply {
            setOnLoadMoreListener(onRequestLoadMoreListener, recycler_view_star)
            onItemDepartmentClickListener.also {
                setOnItemClickListener(it)
            }
            onItemLongClickListener.also {
                setOnItemLongClickListener(it)
            }
        }
    }

    /**
     * True while a full reload is running. It keeps the spinner hidden during load-more and lets
     * hideLoading turn load-more back on only after a refresh.
     */
    private var isRefresh = true

    private val onRefreshListener = SwipeRefreshLayout.OnRefreshListener {
        page = 0
        isRefresh = true
        // Load-more is switched off during a refresh, so a scroll to the bottom cannot request a
        // next page while page is being reset to 0.
        mAdapter.setEnableLoadMore(false)
        presenter.loadMessages(count, page)
    }

    private val onRequestLoadMoreListener = BaseQuickAdapter.RequestLoadMoreListener {
        isRefresh = false
        // The pull-to-refresh spinner is stopped, so both loading indicators are not shown at
        // once.
        sp_stars.isRefreshing = false
        page++
        presenter.loadMoreMessages(count, page)
    }

    private val onItemDepartmentClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
        presenter.openFile(
                mAdapter.data[position] as MyStarsModule.MessagesBean,
                mAdapter.getViewByPosition(position, R.id.image_file_thumbnail) as SimpleDraweeView
        )
    }

    /**
     * fileType 10 sets the isMedia flag passed to the popup. Popup result 2 calls
     * presenter.repeat, result 4 unstars the item, and any other result does nothing.
     */
    private val onItemLongClickListener = BaseQuickAdapter.OnItemLongClickListener { _, v, position ->
        val isMedia = (mAdapter.data[position] as MyStarsModule.MessagesBean).fileType == 10
        XPopup.Builder(this).isDestroyOnDismiss(true).isCenterHorizontal(true).atView(v).isViewMode(true).hasShadowBg(false).asCustom(
                StarsAttachPopup(this@MyStarsActivity, isMedia, object : StarsAttachPopup.PopItemClickListener {
                    override fun result(pos: Int) {
                        when (pos) {
                            2 -> {
                                presenter.repeat(mAdapter.data[position] as MyStarsModule.MessagesBean, this@MyStarsActivity)
                            }
                            4 -> {
                                // The adapter position is sent along with the message id, so the
                                // matching row can later be removed through unStar.
                                presenter.unStarMessage((mAdapter.data[position] as MyStarsModule.MessagesBean)._id, position)
                            }
                        }
                    }
                })
        ).show()
        // Returning true consumes the long press, so the item click listener does not also fire.
        true
    }

    override fun showFiles(dataSet: ArrayList<MyStarsModule.MessagesBean>, scrollNext: Int) {
        // Replaces the whole list, which suits a first load or a refresh. When the list is empty,
        // the empty-state view is shown.
        mAdapter.setNewData(dataSet)
        try {
            stars_view.visibility = if (dataSet.isEmpty()) View.VISIBLE else View.GONE
        } catch (e: Exception) {
        }
        // A scrollNext of 0 means no further page is requested, so load-more is switched off.
        if (scrollNext == 0) {
            mAdapter.setEnableLoadMore(false)
        }
    }

    override fun showMoreFiles(dataSet: ArrayList<MyStarsModule.MessagesBean>, scrollNext: Int) {
        // Ends the adapter's load-more state before appending, so the next scroll to the bottom
        // can trigger another page.
        mAdapter.loadMoreComplete()
        mAdapter.addData(dataSet)
        if (scrollNext == 0) {
            mAdapter.setEnableLoadMore(false)
        }
    }

    override fun showGenericErrorMessage() {}

    override fun showMessage(message: String) {}

    override fun showMessage(resId: Int) {}

    override fun playMedia(url: String, fileId: String) {
        NewPlayerActivity.play(this, url, fileId)
    }

    override fun openImage(url: String, view: SimpleDraweeView) {
        // The shared list is cleared first, so only the tapped image's URL is handed to the
        // presenter.
        imageList.apply {
            clear()
            add(url)
        }
        presenter.showImgData(imageList, view, this)
    }

    override fun openText(content: String) {
        startActivity(largeWordIntent(content))
    }

    override fun unStar(position: Int) {
        mAdapter.remove(position)
    }

    override fun openDocument(url: String, fileName: String, messageId: String) {
        // Decode once, re-encode, then restore spaces and the URL's structural characters
        val urls = URLDecoder.decode(url, "utf-8")
        // For example, "a%20b" decodes to "a b", re-encodes to "a+b" and ends as
        // "a%20b". The characters ":", "/", "?", "=" and "&" are restored so the URL keeps its
        // structure.
        val deurl = URLEncoder.encode(urls, "utf-8").replace("\\+".toRegex(), "%20").replace("%3A".toRegex(), ":").replace("%2F".toRegex(), "/").replace("%3F".toRegex(), "?").replace("%3D".toRegex(), "=").replace("%26".toRegex(), "&")
        startActivity(filePreviewIntent(this, deurl, fileName, "", messageId))
    }

    override fun start() {}

    override fun showLoading() {
        sp_stars.isRefreshing = isRefresh
    }

    override fun hideLoading() {
        sp_stars?.isRefreshing = false
        // Load-more is turned back on only when a refresh finishes. After a load-more it stays in
        // whatever state showMoreFiles left it.
        if (isRefresh) {
            mAdapter.setEnableLoadMore(true)
        }
    }
}
