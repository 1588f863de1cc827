/*
 * Binds a received text message row in a chat history list and wires up its gestures. convert
 * fills in the time, sender name, avatar and content, restyles announcement and remind messages,
 * and starts animated GIF image spans. onLongClick opens a bubble popup whose item positions lead
 * to the copy, quote, delete or star callbacks, each followed by an analytics log. The provider is
 * also the Drawable.Callback for those GIFs: convert records each GifDrawable against its TextView
 * in gifViews, and the three callback methods at the end find that view to redraw it or to post
 * and remove frame runnables.
 */
package chat.rocket.android.chatroom.recordsProvider

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import java.lang.ref.WeakReference
import java.util.WeakHashMap

import chat.rocket.android.analytics.AnalyticsManager
import chat.rocket.android.chatroom.adapter.HistoryRecordsAdapter
import chat.rocket.android.chatroom.adapter.LinkMovementClickMethod
import chat.rocket.android.chatroom.ui.largeWordIntent
import chat.rocket.android.chatroom.uimodel.BaseUiModel
import chat.rocket.android.chatroom.uimodel.MessageUiModel
import chat.rocket.android.chatroom.uimodel.SendUserModel
import chat.rocket.android.chatrooms.ui.CloseSoftKeyBoard
import chat.rocket.android.chatrooms.ui.StartRemindChatroom
import chat.rocket.android.dev.R
import chat.rocket.android.util.DoubleClick
import chat.rocket.android.util.OnDoubleClickListener
import chat.rocket.android.util.extensions.isNotNullNorEmpty
import chat.rocket.android.widget.ChatAttachPopup
import chat.rocket.core.model.MessageType

import com.bumptech.glide.load.resource.gif.GifDrawable
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.facebook.drawee.view.SimpleDraweeView
import com.lxj.xpopup.XPopup

import org.greenrobot.eventbus.EventBus

