/*
 * Builds the long-press menu shown beside a chat message, deciding which actions appear from the
 * message and its first attachment. onCreate first sets every button's visibility and then wires
 * each button to report a fixed code through PopItemClickListener before dismissing. Some buttons
 * skip the listener: select and back post EventBus events, and report only shows a toast.
 * getPopupAnimator runs after layout, when the library knows which side of the target the popup
 * sits on, and picks the arrow image and the corner the animation grows from.
 */
package chat.rocket.android.widget

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import chat.rocket.android.R
import chat.rocket.android.chatroom.uimodel.BaseUiModel
import chat.rocket.android.chatrooms.ui.CloseSoftKeyBoard
import chat.rocket.android.chatrooms.ui.ShowSelectRadioButton
import chat.rocket.android.util.Preference
import chat.rocket.android.util.extensions.showToast
import chat.rocket.core.model.isLocation
import chat.rocket.core.model.isSelectRecordMessage
import chat.rocket.core.model.isSystemMessage
import chat.rocket.core.model.isVote
import chat.rocket.core.model.isVoteMessage

import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.animator.ScrollScaleAnimator
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.enums.PopupAnimation

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

/**
 * data is the long-pressed message, listener receives the action code, and hasPermission lets
 * tv_back show regardless of message age.
 */
