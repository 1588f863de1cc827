/*
 * Renders chat rows of the unknown-message view type in a multi-type list adapter. The adapter
 * picks this provider by viewType(), inflates layout(), and calls convert to bind each
 * MessageUiModel into a reused row. convert switches between two mirrored arrangements on kzType:
 * either the sender avatar with the right-hand text, or the name, the receiver avatar and the
 * left-hand text. Tapping a row posts a CloseSoftKeyBoard event on the default EventBus, and
 * tapping the receiver avatar hands the message's sender to avatarListener.
 */
package chat.rocket.android.chatroom.recordsProvider

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import chat.rocket.android.R
import chat.rocket.android.chatroom.uimodel.BaseUiModel
import chat.rocket.android.chatroom.uimodel.MessageUiModel
import chat.rocket.android.chatroom.uimodel.SendUserModel
import chat.rocket.android.chatrooms.ui.CloseSoftKeyBoard
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.facebook.drawee.view.SimpleDraweeView
import org.greenrobot.eventbus.EventBus

/**
 * roomType is only compared with "d", to hide the message header; a null roomType does not equal
 * "d", so the header shows.
 */
class UnknownMessageRecordProvider(private val roomType: String?,private val avatarListener: (avatarData: SendUserModel) -> Unit) : BaseItemProvider<MessageUiModel, BaseViewHolder>() {

    override fun viewType(): Int {
        return BaseUiModel.ViewType.UNKNOWN_MESSAGE.viewType
    }

    /**
     * The superclass handler runs first, and the keyboard-closing event is posted only when both
     * the holder and the model are non-null.
     */
    override fun onClick(helper: BaseViewHolder?, data: MessageUiModel?, position: Int) {
        super.onClick(helper, data, position)
        helper?.let {
            data?.let {
                EventBus.getDefault().post(CloseSoftKeyBoard(1))
            }
        }
    }

    override fun onLongClick(helper: BaseViewHolder?, data: MessageUiModel?, position: Int): Boolean {
        return super.onLongClick(helper, data, position)
    }

    override fun convert(helper: BaseViewHolder?, data: MessageUiModel?, position: Int) {
        // Nothing is bound when either argument is null. Rows are recycled, so each branch below
        // sets the visibility of every avatar and text view it touches; this keeps state from a
        // previously bound message from leaking into this row.
        helper?.let {
            data?.let { it1 ->
                it.itemView.findViewById<TextView>(R.id.day).text = it1.currentDayMarkerText
                it.itemView.findViewById<LinearLayout>(R.id.day_marker_layout).visibility = if (it1.showDayMarker) View.VISIBLE else View.GONE
                it.itemView.findViewById<LinearLayout>(R.id.message_header_receive).visibility = if(roomType!="d") View.VISIBLE else View.GONE

                // Only kzType "1" takes the first branch. Any other value, including null, takes
                // the else branch.
                if (it1.kzType == "1") {
                    it.itemView.findViewById<TextView>(R.id.text_name_receive).visibility = View.GONE
                    it.itemView.findViewById<SimpleDraweeView>(R.id.image_avatar_sender).visibility = View.VISIBLE
                    it.itemView.findViewById<SimpleDraweeView>(R.id.image_avatar_receiver).visibility = View.GONE
                    it.itemView.findViewById<SimpleDraweeView>(R.id.image_avatar_sender).setImageURI(it1.avatar)
                    it.itemView.findViewById<TextView>(R.id.un_known_text_left).visibility = View.GONE
                    it.itemView.findViewById<TextView>(R.id.un_known_text_right).visibility = View.VISIBLE
                } else {
                    it.itemView.findViewById<TextView>(R.id.text_name_receive).visibility = View.VISIBLE
                    // Uses the sender's fname and falls back to name when fname, or any link
                    // before it, is null.
                    it.itemView.findViewById<TextView>(R.id.text_name_receive).text = it1.preview?.sender?.fname?:it1.preview?.sender?.name
                    // INVISIBLE rather than GONE keeps the sender avatar's space in the layout.
                    it.itemView.findViewById<SimpleDraweeView>(R.id.image_avatar_sender).visibility = View.INVISIBLE
                    it.itemView.findViewById<SimpleDraweeView>(R.id.image_avatar_receiver).visibility = View.VISIBLE
                    it.itemView.findViewById<SimpleDraweeView>(R.id.image_avatar_receiver).setImageURI(it1.avatar)
                    it.itemView.findViewById<TextView>(R.id.un_known_text_left).visibility = View.VISIBLE
                    it.itemView.findViewById<TextView>(R.id.un_known_text_right).visibility = View.GONE

                }

                // Only the receiver avatar gets a listener, and it is GONE in the kzType "1"
                // branch, so avatar taps reach avatarListener only in the other branch. Nothing is
                // sent when the sender or its id is null.
                it.itemView.findViewById<SimpleDraweeView>(R.id.image_avatar_receiver).setOnClickListener  {
                    data.message.sender?.id?.let {sendId->
                        avatarListener.invoke(SendUserModel().apply {
                            this.userId = sendId
                            this.name = data.message.sender?.name
                            this.username = data.message.sender?.username
                        })
                    }

                }
            }
        }
    }

    override fun layout(): Int {
        return R.layout.item_provider_unknown_message
    }
}
