/*
 * Opens the two web-view screens under Robolectric and checks that the title and address given at
 * start reach the title bar and the web view. The asset test also reads the bundled page to
 * confirm that it exists and contains the title text. Each test sets
 * ApplicationContext.application to the Robolectric application before building a screen.
 */
package chat.rocket.android.webview.ui

import android.widget.TextView
import chat.rocket.android.R
import chat.rocket.android.directory.util.ApplicationContext
import com.tencent.smtt.sdk.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    @Test
    fun theAgreementPageOpensFromTheAppsAssets() {
        val app = RuntimeEnvironment.getApplication()
        ApplicationContext.application = app
        val url = "file:///android_asset/user_agreement.html"
        // webViewIntent takes the context, the address and the title, and setup runs the activity
        // through create, start and resume before get returns it.
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, webViewIntent(app, url, "用户协议")).setup().get()

        assertEquals("用户协议", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(url, activity.findViewById<WebView>(R.id.webView).url)
        val page = app.assets.open("user_agreement.html").reader().readText()
        assertTrue(page, page.contains("用户协议"))
    }

    @Test
    fun theOtherStarterKeepsItsOwnKeys() {
        val app = RuntimeEnvironment.getApplication()
        ApplicationContext.application = app
        // The second screen is started through the webViewnoIntent extension on the context, and
        // the assertions show that it reads the same title and address back from its own extras.
        val intent = app.webViewnoIntent("https://chat.example:33000/qrcode/group?roomId=PROJECTX", "加入群聊")
        val activity = Robolectric.buildActivity(WebViewnoActivity::class.java, intent).setup().get()

        assertEquals("加入群聊", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("https://chat.example:33000/qrcode/group?roomId=PROJECTX", activity.findViewById<WebView>(R.id.webView).url)
    }
}
