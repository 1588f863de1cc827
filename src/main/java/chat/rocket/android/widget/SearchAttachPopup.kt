/*
 * Shows the long-press menu for a search result, a smaller form of the chat message menu that uses
 * its own layout. onCreate hides back, quote and report, sets the star label from isRepeat, and
 * wires the buttons to the same numeric action codes as the chat popup. getPopupAnimator chooses
 * the arrow and animation corner from the side the library placed the popup on.
 */
package chat.rocket.android.widget

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import chat.rocket.android.R
import chat.rocket.android.chatrooms.ui.CloseSoftKeyBoard
import chat.rocket.android.util.extensions.showToast

import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.animator.ScrollScaleAnimator
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.enums.PopupAnimation

import org.greenrobot.eventbus.EventBus

/**
 * isRepeat only chooses between the unstar and star labels.
 */
class SearchAttachPopup(
        context: Context,
        private var isRepeat: Boolean,
        private var listener: PopItemClickListener
) : AttachPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        // These three buttons are always hidden, so their handlers below cannot be reached by a
        // tap.
        findViewById<TextView>(R.id.tv_back).visibility = View.GONE
        findViewById<TextView>(R.id.tv_quote).visibility = View.GONE
        findViewById<TextView>(R.id.tv_report).visibility = View.GONE
        if (isRepeat) {
            findViewById<TextView>(R.id.tv_star).setText(context.getString(R.string.action_unstar))
        } else {
            findViewById<TextView>(R.id.tv_star).setText(context.getString(R.string.action_star))
        }
        // Copy is forced visible whatever the layout default is.
        findViewById<TextView>(R.id.tv_copy).visibility = View.VISIBLE
        // Codes match the chat popup: 0 copy, 1 quote, 2 repeat, 3 back, 4 star; each handler
        // dismisses after reporting.
        findViewById<TextView>(R.id.tv_copy).setOnClickListener {
            listener.result(0)
            dismiss()
        }
        findViewById<TextView>(R.id.tv_quote).setOnClickListener {
            listener.result(1)
            dismiss()
        }
        findViewById<TextView>(R.id.tv_repeat).setOnClickListener {
            listener.result(2)
            dismiss()
        }
        findViewById<TextView>(R.id.tv_back).setOnClickListener {
            EventBus.getDefault().post(CloseSoftKeyBoard(type = 2))
            listener.result(3)
            dismiss()
        }
        findViewById<TextView>(R.id.tv_star).setOnClickListener {
            listener.result(4)
            dismiss()
        }

        findViewById<TextView>(R.id.tv_report).setOnClickListener {
            showToast("举报成功",context)
            dismiss()
        }
    }

    /**
     * The layout must provide every id that onCreate and getPopupAnimator look up.
     */
    override fun getImplLayoutId(): Int = R.layout.layout_xpop_search_long_click


    /**
     * Above the target the bottom arrow shows and the animation grows from a bottom corner, below
     * it the top arrow shows; isShowLeft picks the side.
     */
    override fun getPopupAnimator(): PopupAnimator? {
        return if (isShowUpToTarget) {
            findViewById<ImageView>(R.id.iv_bottom).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_top).visibility = View.GONE
            if (isShowLeft) {
                ScrollScaleAnimator(popupContentView, animationDuration, PopupAnimation.ScrollAlphaFromLeftBottom)
            } else {
                ScrollScaleAnimator(popupContentView, animationDuration, PopupAnimation.ScrollAlphaFromRightBottom)
            }
        } else {
            findViewById<ImageView>(R.id.iv_top).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_bottom).visibility = View.GONE
            if (isShowLeft) {
                ScrollScaleAnimator(popupContentView, animationDuration, PopupAnimation.ScrollAlphaFromLeftTop)
            } else {
                ScrollScaleAnimator(popupContentView, animationDuration, PopupAnimation.ScrollAlphaFromRightTop)
            }
        }
    }

    /**
     * This is a plain interface, so Kotlin callers must pass an object expression rather than a
     * lambda.
     */
    interface PopItemClickListener {
        fun result(position: Int)
    }
}
