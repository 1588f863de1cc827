/*
 * Loads one image address into the img view with Glide, rounding its corners by 15 dp converted to
 * pixels. It returns Glide's ViewTarget so a caller could keep hold of the request's target.
 */
package chat.rocket.android.chatrooms.createadapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import chat.rocket.android.R
import chat.rocket.android.util.DisplayUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ViewTarget

class AdminImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    /**
     * AdminImageAdapter calls this only for its effect and ignores the returned target.
     */
    fun bind(groupUiModel: String): ViewTarget<ImageView, Drawable> {
        return Glide.with(itemView.findViewById<ImageView>(R.id.img).context)
                .load(groupUiModel)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(DisplayUtil.dp2px(15f))))
                .into(itemView.findViewById<ImageView>(R.id.img))
    }

    override fun onClick(v: View?) {
    }


}
