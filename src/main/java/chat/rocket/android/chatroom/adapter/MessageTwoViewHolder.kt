/*
 * Binds one chat message to its row: day marker, unread marker, sender, time, avatar, text,
 * read-state badge, edit and star markers, and a video-call button. bindViews sets each of these
 * views from the MessageUiModel on every bind. It then wires click, double-click and long-click
 * handlers, which hand work to EventBus events, the injected listeners and the analytics manager.
 * Animated GIFs inside the text get this holder as their Drawable.Callback, and the three callback
 * methods at the end run their frame timing and redraws through the text_content view. Remind
 * messages get their room name bracketed and coloured after the normal text has been set.
 */
package chat.rocket.android.chatroom.adapter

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
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import chat.rocket.android.R
import chat.rocket.android.analytics.AnalyticsManager
import chat.rocket.android.chatroom.ui.MessageStateTV
import chat.rocket.android.chatroom.ui.largeWordIntent
import chat.rocket.android.chatroom.uimodel.BaseUiModel
import chat.rocket.android.chatroom.uimodel.MessageUiModel
import chat.rocket.android.chatrooms.ui.CloseSoftKeyBoard
import chat.rocket.android.chatrooms.ui.StartRemindChatroom
import chat.rocket.android.chatrooms.ui.StartUnreadActivity
import chat.rocket.android.emoji.EmojiReactionListener
import chat.rocket.android.util.DoubleClick
import chat.rocket.android.util.OnDoubleClickListener
import chat.rocket.android.util.extensions.isNotNullNorEmpty
import chat.rocket.android.widget.ChatAttachPopup
import chat.rocket.core.model.Message
import chat.rocket.core.model.MessageType
import chat.rocket.core.model.isSystemMessage

import com.bumptech.glide.load.resource.gif.GifDrawable
import com.facebook.drawee.view.SimpleDraweeView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.AttachPopupView

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

/**
 * roomType, roomName and roomId stay fixed for the life of the holder and are passed into the
 * read-state, cite and delete actions, while hasPermission goes to every long-press popup.
 */
