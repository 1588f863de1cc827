/*
 * Shows vote pages in an embedded WebView and attaches the user's token and userId cookies to
 * pages on the vote host. initView reads the page URL and room id from the intent and falls back
 * to the room's first vote list. It then sets up the toolbar and calls initWebView, which
 * configures the view, registers the script bridge, syncs cookies and loads the start page. Links
 * on the vote host (same scheme, host and port as VOTE_LIST) stay in the view with fresh cookies.
 * Other links go to an outside app. Back navigation steps through the WebView history before
 * closing the screen.
 */
package chat.rocket.android.chatroom.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.graphics.Bitmap
import android.net.Uri
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import chat.rocket.android.R
import chat.rocket.android.base.BaseActivity
import chat.rocket.android.util.DisplayUtil
import chat.rocket.android.util.extensions.isNotNullNorEmpty

import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.CookieSyncManager

import timber.log.Timber

class VoteActivity : BaseActivity() {
    private lateinit var webPageUrl: String
    private lateinit var roomId: String

    override fun initView() {
        webPageUrl = intent.getStringExtra("web_page_url")
        roomId = intent.getStringExtra("web_page_room_id")
        // Has no type suffix, so the button opens the room's full list; for roomId "abc" this is
        // VOTE_LIST + "abc".
        var voteListUrl = VOTE_LIST + roomId
        // A blank URL extra falls back to VOTE_LIST + roomId + "&type=first".
        if (webPageUrl.isNullOrBlank()) {
            webPageUrl = VOTE_LIST + roomId + VOTE_LIST_TYPE
        }
        // initWebView loads webPageUrl, so webPageUrl must already be set when it runs.
        setupToolbar()
        initWebView()
        findViewById<TextView>(R.id.btn_more_vote).setOnClickListener {
            //vote list in webview
            var cookies = ArrayList<String>()
            cookies.add("token=" + xAuthToken)
            cookies.add("userId=" + xAuthUserId)
            syncCookie(voteListUrl, cookies)
            val webView = findViewById<WebView>(R.id.webView)
            if (webView != null) {
                webView.loadUrl(voteListUrl)
            }
            // The button stays hidden until onPageStarted shows it again for a single vote page.
            findViewById<View>(R.id.btn_more_vote).visibility = View.GONE
        }

    }

    override fun initData() {
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_vote
    }

    override fun start() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        DisplayUtil.setStatusBarFullTransparent(this)
        DisplayUtil.setAndroidNativeLightStatusBar(this, true)
        super.onCreate(savedInstanceState)
    }

    private fun initWebView() {
        val webClient = object : WebViewClient() {
            // Returning true on every path means the view never navigates by itself. Allowed links
            // are reloaded through loadUrl only after their cookies are written.
            override fun shouldOverrideUrlLoading(
                webView: WebView?,
                url: String?
            ): Boolean {
                if (url == null) return true
                if (!isVoteHost(url)) {
                    // Outside pages open in the browser, away from this view's script bridge.
                    try { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) } catch (e: ActivityNotFoundException) { }
                    return true
                }
                val cookies = ArrayList<String>()
                cookies.add("token=" + xAuthToken)
                cookies.add("userId=" + xAuthUserId)
                // Cookies are written before loadUrl so that the request carries them.
                syncCookie(url!!, cookies)
                if (webView != null) {
                    webView.loadUrl(url)
                }
                return true
            }

            override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(webView, url, favicon)
                Timber.d("onPageStarted $url")
                if (url.isNotNullNorEmpty()) {
                    // The "more votes" button is only shown on a single vote page
                    findViewById<View>(R.id.btn_more_vote).visibility = if (url!!.contains("vote?vote_id=")){View.VISIBLE}else{View.GONE}
                }

            }
        }
        val webView = findViewById<WebView>(R.id.webView)
        webView?.webViewClient = webClient
        val setting = webView!!.settings;
        setting.javaScriptEnabled = true//设置JS的开启
        //---------缓存部分------------------------
        setting.setAppCacheEnabled(true)//设置缓存的开启
        setting.setCacheMode(WebSettings.LOAD_DEFAULT)
        val appCachePath = cacheDir.path
        setting.setAppCachePath(appCachePath)
        //---------缩小操作------------------------
        setting.setSupportZoom(false)
        setting.builtInZoomControls = false
        setting.displayZoomControls = false
        setting.blockNetworkImage = false
        setting.loadsImagesAutomatically = true;  //支持自动加载图片
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webView.settings.safeBrowsingEnabled = true
        }
        setting.javaScriptCanOpenWindowsAutomatically = true;  //允许javascript自动开启窗口
        setting.domStorageEnabled = true;// 开启 DOM storage API 功能
        setting.setSupportMultipleWindows(true);// 支持多窗口
        setting.useWideViewPort = true;  //将图片调整到适合webView的大小

        setting.loadWithOverviewMode = true;  // 缩放至屏幕的大小
        setting.allowFileAccess = true// 设置可以访问文件
        setting.setGeolocationEnabled(true);// 启用地理定位
        webView?.run {
            fitsSystemWindows = true
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        // Page script reaches JavaScriptMe under the name "android".
        webView?.addJavascriptInterface(JavaScriptMe(this, webView), "android");
        var cookies = ArrayList<String>()
        cookies.add("token=" + xAuthToken)
        cookies.add("userId=" + xAuthUserId)
        // syncCookie writes the cookies only if webPageUrl passes isVoteHost. The page still loads
        // either way.
        syncCookie(webPageUrl, cookies)
        webView?.loadUrl(webPageUrl)
    }

    /**
     * createInstance must run before the pre-Lollipop getInstance().sync() call. Cookies are set
     * only for vote-host URLs. The store is flushed even when nothing was written.
     */
    fun syncCookie(url: String, cookieList: ArrayList<String>) {
        CookieSyncManager.createInstance(this)
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)

        if (cookieList.size > 0 && isVoteHost(url)) {
            for (cookie: String in cookieList) {
                cookieManager.setCookie(url, cookie)
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush()
        } else {
            CookieSyncManager.getInstance().sync()
        }
    }

    private fun isVoteHost(url: String): Boolean {
        val target = Uri.parse(url)
        val base = Uri.parse(VOTE_LIST)
        return base.scheme.equals(target.scheme, ignoreCase = true) &&
                base.host.equals(target.host, ignoreCase = true) &&
                base.port == target.port
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.vote_bar_toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        findViewById<Toolbar>(R.id.vote_bar_toolbar).setNavigationIcon(R.mipmap.ic_back)
        findViewById<Toolbar>(R.id.vote_bar_toolbar).setCollapseIcon(R.mipmap.ic_back)
        findViewById<Toolbar>(R.id.vote_bar_toolbar).setBackgroundResource(R.color.transparent)
        // The toolbar arrow and the back key both step back through the WebView history first.
        findViewById<Toolbar>(R.id.vote_bar_toolbar).setNavigationOnClickListener {
            //点击返回上一页面而不是推出程序
            if (findViewById<WebView>(R.id.webView).canGoBack()) {
                findViewById<WebView>(R.id.webView).goBack()
            } else {
                finishActivity()
            }
        }
    }

    fun finishActivity() {
        // Calls the base back behaviour directly, skipping this class's onKeyDown handling.
        super.onBackPressed()
    }

    /**
     * The back key is always consumed: it goes back in history or finishes the activity. Every
     * other key returns false.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        //点击返回上一页面而不是推出程序
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (findViewById<WebView>(R.id.webView).canGoBack()) {
                findViewById<WebView>(R.id.webView).goBack()
                return true
            } else {
                finish()
                return true
            }
        }
        return false
    }


}