class ReceiverMessageRecordProvider(private val actionSelectListener: HistoryRecordsAdapter.OnActionSelected,
                                    private val analyticsManager: AnalyticsManager,
                                    private val roomType: String,
                                    private val roomName: String,
                                    private val roomId: String,
                                    private val avatarListener: (model: SendUserModel) -> Unit,
                                    private val hasPermission: Boolean
                                    ) : BaseItemProvider<MessageUiModel, BaseViewHolder>(), Drawable.Callback {
    /**
     * Set on each bind to the text view bound most recently.
     */
    var textContent: TextView? = null
    /**
     * Keys are weak and views are weakly referenced, so a discarded drawable or recycled row is
     * not kept alive by this map. Once either is collected, a lookup gives null and the callbacks
     * below do nothing.
     */
    private val gifViews = WeakHashMap<Drawable, WeakReference<TextView>>()
    override fun viewType(): Int {
        return BaseUiModel.ViewType.RECEIVER_MESSAGE.viewType
    }

    override fun layout(): Int {
        return chat.rocket.android.R.layout.item_provider_history_word_message
    }

    override fun onClick(helper: BaseViewHolder?, data: MessageUiModel, position: Int) {
        super.onClick(helper, data, position)
        // After the default click handling, every tap on the row asks for the soft keyboard to
        // close.
        EventBus.getDefault().post(CloseSoftKeyBoard(1))
    }

    override fun onLongClick(helper: BaseViewHolder?, data: MessageUiModel?, position: Int): Boolean {
        helper?.run {
            data?.run {
                // The popup host is the base context behind the text view's context. A context
                // that is not a ContextThemeWrapper throws ClassCastException here.
                val activity = (getView<TextView>(R.id.text_content)?.context as ContextThemeWrapper).baseContext
                val picPopup = ChatAttachPopup(activity, this, object : ChatAttachPopup.PopItemClickListener {
                    override fun result(position: Int) {
                        // Position 0 copies, 1 quotes with a false flag, 2 does nothing, 3 deletes
                        // within roomId and 4 stars with true. Any other position is ignored.
                        when (position) {
                            0 -> {
                                actionSelectListener.copyMessage(messageId) //复制监听
                                analyticsManager.logMessageActionCopy()
                            }
                            1 -> {
                                actionSelectListener.citeMessage(roomName, roomType, messageId, false)
                                analyticsManager.logMessageActionQuote()
                            }
                            2 -> {
                            }
                            3 -> {
                                actionSelectListener.deleteMessage(roomId, messageId)
                                analyticsManager.logMessageActionDelete()
                            }
                            4 -> {
                                actionSelectListener.toggleStar(messageId, true) //收藏监听
                                analyticsManager.logMessageActionStar()
                            }
                        }
                    }
                }, hasPermission = this@ReceiverMessageRecordProvider.hasPermission)
                // The popup is anchored to the message text as a bubble with a pointer and no
                // dimmed background, and it is destroyed on dismiss.
                XPopup.Builder(
                        (getView<TextView>(R.id.text_content)?.context as ContextThemeWrapper).baseContext).isDestroyOnDismiss(true) // 对于只使用一次的弹窗，对话框销毁时自动销毁资源，比如图片资源
                        .atView(getView(R.id.text_content))
                        .isViewMode(true) // 如果是within view，isViewMode(true)用于显示bubble效果和三角尖角
                        .hasShadowBg(false) // 去掉半透明背景
                        .asCustom(picPopup)
                        .show()
            }
        }
        // Whether the long press counts as consumed is left to the superclass result.
        return super.onLongClick(helper, data, position)
    }

    override fun convert(helper: BaseViewHolder?, data: MessageUiModel?, position: Int) {
        // Binding is skipped entirely when either the holder or the data is null.
        helper ?: return
        data ?: return

        textContent = helper.getView(R.id.text_content)
        val contentWithUrlView = helper.itemView.findViewById<TextView>(chat.rocket.android.R.id.text_content)
        // Link spans in the content only respond to taps when this movement method is set.
        contentWithUrlView.movementMethod = LinkMovementClickMethod.getInstance()
        helper.itemView.findViewById<TextView>(chat.rocket.android.R.id.text_message_time).text = data.currentDayMarkerText
        // The first name is preferred, with the plain name as the fallback.
        helper.itemView.findViewById<TextView>(chat.rocket.android.R.id.text_sender_link).text = data.preview?.sender?.fname
                ?: data.preview?.sender?.name
        helper.itemView.findViewById<SimpleDraweeView>(chat.rocket.android.R.id.image_avatar).setImageURI(data.avatar)
        contentWithUrlView.setTextColor(Color.BLACK)
        val spannableText = data.content
        // For each GIF image span, this provider becomes the drawable's callback and the row's
        // TextView is recorded. Without that, frame updates have no view to invalidate and the GIF
        // would not visibly animate. A drawable shared by two rows maps only to the view bound
        // last.
        if (spannableText is Spannable) {
            spannableText.getSpans(0, spannableText.length, ImageSpan::class.java)
                    .forEach { imageSpan ->
                        if (imageSpan.drawable is GifDrawable) {
                            gifViews[imageSpan.drawable] = WeakReference(contentWithUrlView)
                            imageSpan.drawable.callback = this
                            (imageSpan.drawable as GifDrawable).start()
                        }
                    }
        }
        // Blank content uses INVISIBLE rather than GONE, so the bubble keeps its space in the
        // layout.
        if (data.content.isBlank()) {
            helper.itemView.findViewById<TextView>(chat.rocket.android.R.id.text_content).visibility = View.INVISIBLE
        } else {
            helper.itemView.findViewById<TextView>(chat.rocket.android.R.id.text_content).visibility = View.VISIBLE
            helper.itemView.findViewById<TextView>(chat.rocket.android.R.id.text_content)
                    .setText(spannableText, TextView.BufferType.SPANNABLE)
        }
        // A room-announcement change replaces the content with "@all" on one line and the raw
        // message on the next. It forces the view visible even when the content was blank.
        if ((data.message.type is MessageType.RoomChangedAnnouncement)) {
            helper.itemView.findViewById<TextView>(chat.rocket.android.R.id.text_content).text =
                    "@all\n" + data.message.message
            helper.itemView.findViewById<TextView>(chat.rocket.android.R.id.text_content).visibility =
                    View.VISIBLE
        }
        // Every occurrence of the reminded room's name is wrapped in 【】, but only the first
        // wrapped occurrence is coloured blue. For example, with name "Dev" and content "Join Dev"
        // the text becomes "Join 【Dev】", index is 5, and the span covers 5 to 10.
        if ((data.message.type is MessageType.RemindMessage) && data.message.remindRoomFname.isNotNullNorEmpty()) {
            val extraInfo = "【" + (data.message.remindRoomFname ?: "") + "】"
            // toString drops all existing spans, GIF image spans included, so the remind text is
            // plain except for the blue span.
            val contentStr = spannableText.toString().replace((data.message.remindRoomFname
                    ?: ""), extraInfo, false)
            val spannableStringBuilder = SpannableStringBuilder(contentStr)
            val index = contentStr.indexOf(extraInfo, 0)
            if (index >= 0) {
                spannableStringBuilder.setSpan(ForegroundColorSpan(helper.itemView.context.resources.getColor(chat.rocket.android.R.color.theme_blue)), index, index + extraInfo.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            helper.itemView.findViewById<TextView>(chat.rocket.android.R.id.text_content).text = spannableStringBuilder
        }

        helper.itemView.findViewById<SimpleDraweeView>(chat.rocket.android.R.id.image_avatar).setOnClickListener {
            // A tap on the avatar does nothing when the sender has no id. Otherwise it passes the
            // id, the display name (first name, else name) and the username to avatarListener.
            data.message.sender?.id?.let {
                val sendUserModel = SendUserModel()
                sendUserModel.userId = it
                sendUserModel.name = data.message.sender?.fname ?: data.message.sender?.name
                sendUserModel.username = data.message.sender?.username
                avatarListener.invoke(sendUserModel)
            }
        }
        // Single and double taps are told apart here. A single tap opens the reminded room, and
        // only for remind messages. A double tap opens the large-text screen.
        DoubleClick.registerDoubleClickListener(helper.itemView.findViewById<TextView>(chat.rocket.android.R.id.text_content), object : OnDoubleClickListener {
            override fun OnSingleClick(v: View?) {
                if (data.message.type is MessageType.RemindMessage) {
                    EventBus.getDefault().post(StartRemindChatroom(data.message.remindRoomId, data.message.remindRoomFname))
                }
            }

            override fun OnDoubleClick(v: View?) {
                // 启动查看大字体页面
                v?.run {
                    // The text is read at tap time, so it includes any announcement or remind
                    // rewrite applied above.
                    this.context?.startActivity(this.context.largeWordIntent(helper.itemView.findViewById<TextView>(chat.rocket.android.R.id.text_content).text.toString()))
                }
            }
        })
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        // This drops a pending animation frame from the view's message queue, if the view still
        // exists.
        gifViews[who]?.get()?.removeCallbacks(what)
    }

    override fun invalidateDrawable(p0: Drawable) {
        // Redrawing the whole TextView is what makes the next GIF frame appear inside the text.
        gifViews[p0]?.get()?.invalidate()
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, w: Long) {
        // The time given here is an absolute uptime in milliseconds, so the current uptime is
        // subtracted to get a relative delay. For example, a frame due at now + 100 is posted with
        // a delay of 100.
        gifViews[who]?.get()?.postDelayed(what, w - SystemClock.uptimeMillis())
    }
}
