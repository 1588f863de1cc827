/*
 * Renders server and system messages as a single centred text line, with an optional red envelope
 * icon. Tapping the row posts CloseSoftKeyBoard(1) on the default EventBus, whatever the message
 * type. Room announcement changes hide the text. Other types show the preview's message, and the
 * icon appears only for SysRedEnvelopesMessage.
 */
package chat.rocket.android.chatroom.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import chat.rocket.android.R
import chat.rocket.android.chatroom.uimodel.MessageUiModel
import chat.rocket.android.chatrooms.ui.CloseSoftKeyBoard
import chat.rocket.android.emoji.EmojiReactionListener
import chat.rocket.core.model.MessageType
import org.greenrobot.eventbus.EventBus

/**
 * The view holder for the system/server messages.
 */
class SystemViewHolder(itemView: View, listener: BaseViewHolder.ActionsListener, reactionListener: EmojiReactionListener? = null)
    : BaseViewHolder<MessageUiModel>(itemView, listener, reactionListener) {

    override fun bindViews(data: MessageUiModel) {
        // The listener is replaced on every bind, so only one post is sent per tap.
        itemView.setOnClickListener {
            EventBus.getDefault().post(CloseSoftKeyBoard(1))
        }
        val message = data.message
        if (message.type is MessageType.RoomChangedAnnouncement) {
            itemView.findViewById<TextView>(R.id.text_content_system).visibility = View.GONE
        } else {
            itemView.findViewById<TextView>(R.id.text_content_system).visibility = View.VISIBLE
            // A null preview sets null text, which leaves the line empty but still visible.
            itemView.findViewById<TextView>(R.id.text_content_system).text = data.preview?.message
            if (message.type is MessageType.SysRedEnvelopesMessage) {
                // Only red envelope system messages get the icon. Every other type hides it, so
                // recycled rows do not keep it.
                itemView.findViewById<ImageView>(R.id.system_msg_red_envelopes_icon).visibility = View.VISIBLE
            } else {
                itemView.findViewById<ImageView>(R.id.system_msg_red_envelopes_icon).visibility = View.GONE
            }
        }
    }
}
