/*
 * Exposes methods to JavaScript running in a WebView; finishVoteActivity closes the held activity
 * if one is set.
 */
package chat.rocket.android.chatroom.ui

import android.webkit.JavascriptInterface
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity

class JavaScriptMe(private var activity: AppCompatActivity?, private var mWebView: WebView?) {
    @JavascriptInterface
    fun finishVoteActivity() {
        activity?.finish()
    }

    @JavascriptInterface
    fun showToast(json: String) {
    }
}
