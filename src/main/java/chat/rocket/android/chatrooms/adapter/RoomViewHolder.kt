/*
 * Binds one RoomUiModel into an item_chat_room row and sends taps to the listener the adapter
 * passes in. Each bind rewrites the avatar, name, last message, time, badge and click handler. A
 * recycled row therefore keeps nothing from the room it showed before.
 */
package chat.rocket.android.chatrooms.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chat.rocket.android.R
import chat.rocket.android.chatrooms.adapter.model.RoomUiModel
import chat.rocket.common.model.RoomType
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/** A room row: avatar, name, last message, its time and the unread badge. */
class RoomViewHolder(itemView: View, private val listener: (RoomUiModel) -> Unit) :
    RecyclerView.ViewHolder(itemView) {

    fun bind(room: RoomUiModel) {
        // Direct messages fall back to the person icon and other rooms to the group icon. The same
        // icon shows while loading and when the load fails.
        val placeholder = if (room.type is RoomType.DirectMessage) R.mipmap.icon_avatar else R.mipmap.icon_group_avatar
        Glide.with(itemView)
            .load(room.avatar)
            .apply(RequestOptions().placeholder(placeholder).error(placeholder))
            .into(itemView.findViewById<ImageView>(R.id.image_avatar))
        itemView.findViewById<TextView>(R.id.text_chat_name).text = room.name
        // Null becomes an empty string, so a recycled row never keeps the previous room's text.
        itemView.findViewById<TextView>(R.id.text_last_message).text = room.lastMessage ?: ""
        itemView.findViewById<TextView>(R.id.text_last_message_date_time).text = room.date ?: ""
        with(itemView.findViewById<TextView>(R.id.text_total_unread_messages)) {
            text = room.unread
            // The badge is hidden exactly when unread is null. The mapper produces null for a
            // count of zero or less.
            visibility = if (room.unread != null) View.VISIBLE else View.GONE
        }
        // The click handler captures this bind's room, so re-binding a row redirects its taps to
        // the new room.
        itemView.setOnClickListener { listener(room) }
    }
}
