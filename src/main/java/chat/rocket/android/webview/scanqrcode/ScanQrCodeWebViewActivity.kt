package chat.rocket.android.webview.scanqrcode

import android.net.Uri
import android.widget.ImageView
import android.widget.TextView

import chat.rocket.android.R
import chat.rocket.android.base.BaseActivity
import chat.rocket.android.chatrooms.bean.CreateGroupBean
import chat.rocket.android.chatrooms.bean.GroupExtensionBean
import chat.rocket.android.chatrooms.bean.GroupMemberListBean
import chat.rocket.android.chatrooms.bean.GroupQrCodeBean
import chat.rocket.android.chatrooms.bean.NewGroupDetail
import chat.rocket.android.chatrooms.presentation.GroupDetailPresent
import chat.rocket.android.chatrooms.viewmodel.GroupDetailContact
import chat.rocket.android.util.extensions.showToast

import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

import dagger.android.AndroidInjection

import javax.inject.Inject

/**
 * A scanned web address (extra "url"), shown in a web view. A group's QR code holds the address of
 * the group's join page (`/qrcode/group?roomId=<id>`): the group is then also joined, or just
 * opened when the user is in it already, and this screen closes.
 */
class ScanQrCodeWebViewActivity : BaseActivity(), GroupDetailContact.View {

    @Inject
    lateinit var presenter: GroupDetailPresent

    override fun attachLayoutRes(): Int = R.layout.activity_web_view

    override fun initView() {
        AndroidInjection.inject(this)
        findViewById<ImageView>(R.id.iv_finish).setOnClickListener { finish() }
        val webView = findViewById<WebView>(R.id.webView)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }

            override fun onPageFinished(view: WebView, url: String?) {
                findViewById<TextView>(R.id.tv_title).text = view.title ?: ""
            }
        }
    }

    override fun initData() {
        val url = intent.getStringExtra("url") ?: ""
        findViewById<WebView>(R.id.webView).loadUrl(url)
        groupRoomId(url)?.let { presenter.getGroupInfo(xAuthToken, xAuthUserId, it, this) }
    }

    override fun start() {
    }

    /**
     * The group's chat room is open: this screen is done.
     */
    override fun backResource() {
        finish()
    }

    override fun showError(errorMsg: String) {
        showToast(errorMsg)
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showTranOwnerSuccess() {
    }

    override fun loadDetailInfo(detail: NewGroupDetail) {
    }

    override fun loadPublicInfo() {
    }

    override fun passGroup(content: String) {
    }

    override fun loadOwnerShipList(list: List<GroupMemberListBean.ResultBean>) {
    }

    override fun showListInfo(list: List<GroupMemberListBean.ResultBean>) {
    }

    override fun loadCreateBeanInfo(mBean: CreateGroupBean) {
    }

    override fun showGroupIsPublic(mBean: GroupExtensionBean.Extension) {
    }

    override fun showGroupQrInfo(mBean: GroupQrCodeBean.Room) {
    }

    companion object {
        /**
         * The group a scanned address joins: the roomId of a group's join page, else null.
         */
        fun groupRoomId(url: String): String? {
            val uri = Uri.parse(url)
            return if (uri.path == "/qrcode/group") uri.getQueryParameter("roomId") else null
        }
    }
}
