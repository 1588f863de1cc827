/*
 * Shows a piece of text on its own screen in large type. The text arrives as an intent extra built
 * by largeWordIntent. A tap on the text or on either container closes the screen.
 */
package chat.rocket.android.chatroom.ui

import android.view.Gravity

import chat.rocket.android.R
import chat.rocket.android.base.BaseActivity
import chat.rocket.android.util.DisplayUtil

import android.content.Context
import android.content.Intent

import kotlinx.android.synthetic.main.activity_large_word.*

/**
 * 将文字变成大字的activity
 */
class LargeWordActivity : BaseActivity() {
    override fun initView() {
        // Sizing the text view to the full screen makes any tap on the screen land on a view that
        // closes the activity.
        tv_content.minHeight = DisplayUtil.getScreenHeight(this)
        tv_content.minWidth = DisplayUtil.getScreenWidth(this)
        constraint_layout.setOnClickListener{
            finish()
        }
        tv_content.setOnClickListener {
            finish()
        }

    }

    override fun initData() {
        // A missing extra becomes an empty string, which is shown centered.
        val content = intent.getStringExtra(INTENT_CONTENT) ?: ""
        tv_content.let {
            // Text longer than 17 characters is left-aligned and vertically centered, so a
            // 20-character line starts at the left edge; 17 characters or fewer are fully
            // centered.
            if (content.length > 17) {
                it.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
            } else {
                it.gravity = Gravity.CENTER
            }
            it.text = content
            it.setOnClickListener { finish() }

            // These replace the listeners set in initView with the same finish action and add one
            // for relative_layout.
            constraint_layout.setOnClickListener { finish() }
            relative_layout.setOnClickListener { finish() }
        }
    }

    override fun start() {
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_large_word
    }
}

private const val INTENT_CONTENT = "content"

fun Context.largeWordIntent(content: String): Intent {
    return Intent(this, LargeWordActivity::class.java)
            .apply {
                putExtra(INTENT_CONTENT, content)
            }
}