class ChatAttachPopup(
        context: Context, private val data: BaseUiModel<*>,
        private val listener: PopItemClickListener,
        private val hasPermission: Boolean
) : AttachPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        // Only the plain-file branch below reads this flag, which is looked up under the
        // "is_see_file_permission" key.
        val isSeeFilePermission by Preference("is_see_file_permission", true)
        // tv_back needs kzType "1" plus either hasPermission or an age of at most 5 * 60 * 1000 =
        // 300000 ms; a message 240000 ms old passes, one 301000 ms old is hidden unless
        // hasPermission is true.
        if (hasPermission && data.kzType == "1") {
            findViewById<TextView>(R.id.tv_back).visibility = View.VISIBLE
        } else {
            if (System.currentTimeMillis() - data.message.timestamp <= 5 * 60 * 1000 && data.kzType == "1") {
                findViewById<TextView>(R.id.tv_back).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.tv_back).visibility = View.GONE
            }
        }
        //获取当前的收藏状态
        Timber.e("获取当前的收藏状态 ${data.message.starred?.isNotEmpty() ?: false}")
        // The label is always the star text here, whatever the logged starred state is.
        findViewById<TextView>(R.id.tv_star).setText(context.getString(R.string.action_star))
        // The flags look only at the first attachment; a null or empty list leaves all five false,
        // so the message is treated as plain text.
        var isImage = false
        var isFile = false
        var isAudio = false
        var isVideo = false
        var isLink = false
        // For system messages this whole block is skipped, so those buttons keep the visibility
        // set in the layout.
        if (!isSystemMessage(data.message)) {
            data.message.attachments?.let {
                if (it.isNotEmpty()) {
                    val attachment = it[0]
                    isImage = !attachment.imageUrl.isNullOrEmpty()
                    // Counts as a file only when type is exactly "file" and titleLink is
                    // non-empty; a null type is compared as "".
                    isFile = (attachment.type ?: "") == "file" && !attachment.titleLink.isNullOrEmpty()
                    isAudio = !attachment.audioUrl.isNullOrEmpty()
                    isVideo = !attachment.videoUrl.isNullOrEmpty()
                    isLink = !attachment.messageLink.isNullOrEmpty()
                }
            }
            // Each later rule overwrites earlier ones, so the order of these checks decides the
            // final menu.
            findViewById<TextView>(R.id.tv_repeat).visibility = View.VISIBLE
            if (isFile && !isVideo && !isImage) {
                if (isSeeFilePermission) {
                    findViewById<TextView>(R.id.tv_repeat).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_copy).visibility = View.GONE
                } else {
                    findViewById<TextView>(R.id.tv_repeat).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_copy).visibility = View.VISIBLE
                }
            }
            // Audio hides star, files hide copy, links hide quote and select.
            findViewById<TextView>(R.id.tv_star).visibility = if (isAudio) View.GONE else View.VISIBLE
            findViewById<TextView>(R.id.tv_copy).visibility = if (isFile) View.GONE else View.VISIBLE
            findViewById<TextView>(R.id.tv_quote).visibility = if (isLink) View.GONE else View.VISIBLE
            findViewById<TextView>(R.id.tv_select).visibility = if (isLink) View.GONE else View.VISIBLE
            if (isVideo || isImage) {
                findViewById<TextView>(R.id.tv_repeat).visibility = View.VISIBLE
            }
            if (isAudio) {
                findViewById<TextView>(R.id.tv_repeat).visibility = View.GONE
            }
            if (isLink) {
                findViewById<TextView>(R.id.tv_repeat).visibility = View.GONE
                findViewById<TextView>(R.id.tv_copy).visibility = View.GONE
            }
            // Location, record and vote checks run last, so for those messages they override the
            // attachment-based choices above.
            if (isLocation(data.message)) {//位置信息
                findViewById<TextView>(R.id.tv_copy).visibility = View.GONE
                findViewById<TextView>(R.id.tv_star).visibility = View.GONE
                findViewById<TextView>(R.id.tv_quote).visibility = View.GONE
                findViewById<TextView>(R.id.tv_repeat).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_report).visibility = View.VISIBLE
            }
            if (isSelectRecordMessage(data.message)) {
                findViewById<TextView>(R.id.tv_copy).visibility = View.GONE
                findViewById<TextView>(R.id.tv_star).visibility = View.GONE
                findViewById<TextView>(R.id.tv_quote).visibility = View.GONE
                findViewById<TextView>(R.id.tv_repeat).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_report).visibility = View.VISIBLE
            }
            // A message matching isVote takes this branch and never reaches the isVoteMessage
            // rules; only the vote list keeps tv_select visible.
            if (isVote(data.message)) {//投票列表
                findViewById<TextView>(R.id.tv_copy).visibility = View.GONE
                findViewById<TextView>(R.id.tv_star).visibility = View.GONE
                findViewById<TextView>(R.id.tv_quote).visibility = View.GONE
                findViewById<TextView>(R.id.tv_report).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_repeat).visibility = View.GONE
                findViewById<TextView>(R.id.tv_select).visibility = View.VISIBLE
            } else if (isVoteMessage(data.message)) {//投票信息
                findViewById<TextView>(R.id.tv_copy).visibility = View.GONE
                findViewById<TextView>(R.id.tv_star).visibility = View.GONE
                findViewById<TextView>(R.id.tv_quote).visibility = View.GONE
                findViewById<TextView>(R.id.tv_report).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_repeat).visibility = View.GONE
                findViewById<TextView>(R.id.tv_select).visibility = View.GONE
            }
        }
        // Action codes sent to the listener: 0 copy, 1 quote, 2 repeat, 3 back, 4 star.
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
        // The keyboard-closing event is posted before the listener runs.
        findViewById<TextView>(R.id.tv_back).setOnClickListener {
            EventBus.getDefault().post(CloseSoftKeyBoard(type = 2))
            listener.result(3)
            dismiss()
        }
        findViewById<TextView>(R.id.tv_star).setOnClickListener {
            listener.result(4)
            dismiss()
        }
        // Select goes to the message list only as an EventBus event; the listener is not called.
        findViewById<TextView>(R.id.tv_select).setOnClickListener {
            //显示多选按钮,消息列表发出事件
            EventBus.getDefault().post(ShowSelectRadioButton(type = 1))
            dismiss()
        }
        // Report only shows a local toast and sends nothing else.
        findViewById<TextView>(R.id.tv_report).setOnClickListener {
            showToast("举报成功",context)
            dismiss()
        }
    }

    /**
     * This layout must contain every TextView and ImageView id looked up in this class.
     */
    override fun getImplLayoutId(): Int = R.layout.layout_xpop_chat_long_click


    /**
     * When the popup is above the target, the bottom arrow shows and the animation grows from a
     * bottom corner; otherwise the top arrow shows and it grows from a top corner. isShowLeft
     * picks left or right.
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
     * As a fun interface it can be passed as a Kotlin lambda taking the action code.
     */
    fun interface PopItemClickListener {
        fun result(position: Int)
    }
}
