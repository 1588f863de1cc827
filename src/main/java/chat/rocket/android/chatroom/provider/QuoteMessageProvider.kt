/*
 * Binds one quote-message row in the chat list and wires its taps and long presses. convert first
 * resets the name and both avatars, then shows one side depending on kzType. If the item has a
 * message, bindMessage fills the quoted block. The click handlers capture the bound data and the
 * room fields passed to the constructor. So every rebind replaces the handlers with ones tied to
 * the current item.
 */
package chat.rocket.android.chatroom.provider

import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.widget.TextView

import chat.rocket.android.R
import chat.rocket.android.analytics.AnalyticsManager
import chat.rocket.android.chatroom.adapter.RefactoringChatRoomAdapter
import chat.rocket.android.chatroom.callback.OnClickQuoteListener
import chat.rocket.android.chatroom.ui.unreadIntent
import chat.rocket.android.chatroom.uimodel.AttachmentUiModel
import chat.rocket.android.chatroom.uimodel.BaseUiModel
import chat.rocket.android.chatroom.uimodel.SendUserModel
import chat.rocket.android.chatrooms.ui.AddAtMessage
import chat.rocket.android.chatrooms.ui.CloseSoftKeyBoard
import chat.rocket.android.chatrooms.ui.SingleItemRepeat
import chat.rocket.android.widget.ChatAttachPopup
import chat.rocket.core.model.attachment.Attachment

import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.lxj.xpopup.XPopup

import kotlinx.android.synthetic.main.item_provider_quote_message.view.*

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

/**
 * 引用消息条目
 * */
