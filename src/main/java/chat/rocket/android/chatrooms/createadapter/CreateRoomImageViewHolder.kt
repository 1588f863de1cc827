/*
 * Binds one image string to the row's CircleImageView through Glide and returns the ViewTarget
 * Glide produces. Glide.with on the view ties the request to that view's lifecycle.
 */
package chat.rocket.android.chatrooms.createadapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import chat.rocket.android.R
import chat.rocket.android.chatrooms.widet.CircleImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ViewTarget

class CreateRoomImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    fun bind(groupUiModel: String): ViewTarget<ImageView, Drawable> {
        return Glide.with(itemView.findViewById<CircleImageView>(R.id.img)).load(groupUiModel)
            .into(itemView.findViewById<CircleImageView>(R.id.img))
    }

    override fun onClick(v: View?) {

    }
}
