package chat.rocket.android.webview.ui

/**
 * The web page screen started through [webViewnoIntent], which keeps the URL and the title under
 * keys of its own.
 */
class WebViewnoActivity : WebViewActivity() {

    override fun pageUrl(): String = intent.getStringExtra("web_page_urll") ?: ""

    override fun pageTitle(): String? = intent.getStringExtra("toolbar_titlel")
}
