/*
 * Renders system notices in the history list as one text line taken from the preview message, and
 * hides that line for room-announcement changes. Taps post the keyboard event, and long presses
 * defer to BaseItemProvider.
 */
package chat.rocket.android.chatroom.recordsProvider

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

class SystemMessageRecordProvider : BaseItemProvider<MessageUiModel, BaseViewHolder>(){

    override fun viewType(): Int {
        return BaseUiModel.ViewType.SYSTEM_MESSAGE.viewType
    }

    override fun onClick(helper: BaseViewHolder?, data: MessageUiModel?, position: Int) {
        super.onClick(helper, data, position)
        // Unlike the other providers here, this posts the event even when helper or data is null.
        EventBus.getDefault().post(CloseSoftKeyBoard(1))

    }

    override fun onLongClick(helper: BaseViewHolder?, data: MessageUiModel?, position: Int): Boolean {
        if(helper != null && data != null){
            return  super.onLongClick(helper, data, position)
        }
        return super.onLongClick(helper, data, position)
    }

    override fun convert(helper: BaseViewHolder?, data: MessageUiModel?, position: Int) {
        if(helper != null && data != null){
            val content = helper.itemView
            // Visibility is set in both branches because rows are recycled. Otherwise a line
            // hidden for an announcement would stay hidden when the view is reused for another
            // notice.
            if(data.message.type is MessageType.RoomChangedAnnouncement){
                content.findViewById<TextView>(R.id.text_content_system).visibility = View.GONE
            }else{
                content.findViewById<TextView>(R.id.text_content_system).visibility = View.VISIBLE
                content.findViewById<TextView>(R.id.text_content_system).text = (data.preview?.message)
            }

        }
    }

    override fun layout(): Int {
        return R.layout.item_provider_system_message
    }

}
