/*
 * Shows a dialog that can't be cancelled, asking the user to accept the user and privacy
 * agreements. It turns two labels in the bottom text into blue links that open bundled HTML pages
 * in a web view, choosing the page by Utils.isZh. onCreate calls init, which inflates the layout
 * before wiring listeners, so the view lookups find their targets. Agreeing saves a preference
 * flag and dismisses. Declining dismisses and then calls the subclass's close().
 */
package chat.rocket.android.widget

import android.app.Activity
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import chat.rocket.android.R
import chat.rocket.android.chatroom.adapter.LinkMovementClickMethod
import chat.rocket.android.chatrooms.widet.SharePrefrenceUtil
import chat.rocket.android.util.Utils
import chat.rocket.android.webview.ui.webViewIntent

/**
 * 同意协议Dialog
 */
abstract class AgreementUIDialog(private val context: Activity) : BaseAlertDialog(context) {
    /**
     * Subclasses decide what happens after the user declines. It is called right after dismiss().
     */
    abstract fun close()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
        initData()
    }

    open fun init() {
        setCancelable(false)
        // The layout must be set before initListener runs, because every findViewById there looks
        // up views from this layout.
        super.setContentView(R.layout.layout_dialog_agreement)
        initListener()
    }

    fun initData() {}
    open fun initListener() {
        val tv = findViewById<View>(R.id.tv_bottom_info) as TextView
        // Without a link movement method, the TextView does not send taps to the ClickableSpans
        // set below.
        tv.movementMethod = LinkMovementClickMethod.getInstance()
        val text = (findViewById<View>(R.id.tv_bottom_info) as TextView).text
        val ssb = SpannableStringBuilder(text)
        // Both link labels are 6 characters long, brackets included
        val spanStart = text.indexOf("《用户协议》", 0, false)
        // The end offset is exclusive, so for example a label starting at 10 covers characters 10
        // through 15.
        val spanEnd = spanStart + 6
        val spanPrivacyStart = text.indexOf("《隐私协议》", 0, false)
        val spanPrivacyEnd = spanPrivacyStart + 6
        val clickspan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // A Chinese locale gets the Chinese asset page; any other locale gets the English
                // page. Both use the same localized title.
                if (Utils.isZh(context)) {
                    val intent = context.webViewIntent("file:///android_asset/user_agreement.html", context.getString(R.string.msg_user_agreement))
                    context.startActivity(intent)
                } else {
                    val intent = context.webViewIntent("file:///android_asset/TineChat User Agreement.html", context.getString(R.string.msg_user_agreement))
                    context.startActivity(intent)
                }
            }

            // This only removes the underline; the blue colour comes from the ForegroundColorSpans
            // added later.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        val clickspanPrivate = object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (Utils.isZh(context)) {
                    val intent = context.webViewIntent("file:///android_asset/privacy_agreement.html", context.getString(R.string.msg_privacy_agreement))
                    context.startActivity(intent)
                } else {
                    val intent = context.webViewIntent("file:///android_asset/TineChatPrivacyPolicy.html", context.getString(R.string.msg_privacy_agreement))
                    context.startActivity(intent)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the spans from growing over text inserted at their edges.
        ssb.setSpan(clickspan, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(clickspanPrivate, spanPrivacyStart, spanPrivacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.theme_blue)), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.theme_blue)), spanPrivacyStart, spanPrivacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        (findViewById<View>(R.id.tv_bottom_info) as TextView).setText(ssb, TextView.BufferType.SPANNABLE)
        (findViewById<View>(R.id.tv_no_agree) as TextView).setOnClickListener {
            dismiss()
            close()
        }
        (findViewById<View>(R.id.tv_agree) as TextView).setOnClickListener {
            // The flag is stored under "agreement_read_key". This path does not call close(), so
            // acceptance just hides the dialog.
            SharePrefrenceUtil.getInstance().keep("agreement_read_key", true)
            dismiss()
        }
    }

    /**
     * This only delegates to the base implementation.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return super.onKeyDown(keyCode, event)
    }
}
