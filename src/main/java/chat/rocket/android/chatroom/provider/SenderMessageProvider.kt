/*
 * Renders chat rows of the sender-message view type and keeps animated GIF spans inside their text
 * running. convert binds each MessageUiModel to a recycled row: day marker, time, name, avatar,
 * text with a read-state indicator, reminder highlighting, a selection checkbox, and click,
 * double-click and long-press handlers. Long presses on the row and on the text both open a
 * ChatAttachPopup whose item positions map to copy, quote, repeat, delete and star actions, sent
 * to the adapter's listener, the analytics manager or the EventBus. The provider is the
 * Drawable.Callback of every GifDrawable found in a bound message, and it routes frame scheduling
 * and invalidation to the TextView recorded in gifViews, or to textContent when the drawable has
 * no live entry.
 */
package chat.rocket.android.chatroom.provider

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView

import androidx.core.view.isVisible

import chat.rocket.android.analytics.AnalyticsManager
import chat.rocket.android.chatroom.adapter.LinkMovementClickMethod
import chat.rocket.android.chatroom.adapter.RefactoringChatRoomAdapter
import chat.rocket.android.chatroom.ui.largeWordIntent
import chat.rocket.android.chatroom.ui.unreadIntent
import chat.rocket.android.chatroom.uimodel.BaseUiModel
import chat.rocket.android.chatroom.uimodel.MessageUiModel
import chat.rocket.android.chatrooms.ui.CloseSoftKeyBoard
import chat.rocket.android.chatrooms.ui.SingleItemRepeat
import chat.rocket.android.chatrooms.ui.StartRemindChatroomNew
import chat.rocket.android.dev.R
import chat.rocket.android.util.DoubleClick
import chat.rocket.android.util.OnDoubleClickListener
import chat.rocket.android.util.extensions.isNotNullNorEmpty
import chat.rocket.android.widget.ChatAttachPopup
import chat.rocket.core.model.Message
import chat.rocket.core.model.MessageType

import com.bumptech.glide.load.resource.gif.GifDrawable
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.lxj.xpopup.XPopup

import kotlinx.android.synthetic.main.item_provider_sender_message.view.*

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * Provides the sender message rows. The room values are passed unchanged into the quote, delete
 * and unread-list actions. hasPermission goes only to ChatAttachPopup, and isOwner goes only to
 * the unread-list intent.
 */
