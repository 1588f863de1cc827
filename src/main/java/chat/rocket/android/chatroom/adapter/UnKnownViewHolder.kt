/*
 * Binds a message row that shows fixed placeholder text on the left or right, a day marker, and an
 * avatar on the sender or receiver side. kzType picks the sides: "1" uses the sender avatar with
 * no name, and any other value shows the receiver avatar plus the sender's display name. Tapping
 * the receiver avatar builds a SendUserModel and hands it to avatarListener. A long press posts an
 * AddAtMessage mention on EventBus unless roomType is "d".
 */
package chat.rocket.android.chatroom.adapter

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import chat.rocket.android.R
import chat.rocket.android.chatroom.uimodel.MessageUiModel
import chat.rocket.android.chatroom.uimodel.SendUserModel
import chat.rocket.android.chatrooms.ui.AddAtMessage
import chat.rocket.android.emoji.EmojiReactionListener
import com.facebook.drawee.view.SimpleDraweeView
import org.greenrobot.eventbus.EventBus

class UnKnownViewHolder(itemView: View,
                        listener: BaseViewHolder.ActionsListener,
                        reactionListener: EmojiReactionListener? = null,
                        private val roomType: String?,
                        private val roomId: String,
                        private val activity: Activity,
                        private val avatarListener: ((SendUserModel) -> Unit)) :
        BaseViewHolder<MessageUiModel>(itemView, listener, reactionListener) {

    override fun bindViews(data: MessageUiModel) {
        // The text side tests kzType against "0", while the avatar side below tests it against
        // "1". A value equal to neither, such as null or "2", shows the right text and the
        // receiver avatar.
        if (data.kzType == "0") {
            itemView.findViewById<TextView>(R.id.un_known_text_left).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.un_known_text_right).visibility = View.GONE
        } else {
            itemView.findViewById<TextView>(R.id.un_known_text_left).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.un_known_text_right).visibility = View.VISIBLE
        }
        itemView.findViewById<TextView>(R.id.day).text = data.currentDayMarkerText
        // The marker is shown only when showDayMarker is true, and its text is set in every case
        // so recycled rows get the current day.
        itemView.findViewById<LinearLayout>(R.id.day_marker_layout).visibility =
                if (data.showDayMarker) View.VISIBLE else View.GONE
        if (data.kzType == "1") {

            itemView.findViewById<TextView>(R.id.text_name_receive).visibility = View.GONE
            itemView.findViewById<SimpleDraweeView>(R.id.image_avatar_sender).visibility = View.VISIBLE
            itemView.findViewById<SimpleDraweeView>(R.id.image_avatar_receiver).visibility = View.GONE
            itemView.findViewById<SimpleDraweeView>(R.id.image_avatar_sender).setImageURI(data.avatar)
        } else {
            itemView.findViewById<TextView>(R.id.text_name_receive).visibility = View.VISIBLE
            // fname is preferred, then name. If both are null, the text view shows empty.
            itemView.findViewById<TextView>(R.id.text_name_receive).text = data.preview?.sender?.fname ?: data.preview?.sender?.name
            itemView.findViewById<SimpleDraweeView>(R.id.image_avatar_sender).visibility = View.GONE
            itemView.findViewById<SimpleDraweeView>(R.id.image_avatar_receiver).visibility = View.VISIBLE
            itemView.findViewById<SimpleDraweeView>(R.id.image_avatar_receiver).setImageURI(data.avatar)
        }

        // Only the receiver avatar gets listeners, so the sender avatar reacts to neither taps nor
        // long presses. A message whose sender id is null makes the tap do nothing.
        itemView.findViewById<SimpleDraweeView>(R.id.image_avatar_receiver).setOnClickListener {
            val id = data.message.sender?.id
            if (id != null) {
                val userModel = SendUserModel()
                userModel.userId = id
                userModel.name = data.message.sender?.name
                userModel.username = data.message.sender?.username
                avatarListener.invoke(userModel)
            }
        }
        // Both branches return true, so the long press is consumed and no click follows it. In
        // rooms of type "d" it is consumed with no mention posted.
        itemView.findViewById<SimpleDraweeView>(R.id.image_avatar_receiver).setOnLongClickListener {
            if (roomType == "d") {
                true
            } else {
                // The name falls back from fname to username to an empty string. Only the text
                // before the first "(" is kept, so "abc(x)" becomes "@abc " with a trailing space.
                var name = data.message.sender?.fname ?: data.message.sender?.username
                        ?: ""
                EventBus.getDefault().post(AddAtMessage("@" + name.split("(")[0] + " "))
                true
            }
        }
    }
}
