/*
 * Fills one create-room row from a GroupList: the avatar through Glide, the name and username
 * text, a hidden server URL line, and a check icon chosen from the item's bool.
 */
package chat.rocket.android.chatrooms.createadapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import chat.rocket.android.R
import chat.rocket.android.chatrooms.bean.GroupList
import chat.rocket.android.chatrooms.widet.CircleImageView

import com.bumptech.glide.Glide

class CreateRoomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    fun bind(groupUiModel: GroupList) {
        Glide.with(itemView.findViewById<CircleImageView>(R.id.avatarImage)).load(groupUiModel.avatar)
                .into(itemView.findViewById<CircleImageView>(R.id.avatarImage))
        itemView.findViewById<TextView>(R.id.text_user_name).text = groupUiModel.name
        itemView.findViewById<TextView>(R.id.text_user_username).text = groupUiModel.username
        itemView.findViewById<TextView>(R.id.text_servertb_url).visibility = View.GONE
        // Both branches are needed because a recycled view keeps the previous row's icon. False
        // shows the empty check and true the filled one.
        if (!groupUiModel.bool) {
            itemView.findViewById<ImageView>(R.id.iv_select).setImageResource(R.mipmap.gougou_icon)
        } else {
            itemView.findViewById<ImageView>(R.id.iv_select).setImageResource(R.mipmap.gougou_xuan)

        }

        // Clears any earlier icon listener. CreateRoomAdapter installs the real toggle right after
        // bind returns.
        itemView.findViewById<ImageView>(R.id.iv_select).setOnClickListener {
        }
    }

    override fun onClick(v: View?) {

    }
}
