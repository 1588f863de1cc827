/*
 * Plays a video whose URL is passed in the intent, by loading it into the layout's Tencent TBS
 * WebView and also handing it to TbsVideo.openVideo. play() is the entry point: it stores the URL
 * under URL_KEY and starts the activity. onCreate reads the URL back, defaulting to an empty
 * string, wires the close button and the WebView clients, then starts both loads.
 */
package chat.rocket.android.chatroom.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent

import androidx.appcompat.app.AppCompatActivity

import chat.rocket.android.R

import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.TbsVideo
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

import kotlinx.android.synthetic.main.activity_player_tbs.*

class TbsPlayerActivity : AppCompatActivity() {
    private lateinit var videoUrl: String

    override fun onCreate(saveInstanceState: Bundle?) {
        super.onCreate(saveInstanceState)
        setContentView(R.layout.activity_player_tbs)

        videoUrl = intent.getStringExtra(URL_KEY) ?: ""

        iv_finish.setOnClickListener { finish() }

        player_view.webViewClient = object : com.tencent.smtt.sdk.WebViewClient() {
            // Keeps every navigation inside this WebView by loading the URL itself and returning
            // true.
            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {//网页加载时
                view.loadUrl(url)
                return true
            }

            // Resource requests and key events pass straight through to the default client
            // behaviour.
            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                val response = super.shouldInterceptRequest(view, request)
                return response

            }

            override fun shouldOverrideKeyEvent(view: WebView?, event: KeyEvent?): Boolean {
                return super.shouldOverrideKeyEvent(view, event)
            }
        }
        player_view.webChromeClient = WebChromeClient()
        player_view.loadUrl(videoUrl)

        // This sends the same URL to TbsVideo's own player, separately from the WebView load
        // above.
        TbsVideo.openVideo(this, videoUrl)
    }

    companion object {
        private const val URL_KEY = "URL_KEY"

        /**
         * The URL travels as an intent extra, so the activity can read it again from its intent in
         * onCreate.
         */
        fun play(context: Context, url: String) {
            val intent = Intent(context, TbsPlayerActivity::class.java)
            intent.putExtra(URL_KEY, url)
            context.startActivity(intent)
        }
    }
}
