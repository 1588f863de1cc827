/*
 * Binds chat rows for messages of the unknown type and wires up their touch actions. convert
 * chooses the layout side from kzType and shows the day marker and the multi-select checkbox from
 * the item's flags. It also attaches avatar listeners that either pass a SendUserModel to the
 * avatarListener given by the owner or post an AddAtMessage mention on the EventBus. When roomType
 * equals "d", the receive header is hidden and the avatar long-press only consumes the event.
 */
package chat.rocket.android.chatroom.provider

import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import chat.rocket.android.R
import chat.rocket.android.chatroom.uimodel.BaseUiModel
import chat.rocket.android.chatroom.uimodel.MessageUiModel
import chat.rocket.android.chatroom.uimodel.SendUserModel
import chat.rocket.android.chatrooms.ui.AddAtMessage
import chat.rocket.android.chatrooms.ui.CloseSoftKeyBoard
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.facebook.drawee.view.SimpleDraweeView
import org.greenrobot.eventbus.EventBus
import android.view.View

class UnknownMessageProvider(private val roomType: String?, private val avatarListener: (SendUserModel) -> Unit) : BaseItemProvider<MessageUiModel, BaseViewHolder>() {
    override fun viewType(): Int {
        return BaseUiModel.ViewType.UNKNOWN_MESSAGE.viewType
    }

    override fun layout(): Int {
        return R.layout.item_provider_unknown_message
    }

    override fun onClick(helper: BaseViewHolder?, data: MessageUiModel?, position: Int) {
        super.onClick(helper, data, position)
        // Unlike SystemMessageProvider, this skips the keyboard event when helper or data is null.
        if (helper == null || data == null) {
            return
        }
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
        itemView.findViewById<TextView>(R.id.day).text = data.currentDayMarkerText
        itemView.findViewById<LinearLayout>(R.id.day_marker_layout)
            .visibility = if (data.showDayMarker) View.VISIBLE else View.GONE
        itemView.findViewById<LinearLayout>(R.id.message_header_receive).visibility = if (roomType == "d") View.GONE else View.VISIBLE
        // A kzType of "1" fills the sender avatar slot and the right-hand text and shows no name.
        // Any other value, including null, uses the receiver slot and the left text and shows a
        // name.
        if (data.kzType == "1") {
            //text_name_receive
            itemView.findViewById<TextView>(R.id.text_name_receive).visibility = View.GONE
            itemView.findViewById<SimpleDraweeView>(R.id.image_avatar_sender).visibility = View.VISIBLE
            itemView.findViewById<SimpleDraweeView>(R.id.image_avatar_receiver).visibility = View.GONE
            itemView.findViewById<SimpleDraweeView>(R.id.image_avatar_sender).setImageURI(data.avatar)
            itemView.findViewById<TextView>(R.id.un_known_text_left).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.un_known_text_right).visibility = View.VISIBLE
        } else {
            itemView.findViewById<TextView>(R.id.text_name_receive).visibility = View.VISIBLE
            // Prefers fname and falls back to name; if both are null, the name is left empty.
            itemView.findViewById<TextView>(R.id.text_name_receive).text = data.preview?.sender?.fname ?: data.preview?.sender?.name
            // INVISIBLE, not GONE, so the sender slot keeps its space in the layout.
            itemView.findViewById<SimpleDraweeView>(R.id.image_avatar_sender).visibility = View.INVISIBLE
            itemView.findViewById<SimpleDraweeView>(R.id.image_avatar_receiver).visibility = View.VISIBLE
            itemView.findViewById<SimpleDraweeView>(R.id.image_avatar_receiver).setImageURI(data.avatar)
            itemView.findViewById<TextView>(R.id.un_known_text_left).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.un_known_text_right).visibility = View.GONE
        }
        //select
        itemView.findViewById<View>(R.id.layout_checkBox).visibility = if (data.message.isShowSelectButton == true) View.VISIBLE else View.GONE
        itemView.findViewById<CheckBox>(R.id.checkBox).isChecked = data.message.isSelected ?: false
        itemView.findViewById<View>(R.id.view_select).visibility = if (data.message.isShowSelectButton == true) View.VISIBLE else View.GONE
        // Toggles the checkbox and writes the result back to data.message, so a later bind of a
        // recycled row restores the state from isSelected.
        itemView.findViewById<View>(R.id.view_select).setOnClickListener {
            itemView.findViewById<CheckBox>(R.id.checkBox).isChecked = !itemView.findViewById<CheckBox>(R.id.checkBox).isChecked
            data.message.isSelected = itemView.findViewById<CheckBox>(R.id.checkBox).isChecked
        }
        // Listeners are replaced on each bind, so they always act on the item bound last. Without
        // a sender id the tap does nothing.
        itemView.findViewById<SimpleDraweeView>(R.id.image_avatar_receiver).setOnClickListener {
            val userId = data.message.sender?.id
            val model = SendUserModel()
            userId?.let {
                model.userId = it
                model.name = data.message.sender?.name
                model.username = data.message.sender?.username
                avatarListener(model)
            }
        }
        // Always returns true, which consumes the long-press. Only the part of the name before the
        // first "(" is kept: fname "abc (x)" gives "@abc  " with two spaces, and no name at all
        // gives "@ ".
        itemView.findViewById<SimpleDraweeView>(R.id.image_avatar_receiver).setOnLongClickListener {
            if (roomType == "d") {
                true
            } else {
                val userName = data.message.sender?.fname ?: data.message.sender?.username
                val builder = StringBuilder()
                if (userName == null) builder.append("") else builder.append(userName)
                EventBus.getDefault().post(AddAtMessage("@" + builder.split("(")[0] + " "))
                true
            }
        }
    }
}
