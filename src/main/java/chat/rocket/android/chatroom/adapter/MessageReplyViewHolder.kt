/*
 * Binds a reply-message row and wires its clicks; the action menu is set up once at construction,
 * while bindViews resets the listeners on each bind so they capture the current item.
 */
package chat.rocket.android.chatroom.adapter

import android.view.View
import android.widget.Button
import chat.rocket.android.R
import chat.rocket.android.chatroom.uimodel.MessageReplyUiModel
import chat.rocket.android.chatrooms.ui.CloseSoftKeyBoard
import chat.rocket.android.emoji.EmojiReactionListener
import org.greenrobot.eventbus.EventBus

class MessageReplyViewHolder(
        itemView: View,
        listener: ActionsListener,
        reactionListener: EmojiReactionListener? = null,
        private val replyCallback: (String, String) -> Unit
) : BaseViewHolder<MessageReplyUiModel>(itemView, listener, reactionListener) {

    init {
        setupActionMenu(itemView)
    }

    override fun bindViews(data: MessageReplyUiModel) {
        // Tapping the row body asks listeners on the default EventBus to close the soft keyboard;
        // the reply button passes the raw room name and permalink to replyCallback.
        itemView.setOnClickListener { EventBus.getDefault().post(CloseSoftKeyBoard(1)) }
        itemView.findViewById<Button>(R.id.button_message_reply).setOnClickListener {
            data.rawData.apply {
                replyCallback(this.roomName, this.permalink)
            }
        }
    }
}
