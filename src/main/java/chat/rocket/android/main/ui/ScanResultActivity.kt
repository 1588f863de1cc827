/*
 * Shows a scanned text passed in an intent extra, under a title bar whose back button closes the
 * screen. The companion launcher stores the string under the extra key and starts the activity.
 * initView then reads it back and shows it only when it is non-empty.
 */
package chat.rocket.android.main.ui

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import chat.rocket.android.R
import chat.rocket.android.base.BaseActivity
import chat.rocket.android.chatrooms.widet.BarStyle4

import dagger.android.AndroidInjection

/**
 * 扫描结果
 */
class ScanResultActivity : BaseActivity() {

    private var contentStr: String? = null

    override fun initView() {
        AndroidInjection.inject(this)
        findViewById<BarStyle4>(R.id.createper_bar).setTitle("扫描结果")
        findViewById<BarStyle4>(R.id.createper_bar).displayLeft(R.mipmap.ic_back, View.OnClickListener {
            finish()
        })
        // A missing extra gives null, so the text view keeps its layout text.
        contentStr = intent.getStringExtra(EXTRA_RESULT_CONTENT)
        if (!contentStr.isNullOrEmpty()) {
            val tvContent = findViewById<TextView>(R.id.tv_content)
            tvContent.text = contentStr
        }
    }

    companion object {

        /**
         * The launcher and initView must use this same key.
         */
        const val EXTRA_RESULT_CONTENT = "extra_result_content"


        /**
         * Starts the activity itself and returns nothing.
         */
        fun newInstence(context: Context, content: String) {
            val intent = Intent(context, ScanResultActivity::class.java)
            intent.putExtra(EXTRA_RESULT_CONTENT, content)
            context.startActivity(intent)

        }


    }

    override fun start() {

    }

    /**
     * initView looks up createper_bar and tv_content, so this layout must contain both.
     */
    override fun attachLayoutRes() = R.layout.activity_scan_result

    override fun initData() {

    }


}