class SenderMessageProvider(
    private val actionSelectListener: RefactoringChatRoomAdapter.OnActionSelected,
    private val analyticsManager: AnalyticsManager,
    private val roomType: String,
    private val roomName: String,
    private val roomId: String,
    private val avatarListener: (username: String) -> Unit,
    private val hasPermission: Boolean,
    private val isOwner: Boolean = false
) : BaseItemProvider<MessageUiModel, BaseViewHolder>(), Drawable.Callback {
    /**
     * Overwritten on every bind; GIF callbacks fall back to it when a drawable's row is unknown.
     */
    var textContent: TextView? = null
    /**
     * Maps each GIF drawable to the row TextView it was last bound to. The keys are weak because
     * this is a WeakHashMap, and the values are WeakReferences, so this map keeps neither a
     * drawable nor a recycled view alive.
     */
    private val gifViews = WeakHashMap<Drawable, WeakReference<TextView>>()
    /**
     * The row layout that convert fills in. The synthetic view ids used below must exist in it.
     */
    override fun layout(): Int {
        return chat.rocket.android.R.layout.item_provider_sender_message
    }

    /**
     * The adapter pairs items that report this view type with this provider.
     */
    override fun viewType(): Int {
        return BaseUiModel.ViewType.SENDER_MESSAGE.viewType
    }

    /**
     * Runs the default click handling first and then asks EventBus subscribers to close the soft
     * keyboard.
     */
    override fun onClick(helper: BaseViewHolder?, item: MessageUiModel?, position: Int) {
        super.onClick(helper, item, position)
        EventBus.getDefault().post(CloseSoftKeyBoard(1))
    }

    /**
     * Room-changed announcements get no menu. Every other message gets a popup anchored to its
     * text view. Both paths still return super's result.
     */
    override fun onLongClick(helper: BaseViewHolder?, item: MessageUiModel?, position: Int): Boolean {
        if (helper != null&&null!=item) {
            if (item!!.message.type is MessageType.RoomChangedAnnouncement) {
                return super.onLongClick(helper, item, position)
            }
            // The unchecked cast needs the text view's context to be a ContextThemeWrapper. The
            // popup is built on the wrapper's base context.
            val popMenu = ChatAttachPopup((helper.getView<TextView>(R.id.text_content)?.context as ContextThemeWrapper).baseContext,
                item as BaseUiModel<Message>,
                object : ChatAttachPopup.PopItemClickListener {
                    override fun result(position: Int) {
                        // Menu positions 0 to 4 each trigger one action. Any other position does
                        // nothing.
                        when (position) {
                            0 -> {
                                //复制
                                actionSelectListener?.copyMessage(item!!.messageId)
                                analyticsManager.logMessageActionCopy()
                            }
                            1 -> {
                                //引用
                                actionSelectListener?.citeMessage(roomName,roomType,item!!.messageId,false)
                                analyticsManager.logMessageActionQuote()
                            }
                            2->{
                                //重复
                                EventBus.getDefault().post(SingleItemRepeat(item!!.messageId))
                            }
                            3 -> {
                                //删除
                                actionSelectListener.deleteMessage(roomId, item!!.messageId)
                                analyticsManager.logMessageActionDelete()
                            }
                            // toggleStar always receives true here, so this menu item only stars
                            // the message.
                            4 -> {
                                //收藏
                                actionSelectListener.toggleStar(item.messageId, true)
                                analyticsManager.logMessageActionStar()

                            }
                        }


                    }

                }, hasPermission)

            // isDestroyOnDismiss(true) drops the popup after it closes, so each long press builds
            // a new one.
            XPopup.Builder((helper.getView<TextView>(R.id.text_content)?.context as ContextThemeWrapper).baseContext)
                .isDestroyOnDismiss(true)
                .atView(helper.getView<TextView>(R.id.text_content))
                .isViewMode(true)
                .hasShadowBg(false)
                .asCustom(
                    popMenu
                ).show()
        }

        return super.onLongClick(helper, item, position)
    }

    /**
     * Rebinds every field on each call because rows are recycled. Any state set for one message
     * must be reset for the next, as the text colour is below.
     */
    override fun convert(helper: BaseViewHolder?, item: MessageUiModel?, position: Int) {

        if (helper != null&&null!=item) {
            // Keeps the most recent row's text view as the fallback target for GIF callbacks.
            textContent = helper.getView(R.id.text_content)
            val itemView = helper.itemView

            // Lets the link spans in the message text respond to taps.
            itemView.text_content.movementMethod = LinkMovementClickMethod.getInstance()

            itemView.day.text = item!!.currentDayMarkerText
            itemView.day_marker_layout.visibility = if (item!!.showDayMarker) View.VISIBLE else View.GONE
            itemView.text_message_time.text = item!!.time
            itemView.text_sender_link.text = item!!.senderName


            // For each GifDrawable inside an ImageSpan of the content, this provider becomes the
            // callback and the drawable is re-mapped to this row's view before it starts. A rebind
            // into another row moves its frames there. Non-GIF spans and non-Spannable content are
            // left as they are.
            if (item!!.content is Spannable) {
                //s是动图 重新设置一下，
                for (span in (item!!.content as Spannable).getSpans(
                    0,
                    item!!.content.length,
                    ImageSpan::class.java
                )) {
                    if (span.drawable is GifDrawable) {
                        span.drawable.callback = this
                        gifViews[span.drawable] = WeakReference(itemView.text_content)

                        (span.drawable as GifDrawable).start()
                    }
                }
            }

            // Blank content, meaning empty or whitespace only, hides both the text and its
            // read-state indicator.
            if (item!!.content.isBlank()) {
                itemView.text_content.visibility = View.GONE
                itemView.text_content_state.visibility = View.GONE
            } else {
                // The read-state indicator appears only for messages with mentions. Its click
                // opens the unread list only when readStatus is non-null and non-empty.
                if (!item!!.message.mentions.isNullOrEmpty()) {
                    itemView.text_content_state.visibility = View.VISIBLE
                    Timber.d("text_content mentions ${item!!.message.mentions}  ")
                    itemView.text_content_state.setMessageId(item.message.readStatus,roomType)
                    itemView.text_content_state.setOnClickListener {
                        if (item!!.message.readStatus.isNotNullNorEmpty()) {
                            itemView.context.startActivity(
                                itemView.context.unreadIntent(
                                    roomId, roomName,
                                    roomType , isOwner,item.message.id
                                )
                            )
                        }

                    }
                } else {
                    itemView.text_content_state.visibility = View.GONE
                }
                itemView.text_content.visibility = View.VISIBLE
                // SPANNABLE keeps the content's spans, so links and GIF image spans stay in the
                // text.
                itemView.text_content.setText(
                    item!!.content,
                    TextView.BufferType.SPANNABLE
                )

            }


            itemView.image_avatar.setImageURI(item!!.avatar)
            // Reset on every bind so that a colour set while rendering another message is not
            // carried over.
            itemView.text_content.setTextColor(Color.BLACK)
            if (item!!.message.type is MessageType.RoomChangedAnnouncement) {
                // Replaces the spanned content with "@all" on one line and the raw message text on
                // the next.
                itemView.text_content.setText("@all" + "\n" + item!!.message.message)
            }

            // Wraps every occurrence of remindRoomFname in brackets and then colours only the
            // first bracketed one. With fname "Ops" and content "Join Ops now", the text becomes
            // "Join 【Ops】 now", index is 5 and end is 10. toString drops the content's existing
            // spans.
            if (item!!.message.type is MessageType.RemindMessage && item!!.message.remindRoomFname.isNotNullNorEmpty()) {
                val formartText = "【${item!!.message.remindRoomFname ?: ""}】"
                val replaceText = item!!.content.toString().replace(item!!.message.remindRoomFname ?: "", formartText)
                val builder = SpannableStringBuilder(replaceText)
                val index = replaceText.indexOf(formartText)
                val end = index + formartText.length
                // When the bracketed text is not found, index is -1 and the text is shown without
                // colour.
                if (index >= 0) builder.setSpan(
                    ForegroundColorSpan(
                        itemView.context.resources.getColor(
                            chat.rocket.android.R.color.theme_blue,
                        )
                    ),
                    index, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                itemView.text_content.text = builder
            }
            // Selection mode shows only when isShowSelectButton is exactly true, so null hides it.
            // A null isSelected shows as unchecked.
            itemView.layout_checkBox.isVisible = item!!.message.isShowSelectButton == true
            itemView.checkBox.isChecked = item!!.message.isSelected ?: false
            itemView.view_select.isVisible = item!!.message.isShowSelectButton == true

            // Writes the toggled state back into the message so the selection survives a rebind.
            itemView.view_select.setOnClickListener {
                itemView.checkBox.isChecked = !itemView.checkBox.isChecked
                item!!.message.isSelected = itemView.checkBox.isChecked
            }

            itemView.image_avatar.setOnClickListener {
                // Passes the sender's id to the listener. Nothing happens when the sender or its
                // id is null.
                item!!.message.sender?.id?.run {
                    avatarListener(this)
                }
            }

            // A single tap acts only on reminder messages, posting the reminded room's id and name
            // so another screen can be opened. A double tap opens the large-text screen with the
            // text currently shown, as a plain string.
            DoubleClick.registerDoubleClickListener(
                itemView.text_content,
                object : OnDoubleClickListener {
                    override fun OnSingleClick(v: View?) {
                        if (item!!.message.type is MessageType.RemindMessage) {
                            EventBus.getDefault().post(
                                StartRemindChatroomNew(
                                    item!!.message.remindRoomId,
                                    item!!.message.remindRoomFname
                                )
                            )
                        }
                    }

                    override fun OnDoubleClick(v: View?) {
                        v?.context?.startActivity(
                            v.context.largeWordIntent(
                                itemView.text_content.text.toString()
                            )
                        )
                    }

                }
            )

            // Offers the same menu as onLongClick, but from the text view itself. It always
            // consumes the press, and announcements consume it without opening a menu.
            itemView.text_content.setOnLongClickListener {
                if (item!!.message.type is MessageType.RoomChangedAnnouncement) {
                    return@setOnLongClickListener true
                }
                val popMenu = ChatAttachPopup(
                    (itemView.text_content?.context as ContextThemeWrapper).baseContext,
                    item as BaseUiModel<Message>,
                    object : ChatAttachPopup.PopItemClickListener {
                        override fun result(position: Int) {
                            when (position) {
                                0 -> {
                                    //复制
                                    actionSelectListener?.copyMessage(item!!.messageId)
                                    analyticsManager.logMessageActionCopy()
                                }
                                1 -> {
                                    //引用
                                    actionSelectListener?.citeMessage(
                                        roomName,
                                        roomType,
                                        item!!.messageId,
                                        false
                                    )
                                    analyticsManager.logMessageActionQuote()
                                }
                                2->{
                                    //重复
                                    EventBus.getDefault().post(SingleItemRepeat(item!!.messageId))
                                }
                                3 -> {
                                    //删除
                                    actionSelectListener.deleteMessage(roomId, item!!.messageId)
                                    analyticsManager.logMessageActionDelete()
                                }
                                // Like the row menu, this only ever stars the message.
                                4->{
                                    //收藏
                                    actionSelectListener.toggleStar(item.messageId, true)
                                    analyticsManager.logMessageActionStar()

                                }
                            }


                        }

                    }, hasPermission)
                XPopup.Builder((itemView.text_content?.context as ContextThemeWrapper).baseContext).isDestroyOnDismiss(true)
                    .atView(itemView.text_content)
                    .isViewMode(true)
                    .hasShadowBg(false)
                    .asCustom(
                         popMenu
                    ).show()
                // Returning true stops the long press from also reaching the row's own long-click
                // handling.
                true
            }
        }
    }

    /**
     * Removes a pending frame from the view it was most likely posted on: the mapped view, or else
     * the last bound one.
     */
    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        (gifViews[who]?.get() ?: textContent)?.removeCallbacks(what)
    }

    /**
     * Redraws the view that holds the span so the GIF's new frame is shown.
     */
    override fun invalidateDrawable(who: Drawable) {
        (gifViews[who]?.get() ?: textContent)?.invalidate()
    }

    /**
     * Posts the next GIF frame on the bound TextView at uptime w.
     */
    override fun scheduleDrawable(who: Drawable, what: Runnable, w: Long) {
        (gifViews[who]?.get() ?: textContent)?.postDelayed(what, w - SystemClock.uptimeMillis())
    }

}
