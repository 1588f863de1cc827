/*
 * Shows a long-press popup anchored to a target view that offers a delete row and, for messages
 * that are not repeats, a repeat row. Each tap reports an integer code to the caller's
 * PopItemClickListener and then dismisses the popup. onCreate decides which rows are visible and
 * wires their clicks. getImplLayoutId supplies the layout. getPopupAnimator picks the arrow image
 * and the scroll direction from where the base class placed the popup relative to its target.
 */
package chat.rocket.android.widget

import android.annotation.SuppressLint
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

import kotlinx.android.synthetic.main.layout_xpop_stars_long_click.view.*

import org.greenrobot.eventbus.EventBus

@SuppressLint("ViewConstructor")
class StarsAttachPopup(context: Context, private var isRepeat: Boolean, private var listener: PopItemClickListener) : AttachPopupView(context) {



    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_back).visibility = View.GONE
        // The star row is relabelled with the delete string, so callers should treat code 4 as
        // delete.
        tv_msg_star.text = context.getString(R.string.msg_delete)
        tv_msg_repeat.text = context.getString(R.string.action_msg_repeat)
        tv_msg_repeat.visibility = if (!isRepeat) View.VISIBLE else View.GONE
        tv_copy.visibility = View.GONE
        tv_quote.visibility = View.GONE
        tv_report.visibility = View.GONE
        // Copy, quote, back and report are set GONE above but still get listeners, so making any
        // of them visible again is enough to enable its code.
        tv_copy.setOnClickListener {
            listener.result(0)
            dismiss()
        }
        tv_quote.setOnClickListener {
            listener.result(1)
            dismiss()
        }
        tv_msg_repeat.setOnClickListener {
            listener.result(2)
            dismiss()
        }
        tv_back.setOnClickListener {
            // Before code 3 is reported, a CloseSoftKeyBoard(2) event is posted on the default
            // EventBus for any subscriber to handle.
            EventBus.getDefault().post(CloseSoftKeyBoard(2))
            listener.result(3)
            dismiss()
        }
        tv_msg_star.setOnClickListener {
            listener.result(4)
            dismiss()
        }
        // The report row only shows a toast and closes; it never calls the listener.
        tv_report.setOnClickListener {
            "举报成功".showToast(context)
            dismiss()
        }
    }

    /**
     * Callers branch on the code passed to result to decide which action to run.
     */
    interface PopItemClickListener{
        fun result(position:Int);
    }


    override fun getImplLayoutId(): Int {
        return R.layout.layout_xpop_stars_long_click
    }

    /**
     * If the popup sits above the target, the bottom arrow is shown and the animation scrolls in
     * from a bottom corner; otherwise the top arrow is shown and it scrolls from a top corner.
     * isShowLeft chooses the left or right corner in both cases.
     */
    override fun getPopupAnimator(): PopupAnimator {
        val popupAnimator: PopupAnimator
        if (isShowUpToTarget) {
            findViewById<ImageView>(R.id.iv_bottom).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_top).visibility = View.GONE
            popupAnimator = if (isShowLeft) ScrollScaleAnimator(
                popupContentView,
                getAnimationDuration(),
                PopupAnimation.ScrollAlphaFromLeftBottom
            ) else ScrollScaleAnimator(
                popupContentView,
                getAnimationDuration(),
                PopupAnimation.ScrollAlphaFromRightBottom
            )
        } else {
            findViewById<ImageView>(R.id.iv_top).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_bottom).visibility = View.GONE
            popupAnimator = if (isShowLeft) ScrollScaleAnimator(
                popupContentView,
                getAnimationDuration(),
                PopupAnimation.ScrollAlphaFromLeftTop
            ) else ScrollScaleAnimator(
                popupContentView,
                getAnimationDuration(),
                PopupAnimation.ScrollAlphaFromRightTop
            )
        }

        return popupAnimator
    }

}
