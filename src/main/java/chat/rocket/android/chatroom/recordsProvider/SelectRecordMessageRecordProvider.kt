/*
 * Renders a forwarded chat-record row in the history list and opens the full record when its
 * history block is tapped. On each bind, convert() fills in the sender name and avatar, and builds
 * the caption from the message text or a title in the message's universal JSON. It also wires the
 * avatar tap to avatarListener and calls bindMessage() for the history click, which hands the
 * message id and raw message text to chatHistoryIntent.
 */
package chat.rocket.android.chatroom.recordsProvider

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import chat.rocket.android.R
import chat.rocket.android.chatroom.adapter.HistoryRecordsAdapter
import chat.rocket.android.chatroom.ui.chatHistoryIntent
import chat.rocket.android.chatroom.uimodel.BaseUiModel
import chat.rocket.android.chatroom.uimodel.MessageUiModel
import chat.rocket.android.chatroom.uimodel.SendUserModel
import chat.rocket.android.chatrooms.ui.CloseSoftKeyBoard
import chat.rocket.android.util.extensions.toJsonObject

import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.facebook.drawee.view.SimpleDraweeView

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class SelectRecordMessageRecordProvider constructor(private val actionSelectListener: HistoryRecordsAdapter.OnActionSelected,
                                                    private val avatarListener: (SendUserModel) -> Unit,
                                                    private val roomType: String,
                                                    private val roomId: String,
                                                    private val activity: Activity
) : BaseItemProvider<MessageUiModel, BaseViewHolder>() {

    override fun viewType(): Int {
        return BaseUiModel.ViewType.SELECT_RECORD_MESSAGE.viewType
    }

    override fun onClick(helper: BaseViewHolder?, data: MessageUiModel?, position: Int) {
        super.onClick(helper, data, position)
        // The keyboard event is posted only when both the holder and the item are non-null.
        if (helper != null && data != null) {
            EventBus.getDefault().post(CloseSoftKeyBoard(1))
        }
    }

    override fun onLongClick(helper: BaseViewHolder?, data: MessageUiModel?, position: Int): Boolean {
        return super.onLongClick(helper, data, position)

    }


    override fun convert(helper: BaseViewHolder?, data: MessageUiModel?, position: Int) {
        if (helper != null && data != null) {
            val content = helper.itemView
            // As in the red-packet provider, the label prefers the preview sender's fname over
            // name.
            content.findViewById<TextView>(R.id.text_name_receive).text =
                    (data.preview?.sender?.fname ?: data.preview?.sender?.name)
            val ivAvatar = content.findViewById<SimpleDraweeView>(R.id.image_avatar_receiver)
            ivAvatar.setImageURI(data.avatar)
            // This is the first caption, taken from the message text. The line below replaces it
            // whenever universalJson is present and parses.
            content.findViewById<TextView>(R.id.text_chat_from).text = (data.message?.message + "的聊天记录")
            // Errors from toJsonObject are swallowed by the empty catch, so a malformed payload
            // keeps the message-text caption and leaves no log.
            try {
                val universalContent = data.message.universalJson
                var universalContentObj: JSONObject? = null
                if (universalContent != null) {
                    universalContentObj = universalContent.toJsonObject()
                }
                if (universalContentObj != null) {
                    // optString does not throw for a missing key, so any object that parses
                    // replaces the caption, whether or not it has a title.
                    content.findViewById<TextView>(R.id.text_chat_from).text = (universalContentObj.optString("title") + "的聊天记录")
                }

            } catch (e: Exception) {

            }
            bindMessage(content, data)

            // The avatar view is looked up again here, and its listener is replaced on each bind
            // so that it refers to the current item.
            val tvName = content.findViewById<SimpleDraweeView>(R.id.image_avatar_receiver)


            tvName.setOnClickListener {
                // Unlike the red-packet provider, there is no sender-id check here, so a message
                // with no sender still reaches avatarListener with a null userId.
                val sendUserModel = SendUserModel()
                sendUserModel.userId = data.message.sender?.id
                sendUserModel.name = data.message.sender?.name
                sendUserModel.username = data.message.sender?.username
                avatarListener(sendUserModel)

            }

        }

    }

    private fun bindMessage(itemView: View, data: MessageUiModel) {
        val llReply = itemView.findViewById<LinearLayout>(R.id.ll_history)
        llReply.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // mContext comes from BaseItemProvider; when it is null, the tap does nothing.
                if (mContext != null) {
                    mContext?.startActivity(mContext.chatHistoryIntent(data.messageId, data.message.message))
                }
            }

        })

    }


    /**
     * The layout must hold ll_history, text_chat_from, text_name_receive and
     * image_avatar_receiver, which convert() and bindMessage() look up without null checks.
     */
    override fun layout(): Int {
        return R.layout.item_provider_history_select_record_message
    }

}