class QuoteMessageProvider(
    internal val actionSelectListener: RefactoringChatRoomAdapter.OnActionSelected,
    internal val analyticsManager: AnalyticsManager,
    private val onClickQuoteListener: OnClickQuoteListener,
    private val avatarListener: (SendUserModel) -> Unit,
    internal val roomType: String,
    internal val roomName: String,
    internal val roomId: String,
    internal val hasPermission: Boolean,
    internal val isOwnerRoom: Boolean
) : BaseItemProvider<AttachmentUiModel, BaseViewHolder>() {

    /**
     * Returns the QUOTE_MESSAGE type code, which is matched against an item's view type to pick
     * this provider.
     */
    override fun viewType(): Int {
        return BaseUiModel.ViewType.QUOTE_MESSAGE.viewType
    }

    override fun layout(): Int = R.layout.item_provider_quote_message

    /**
     * Posts CloseSoftKeyBoard(1) only when both the holder and the data are present, after the
     * base handling has run.
     */
    override fun onClick(helper: BaseViewHolder?, data: AttachmentUiModel?, position: Int) {
        super.onClick(helper, data, position)
        if (helper == null || data == null) return
        EventBus.getDefault().post(CloseSoftKeyBoard(1))
    }

    /**
     * Adds nothing of its own; the long-press menu is attached to text_quote_content in
     * bindMessage.
     */
    override fun onLongClick(
        helper: BaseViewHolder?,
        data: AttachmentUiModel?,
        position: Int
    ): Boolean {
        return super.onLongClick(helper, data, position)
    }

    /**
     * Rows are reused, so every visibility and listener is set again here instead of relying on
     * the layout defaults.
     */
    override fun convert(helper: BaseViewHolder?, data: AttachmentUiModel?, position: Int) {
        if (helper == null || data == null) return
        //显示数据源中的日期
        helper.itemView.day.text = data.currentDayMarkerText
        helper.itemView.day_marker_layout.setVisibility(
            if (data.showDayMarker) View.VISIBLE else View.GONE
        )
        // The name and both avatars are hidden first, so a recycled row from the other side shows
        // no stale avatar; the branch below then turns on exactly one avatar.
        helper.itemView.text_name_receive.visibility = View.GONE
        helper.itemView.image_avatar_receiver.visibility = View.INVISIBLE
        helper.itemView.image_avatar_sender.visibility = View.INVISIBLE
        //发送人是自己
        if (data?.kzType == "1") {
            helper.itemView.image_avatar_sender.visibility = View.VISIBLE
            helper.itemView.image_avatar_sender.setImageURI(data.avatar)
        } else {
            //对方
            helper.itemView.image_avatar_receiver.visibility = View.VISIBLE
            // Uses fname when present, otherwise name; if the preview or sender is missing, the
            // text becomes null.
            helper.itemView.text_name_receive.text = (data.preview?.sender?.fname
                ?: data.preview?.sender?.name)
            // The sender name is hidden in rooms of type "d" and shown in every other room type.
            helper.itemView.text_name_receive.visibility =
                if (roomType == "d") View.GONE else View.VISIBLE
            helper.itemView.image_avatar_receiver.setImageURI(data.avatar)
        }
        // Both blocks follow hasMessage; when it is false, bindMessage is skipped and any text
        // left in the hidden views stays there.
        helper.itemView.ll_quote.visibility = if (data.hasMessage) View.VISIBLE else View.GONE
        helper.itemView.ll_content.visibility = if (data.hasMessage) View.VISIBLE else View.GONE
        if (data.hasMessage) bindMessage(helper.itemView, data)
        // INVISIBLE keeps the checkbox's space while select buttons are on, and GONE removes it
        // otherwise; the view_select overlay is shown only in the first case.
        if (data.message?.isShowSelectButton == true) {
            helper.itemView.layout_checkBox.visibility = View.INVISIBLE
        } else {
            helper.itemView.layout_checkBox.visibility = View.GONE
        }
        helper.itemView.view_select.visibility =
            if (data.message?.isShowSelectButton == true) View.VISIBLE else View.GONE
        //拦截点击,不做处理
        helper.itemView.view_select.setOnClickListener { }
        helper.itemView.image_avatar_receiver.setOnClickListener {
            // Nothing is sent to avatarListener if the sender has no id; name and username may
            // still be null.
            val id = data.message.sender?.id ?: return@setOnClickListener
            SendUserModel().run {
                userId = id
                name = data.message.sender?.name
                username = data.message.sender?.username
                avatarListener(this)
            }
        }
        //对方头像长按@对方
        helper.itemView.image_avatar_receiver.setOnLongClickListener {
            // In "d" rooms the long press is consumed and does nothing.
            if (roomType == "d") return@setOnLongClickListener true
            val fname: String = data.message.sender?.fname ?: data.message.sender?.username ?: ""
            // Keeps the text before the first "(": "Alice(Dev)" gives "@Alice ", and an empty
            // fname gives "@ ".
            var item = "@" + fname.split("(")[0] + " "
            EventBus.getDefault().post(AddAtMessage(item))
            true
        }
    }

    /**
     * Fills the quoted block and installs its click and long-press handlers; it is only called
     * when hasMessage is true.
     */
    private fun bindMessage(itemView: View, data: AttachmentUiModel) {
        // A non-empty quoteText is set as spannable text; otherwise the plain preview message is
        // used.
        if (data.quoteText.isNullOrEmpty()) {
            itemView.text_quote_content.text = data.preview?.message
        } else {
            itemView.text_quote_content.setText(data.quoteText, TextView.BufferType.SPANNABLE)
        }
        // For example, author "Bob" and text "hi" give "Bob: hi"; a null value prints as "null".
        itemView.text_quote.text = "${data.authorName}: ${data.text}"
        itemView.text_quote.visibility = View.VISIBLE
        //自己发的消息显示已读未读状态
        if (data.kzType == "1") {
            itemView.ll_quote.gravity = Gravity.RIGHT
            itemView.ll_content.gravity = Gravity.RIGHT
            itemView.text_quote_content.setBackgroundResource(R.drawable.shape_solid_color_ddebff_corner_10)
            if (data.message.mentions != null && data.message.mentions!!.isNotEmpty()) {
                itemView.quote_message_state.visibility = View.VISIBLE
                itemView.quote_message_state.setMessageId(data.message.readStatus, roomType)
                itemView.quote_message_state.setOnClickListener {
                    //状态为2或为空时不可点击
                    if (data.message.readStatus == "2" || data.message.readStatus.isNullOrEmpty()
                    ) {
                        return@setOnClickListener
                    }
                    // Opens the unread screen for this room and message when the read status
                    // allows it.
                    itemView.context.startActivity(
                        itemView.context.unreadIntent(
                            roomId,
                            roomName,
                            roomType,
                            isOwnerRoom,
                            data.message.id
                        )
                    )
                }
            } else {
                // No mentions means no read-state view, even in the right-aligned case.
                itemView.quote_message_state.visibility = View.GONE
            }
        } else {
            itemView.quote_message_state.visibility = View.GONE
            itemView.text_quote_content.setBackgroundResource(R.drawable.shape_solid_white_radius_10dp)
            itemView.ll_quote.gravity = Gravity.LEFT
            itemView.ll_content.gravity = Gravity.LEFT
        }
        // Only the first attachment of rawData is checked; with no attachments, the raw text is
        // opened ("null" if the text is null).
        itemView.text_quote.setOnClickListener {
            Timber.e("引用消息:  $data")
            //原消息信息
            var attachments: List<Attachment>? = data.rawData.attachments
            if (attachments.isNullOrEmpty()) {
                onClickQuoteListener.openText("${data.rawData.text}")
                return@setOnClickListener
            }
            var attachment = attachments[0]
            var existText = attachment.text?.isNotEmpty() ?: false
            var existImage = attachment.imageUrl?.isNotEmpty() ?: false
            var existVideo = attachment.videoUrl?.isNotEmpty() ?: false
            var existAudio = attachment.audioUrl?.isNotEmpty() ?: false

            // Counts as a document only for type "file" with a non-empty titleLink and no audio
            // URL.
            var existPdf = when (attachment.type ?: "") {
                "file" -> {
                    (attachment.titleLink?.isNotEmpty() ?: false) && !existAudio
                }
                else -> {
                    false
                }
            }
            // The first true case wins, in the order image, video, text, document. An attachment
            // with both an image URL and text opens the image. An audio-only attachment reaches
            // else and does nothing. The image and video cases pass titleLink.
            when (true) {
                existImage -> {//打开图片
                    onClickQuoteListener.openImage("${attachment.titleLink}")
                }
                existVideo -> {
                    onClickQuoteListener.playMedia("${attachment.titleLink}", data.messageId)
                }
                existText -> {
                    onClickQuoteListener.openText("${data.rawData.text}")
                }
                existPdf -> {
                    onClickQuoteListener.openDocument(
                        "${attachment.titleLink}",
                        "${attachment.title}",
                        data.messageId.toString()
                    )
                }
                else -> {}
            }

        }

        // Long press opens ChatAttachPopup anchored at the pressed view. The listener maps the
        // popup's item index to an action, and index 0 does nothing.
        itemView.text_quote_content.setOnLongClickListener {
            // This cast assumes the view's context is a ContextThemeWrapper; any other context
            // throws ClassCastException.
            val context = (it.context as ContextThemeWrapper).baseContext
            val popItemClickListener = ChatAttachPopup.PopItemClickListener {
                when (it) {
                    0 -> {
                    }
                    1 -> {
                        // Starts a quote of this message through the adapter callback, then logs
                        // the quote action.
                        actionSelectListener.citeMessage(
                            roomName,
                            roomType,
                            (data as BaseUiModel<Attachment>).messageId,
                            false
                        )
                        analyticsManager.logMessageActionQuote()
                    }
                    2 -> {
                        // Posts SingleItemRepeat with the message id for subscribers of the event
                        // bus.
                        EventBus.getDefault().post(SingleItemRepeat(data.messageId))
                    }
                    3 -> {
                        // Deletes the message through the adapter callback, using this room's id.
                        actionSelectListener.deleteMessage(roomId, data.messageId)
                        //埋点 - CHAT - 长按消息删除
                        analyticsManager.logMessageActionDelete()
                    }
                    4 -> {
                        // Calls toggleStar with true for this message.
                        actionSelectListener.toggleStar(data.messageId, true)
                        //埋点 - CHAT - 长按消息收藏
                        analyticsManager.logMessageActionStar()
                    }
                }
            }
            val chatAttachPopup = ChatAttachPopup(
                context,
                data as BaseUiModel<Attachment>,
                popItemClickListener,
                hasPermission
            )
            // The popup is destroyed on dismiss and has no shadow background. It uses the
            // provider's mContext, cast the same way as the view context above.
            XPopup.Builder((mContext as ContextThemeWrapper).baseContext)
                .isDestroyOnDismiss(true)
                .isCenterHorizontal(false)
                .atView(it)
                .isViewMode(true)
                .hasShadowBg(false)
                .asCustom(chatAttachPopup)
                .show()
            // Returning true consumes the long press, so no further long-click handling runs.
            true
        }


    }

}
