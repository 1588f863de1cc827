/*
 * Shows one web page under a title bar with a back button, started through webViewIntent. initView
 * sets the web view up with JavaScript and DOM storage enabled and keeps followed links inside it.
 * initData reads the page address and title through pageUrl() and pageTitle(). A subclass can
 * override those two methods to read other extras.
 */
package chat.rocket.android.webview.ui

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView

import chat.rocket.android.R
import chat.rocket.android.base.BaseActivity

import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

fun Context.webViewIntent(webPageUrl: String, toolbarTitle: String? = null): Intent {
    return Intent(this, WebViewActivity::class.java).apply {
        putExtra(INTENT_WEB_PAGE_URL, webPageUrl)
        // A null title is stored as null. pageTitle then returns null and the title bar shows
        // empty text.
        putExtra(TOOLBAR_TITLE, toolbarTitle)
    }
}

/**
 * The same intent for callers that pass the context as the first argument.
 */
@JvmName("webViewIntentFor")
fun webViewIntent(context: Context, webPageUrl: String, toolbarTitle: String?): Intent =
    context.webViewIntent(webPageUrl, toolbarTitle)

private const val INTENT_WEB_PAGE_URL = "web_page_url"
private const val TOOLBAR_TITLE = "toolbar_title"

/**
 * A web page (an asset page or a URL) under a title bar with a back button; links open in the same
 * view.
 */
open class WebViewActivity : BaseActivity() {

    /**
     * A missing address becomes an empty string, and loadUrl then receives that.
     */
    protected open fun pageUrl(): String = intent.getStringExtra(INTENT_WEB_PAGE_URL) ?: ""

    protected open fun pageTitle(): String? = intent.getStringExtra(TOOLBAR_TITLE)

    override fun attachLayoutRes(): Int = R.layout.activity_web_view

    override fun initView() {
        findViewById<ImageView>(R.id.iv_finish).setOnClickListener { finish() }
        val webView = findViewById<WebView>(R.id.webView)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            // Loading the link here and returning true keeps navigation in this view instead of
            // passing the link to another app.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }
        }
    }

    override fun initData() {
        findViewById<TextView>(R.id.tv_title).text = pageTitle() ?: ""
        findViewById<WebView>(R.id.webView).loadUrl(pageUrl())
    }

    override fun start() {
    }
}
