/*
 * Draws a grey band with a letter above the first row of each tag group in a member list sorted by
 * pinyin tag. getItemOffsets reserves a header-high gap above such rows, and onDraw paints the
 * band and letter into that gap. Both use the same startsGroup test against datas, so they must
 * see the same list. When the list changes, pass it to setmDatas before the next layout, or gaps
 * and letters will follow the old tags.
 */
package chat.rocket.android.chatroom.uimodel.pinyin

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import chat.rocket.android.util.DisplayUtil

/**
 * Letter headers over a pinyin-sorted member list: each group's first row gets its letter above
 * it. [indexBar] is the list's side bar (kept for the letters it shows).
 */
class SuspensionDecoration(context: Context, private var datas: List<SortUserListBean>, private val indexBar: View?) :
    RecyclerView.ItemDecoration() {

    /**
     * The header height is in pixels. It sizes the reserved gap and also sets how far above each
     * group's first row the band starts.
     */
    private val height = DisplayUtil.dp2px(28f)
    private val background = Paint().apply { color = Color.parseColor("#F2F2F2") }
    private val text = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#999999")
        textSize = DisplayUtil.dp2px(14f).toFloat()
    }
    private val padding = DisplayUtil.dp2px(16f)

    /**
     * This replaces the list without invalidating anything. It returns this so it can be chained,
     * and the new headers appear on the next layout or draw pass.
     */
    fun setmDatas(datas: List<SortUserListBean>): SuspensionDecoration {
        this.datas = datas
        return this
    }

    /**
     * A row starts a group when it is first or when its tag differs from the previous row's tag.
     * For example, tags A, A, B, B, # give headers at rows 0, 2 and 4. A position outside datas
     * returns false, so it gets no gap and no header.
     */
    private fun startsGroup(position: Int) =
        position in datas.indices && (position == 0 || datas[position].tag != datas[position - 1].tag)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
        // Only the top inset is set, and it is zero for rows inside a group, so headers add height
        // only at group boundaries.
        outRect.set(0, if (startsGroup(position)) height else 0, 0, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = (child.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
            // Rows inside a group are skipped, so only the first visible row of each group gets a
            // band. No header stays pinned while a group scrolls.
            if (!startsGroup(position)) continue
            // The gap sits directly above the child, so the band spans from child.top minus the
            // header height down to child.top, between the list's side paddings.
            val bottom = child.top.toFloat()
            c.drawRect(parent.paddingLeft.toFloat(), bottom - height, (parent.width - parent.paddingRight).toFloat(), bottom, background)
            // The baseline sits half of the leftover height above the band's bottom. With a 28dp
            // band and 14dp text, it lands 7dp above child.top. The x position uses padding alone,
            // not the list's left padding.
            c.drawText(datas[position].tag, padding.toFloat(), bottom - (height - text.textSize) / 2, text)
        }
    }
}
