package chat.rocket.android.chatroom.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import chat.rocket.android.chatroom.uimodel.pinyin.SortUserListBean
import chat.rocket.android.chatroom.uimodel.pinyin.sortByPinyin
import chat.rocket.android.util.DisplayUtil

/**
 * The A–Z bar beside the @-mention picker's member list: touching a letter scrolls the list to its
 * first member and shows the letter in the hint view.
 */
class SideBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    View(context, attrs, defStyle) {

    private var letters: List<String> = ('A'..'Z').map { it.toString() } + "#"
    private var needRealIndex = false
    private var hint: TextView? = null
    private var layoutManager: LinearLayoutManager? = null
    private var datas: List<SortUserListBean> = emptyList()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#666666")
        textSize = DisplayUtil.dp2px(11f).toFloat()
        textAlign = Paint.Align.CENTER
    }

    fun setmPressedShowTextView(hint: TextView?): SideBar {
        this.hint = hint
        return this
    }

    /** Whether the bar shows only the letters the members have, rather than all of A–Z. */
    fun setNeedRealIndex(needRealIndex: Boolean): SideBar {
        this.needRealIndex = needRealIndex
        return this
    }

    fun setmLayoutManager(layoutManager: LinearLayoutManager?): SideBar {
        this.layoutManager = layoutManager
        return this
    }

    /** Sorts [datas] in place by pinyin (the order the list and its letter headers show). */
    fun setmSourceDatas(datas: MutableList<SortUserListBean>): SideBar {
        sortByPinyin(datas)
        this.datas = datas
        if (needRealIndex) letters = datas.map { it.tag }.distinct()
        return this
    }

    override fun onDraw(canvas: Canvas) {
        if (letters.isEmpty()) return
        val cell = height.toFloat() / letters.size
        letters.forEachIndexed { i, letter ->
            canvas.drawText(letter, width / 2f, cell * i + cell / 2 + paint.textSize / 2, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (letters.isEmpty()) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val index = (event.y / height * letters.size).toInt().coerceIn(0, letters.size - 1)
                val letter = letters[index]
                hint?.text = letter
                hint?.visibility = VISIBLE
                val position = datas.indexOfFirst { it.tag == letter }
                if (position >= 0) layoutManager?.scrollToPositionWithOffset(position, 0)
            }
            else -> hint?.visibility = GONE
        }
        return true
    }
}
