/*
 * Binds system-message rows in the chat list. The adapter picks this provider for SYSTEM_MESSAGE
 * items and inflates item_provider_system_message. convert then shows the preview text, or hides
 * it when the message is a room announcement change. Tapping the row runs the base click handling
 * and then posts CloseSoftKeyBoard(1) on the default EventBus for whichever subscriber handles it.
 */
package chat.rocket.android.chatroom.provider

import android.view.View
import android.widget.TextView
import chat.rocket.android.R
import chat.rocket.android.chatroom.uimodel.BaseUiModel
import chat.rocket.android.chatroom.uimodel.MessageUiModel
import chat.rocket.android.chatrooms.ui.CloseSoftKeyBoard
import chat.rocket.core.model.MessageType
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import org.greenrobot.eventbus.EventBus

class SystemMessageProvider : BaseItemProvider<MessageUiModel, BaseViewHolder>() {
    override fun viewType(): Int {
        return BaseUiModel.ViewType.SYSTEM_MESSAGE.viewType
    }

    override fun layout(): Int {
        return R.layout.item_provider_system_message
    }

    override fun onClick(helper: BaseViewHolder?, data: MessageUiModel?, position: Int) {
        super.onClick(helper, data, position)
       // Posted on every tap, even when helper or data is null.
       EventBus.getDefault().post(CloseSoftKeyBoard(1))
    }

    override fun onLongClick(helper: BaseViewHolder?, data: MessageUiModel?, position: Int): Boolean {
        return super.onLongClick(helper, data, position)
    }

    override fun convert(helper: BaseViewHolder?, data: MessageUiModel?, position: Int) {
        if (helper == null || data == null) {
            return
        }
        val itemView = helper.itemView

        if (data.message.type is MessageType.RoomChangedAnnouncement) {
            itemView.findViewById<TextView>(R.id.text_content_system).visibility = View.GONE
        } else {
            // Visibility is set back to VISIBLE because rows are recycled, so a view hidden
            // earlier for an announcement would otherwise stay hidden.
            itemView.findViewById<TextView>(R.id.text_content_system).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.text_content_system).text = data.preview?.message
        }
    }
}