class MessageTwoViewHolder(
    itemView: View,
    val actionSelectListener: ChatRoomAdapter.OnActionSelected,
    val analyticsManager: AnalyticsManager,
    val roomType: String,
    val roomName: String,
    val roomId: String,
    listener: ActionsListener,
    reactionListener: EmojiReactionListener? = null,
    private val avatarListener: (String) -> Unit,
    private val joinVideoCallListener: (View) -> Unit,
    val hasPermission: Boolean
) :
    BaseViewHolder<MessageUiModel>(itemView, listener, reactionListener),
    Drawable.Callback {
    var customAttach: AttachPopupView? = null


    /**
     * These are set once per holder rather than per bind, since neither depends on the bound
     * message.
     */
    init {
        setupActionMenu(itemView.findViewById<ConstraintLayout>(R.id.message_container))
        itemView.findViewById<TextView>(R.id.text_content).movementMethod = LinkMovementClickMethod.getInstance()
    }

    /**
     * Every view state is set on every bind because a recycled holder still carries the previous
     * message's visibility, text and listeners.
     */
    override fun bindViews(data: MessageUiModel) {
        // Tapping anywhere on the row posts a CloseSoftKeyBoard event on the default EventBus.
        itemView.setOnClickListener {
            EventBus.getDefault().post(CloseSoftKeyBoard(1))
        }
        itemView.findViewById<TextView>(R.id.day).text = data.currentDayMarkerText
        itemView.findViewById<LinearLayout>(R.id.day_marker_layout).isVisible = data.showDayMarker
        itemView.findViewById<LinearLayout>(R.id.new_messages_notif).isVisible = data.isFirstUnread
        itemView.findViewById<TextView>(R.id.text_message_time).text = data.time
        itemView.findViewById<TextView>(R.id.text_sender_link).text = data.senderName

        // GIF drawables inside the content are started here and given this holder as their
        // callback; without it their frames would never be scheduled or redrawn inside the
        // TextView.
        if (data.content is Spannable) {
            for (span in (data.content as Spannable).getSpans(
                0, data.content.length,
                ImageSpan::class.java
            )) {
                if (span.drawable is GifDrawable) {
                    span.drawable.callback = this
                    (span.drawable as GifDrawable).start()
                }
            }
        }



        // There are three cases. Blank content hides both the text and the read-state badge.
        // Content with a null or empty mentions list shows only the text. Content with mentions
        // also shows the badge, fed by readStatus and roomType.
        if (data.content.isBlank()) {
            itemView.findViewById<TextView>(R.id.text_content).isVisible = false
            itemView.findViewById<MessageStateTV>(R.id.text_content_state).isVisible = false
        } else if (data.message.mentions == null || data.message.mentions.isNullOrEmpty()) {
            itemView.findViewById<MessageStateTV>(R.id.text_content_state).isVisible = false
            itemView.findViewById<TextView>(R.id.text_content).isVisible = true
            itemView.findViewById<TextView>(R.id.text_content).setText(data.content, TextView.BufferType.SPANNABLE)


        } else {
            itemView.findViewById<MessageStateTV>(R.id.text_content_state).isVisible = true
            Timber.d("text_content mentions " + data.message.mentions + "  ")
            itemView.findViewById<MessageStateTV>(R.id.text_content_state).setMessageId(data.message.readStatus, roomType)

            // A tap on the badge opens the unread view only when readStatus has entries; otherwise
            // it does nothing.
            itemView.findViewById<MessageStateTV>(R.id.text_content_state).setOnClickListener {
                if (data.message.readStatus.isNotNullNorEmpty()) {
                    EventBus.getDefault().run {
                        post(StartUnreadActivity(roomId, roomName, roomType, data.message.id))
                    }
                }
            }
            itemView.findViewById<TextView>(R.id.text_content).isVisible = true
            itemView.findViewById<TextView>(R.id.text_content).setText(
                data.content,
                TextView.BufferType.SPANNABLE
            )
        }
        // The button is shown only for JitsiCallStarted messages, though its listener is set on
        // every bind.
        itemView.findViewById<Button>(R.id.button_join_video_call).isVisible = data.message.type is MessageType.JitsiCallStarted
        itemView.findViewById<Button>(R.id.button_join_video_call).setOnClickListener { joinVideoCallListener(it) }
        itemView.findViewById<SimpleDraweeView>(R.id.image_avatar).setImageURI(data.avatar)
        // The colour is reset to black on each bind; the remind branch below colours only its own
        // span.
        itemView.findViewById<TextView>(R.id.text_content).setTextColor(Color.BLACK)
        val message = data.message
        // The edited marker appears only for non-system messages with editedBy set, and the star
        // marker only when starred is a non-empty list, with null counting as empty.
        itemView.findViewById<TextView>(R.id.text_edit_indicator).isVisible = !message.isSystemMessage() && message.editedBy != null
        itemView.findViewById<ImageView>(R.id.image_star_indicator).isVisible =
            (message.starred?.isNotEmpty() ?: false)

        // This runs after the text was set above and replaces it. For example, content "Go to
        // Team" with fname "Team" becomes "Go to 【Team】", giving start 6 and end 12, so those six
        // characters turn theme_blue. Calling toString drops any spans the content had. If fname
        // is not in the content, nothing is replaced, indexOf returns -1 and no colour is applied.
        if (data.message.type is MessageType.RemindMessage && data.message.remindRoomFname.isNotNullNorEmpty()){
            val remindContent = "【" + (data.message.remindRoomFname ?: "") + "】"
            val spannableStringBuilder = SpannableStringBuilder(data.content.toString().replace(data.message.remindRoomFname ?: "", remindContent))
            val start = spannableStringBuilder.indexOf(remindContent)
            val end = start + remindContent.length
            if (start >= 0) spannableStringBuilder.setSpan(ForegroundColorSpan(itemView.context.resources.getColor(R.color.theme_blue)), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            itemView.findViewById<TextView>(R.id.text_content).setText(spannableStringBuilder)
        }


        // An avatar tap forwards the sender id; a message without a sender or sender id ignores
        // the tap.
        itemView.findViewById<SimpleDraweeView>(R.id.image_avatar).setOnClickListener {
            data.message.sender?.id?.let {
                avatarListener(it)
            }

        }
        // DoubleClick tells single taps from double taps on the text. A single tap on a remind
        // message posts StartRemindChatroom with that room's id and name, and a double tap opens
        // the text in a large-word screen.
        DoubleClick.registerDoubleClickListener(itemView.findViewById<TextView>(R.id.text_content),object : OnDoubleClickListener {
            override fun OnSingleClick(v: View?) {
                if (data.message.type is MessageType.RemindMessage){
                    EventBus.getDefault().post(StartRemindChatroom(data.message.remindRoomId,data.message.remindRoomFname))
                }
            }

            override fun OnDoubleClick(v: View?) {
                // This reads the TextView's current text, so remind messages show the bracketed
                // name.
                v?.context?.startActivity(v.context.largeWordIntent(itemView.findViewById<TextView>(R.id.text_content).text.toString()))
            }

        })

        // A long press on the text and a long press on the whole row build the same popup; both
        // return true so the long press is consumed.
        itemView.findViewById<TextView>(R.id.text_content).setOnLongClickListener {

            // The popup and its builder both use the base context under the view's
            // ContextThemeWrapper rather than the wrapper itself.
            val popup =
                ChatAttachPopup((itemView.findViewById<TextView>(R.id.text_content)?.context as ContextThemeWrapper).baseContext,
                    data as BaseUiModel<Message>,
                    object : ChatAttachPopup.PopItemClickListener {
                        override fun result(position: Int) {

                            // Positions map to actions as the inline labels show; a position not
                            // listed is ignored.
                            when (position) {
                                0  // copy
                                -> {

                                    actionSelectListener.copyMessage(data.messageId)
                                    analyticsManager.logMessageActionCopy()
                                }
                                1  // cite
                                -> {
                                    actionSelectListener.citeMessage(roomName,roomType,data.messageId,false)
                                    analyticsManager.logMessageActionQuote()
                                }
                                3  // delete
                                -> {
                                    actionSelectListener.deleteMessage(roomId,data.messageId)
                                    analyticsManager.logMessageActionDelete()

                                }
                                4  // star
                                -> {

                                    // The star action always passes true as its second argument.
                                    actionSelectListener.toggleStar(data.messageId, true)
                                    analyticsManager.logMessageActionStar()
                                }
                            }
                        }
                    }, hasPermission)

            // Because of isDestroyOnDismiss(true), XPopup discards the popup view when it is
            // dismissed, so a new popup is built on every long press, anchored at text_content
            // with no shadow background.
            XPopup.Builder((itemView.findViewById<TextView>(R.id.text_content)?.context as ContextThemeWrapper).baseContext)
                .isDestroyOnDismiss(true)
                .atView(itemView.findViewById<TextView>(R.id.text_content))
                .isViewMode(true)
                .hasShadowBg(false)
                .asCustom(popup).show()
            true
        }

        // The row-level long press shows the same menu, still anchored at the text, for presses
        // that land outside text_content.
        itemView.setOnLongClickListener {


            val popup =  ChatAttachPopup((itemView.findViewById<TextView>(R.id.text_content)?.context as ContextThemeWrapper).baseContext,
                     data as BaseUiModel<Message>,
                     object : ChatAttachPopup.PopItemClickListener {
                         override fun result(position: Int) {

                             when (position) {
                                 0  // copy
                                 -> {

                                     actionSelectListener.copyMessage(data.messageId)
                                     analyticsManager.logMessageActionCopy()
                                 }
                                 1  // cite
                                 -> {
                                     actionSelectListener.citeMessage(roomName,roomType,data.messageId,false)
                                     analyticsManager.logMessageActionQuote()
                                 }
                                 3  // delete
                                 -> {
                                     actionSelectListener.deleteMessage(roomId,data.messageId)
                                     analyticsManager.logMessageActionDelete()

                                 }
                                 4  // star
                                 -> {

                                     actionSelectListener.toggleStar(data.messageId, true)
                                     analyticsManager.logMessageActionStar()
                                 }
                             }
                         }
                     }, hasPermission)

            XPopup.Builder((itemView.findViewById<TextView>(R.id.text_content)?.context as ContextThemeWrapper).baseContext)
                .isDestroyOnDismiss(true)
                .atView(itemView.findViewById<TextView>(R.id.text_content))
                .isViewMode(true)
                .hasShadowBg(false)
                .asCustom(popup).show()
            true
        }

    }




    /**
     * This cancels a pending GIF frame that scheduleDrawable posted on text_content.
     */
    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        itemView.findViewById<TextView>(R.id.text_content).removeCallbacks(what)
    }

    /**
     * Each GIF frame change redraws text_content, since the span's drawable has no view of its
     * own.
     */
    override fun invalidateDrawable(who: Drawable) {
        itemView.findViewById<TextView>(R.id.text_content).invalidate()
    }

    /**
     * `when` is an uptime timestamp, so it is turned into a delay: with uptime 5000 and when 5040,
     * the frame runs after 40 ms.
     */
    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        itemView.findViewById<TextView>(R.id.text_content).postDelayed(what, `when` - SystemClock.uptimeMillis())
    }

}
