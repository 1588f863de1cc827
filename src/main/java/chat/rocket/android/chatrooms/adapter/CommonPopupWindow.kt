/*
 * Builds focusable PopupWindows that each wrap one inflated layout. The Builder collects the
 * layout, the size and the outside-touch setting. create() passes them to the private constructor,
 * which inflates the layout with no parent and hands it to PopupWindow with focus on.
 */
package chat.rocket.android.chatrooms.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.annotation.LayoutRes

/** A popup of one layout, built with [Builder]; a touch outside it closes it when outside touches are on. */
class CommonPopupWindow private constructor(
    context: Context,
    @LayoutRes layoutId: Int,
    width: Int,
    height: Int,
    outsideTouchable: Boolean
) : PopupWindow(LayoutInflater.from(context).inflate(layoutId, null), width, height, true) {

    /**
     * The constructor applies outside touch and sets a transparent background. The popup's look
     * then comes only from the inflated layout.
     */
    init {
        isOutsideTouchable = outsideTouchable
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Defaults are layoutId 0 and wrap-content in both directions. Call setView before create(),
     * because inflating resource 0 fails with a missing-resource error.
     */
    class Builder(private val context: Context?) {
        private var layoutId = 0
        private var width = ViewGroup.LayoutParams.WRAP_CONTENT
        private var height = ViewGroup.LayoutParams.WRAP_CONTENT
        private var outsideTouchable = false

        /**
         * Each setter returns the builder through apply, so calls can be chained in any order
         * before create().
         */
        fun setView(@LayoutRes layoutId: Int) = apply { this.layoutId = layoutId }

        fun setWidthAndHeight(width: Int, height: Int) = apply {
            this.width = width
            this.height = height
        }

        fun setOutsideTouchable(touchable: Boolean) = apply { outsideTouchable = touchable }

        /** Null without a context. */
        fun create(): CommonPopupWindow? =
            context?.let { CommonPopupWindow(it, layoutId, width, height, outsideTouchable) }
    }
}
