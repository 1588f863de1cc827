/*
 * Glide target for a video thumbnail bitmap. When the bitmap is ready, it ends the loading state
 * and then starts a second Glide load of url with options into play_button. The bitmap it receives
 * is not shown. When the load fails, it ends the loading state without the second load.
 */
package chat.rocket.android.chatroom.adapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import chat.rocket.android.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class AttachmentViewHolderVideoTarget(private val view:View,private val url:String,private val options:RequestOptions) : SimpleTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap,transition: Transition<in Bitmap>?) {
        view.findViewById<ImageView>(R.id.iv_loading_video).clearAnimation()
        view.findViewById<ImageView>(R.id.iv_loading_video).visibility = View.GONE
        view.findViewById<ImageView>(R.id.iv_video_play).visibility = View.VISIBLE
        // This is a new request for url, so play_button gets its image from this load and not from
        // the resource passed in.
        Glide.with(view.context).asBitmap()
            .load(url).apply(options)
            .into(view.findViewById<ImageView>(R.id.play_button))
    }
    /**
     * A cleared load leaves the spinner as it is; a failed one stops it and shows the play icon.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
    /**
     * Same spinner and play-icon reset as the success path, without the second load.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        view.findViewById<ImageView>(R.id.iv_loading_video).clearAnimation()
        view.findViewById<ImageView>(R.id.iv_loading_video).visibility = View.GONE
        view.findViewById<ImageView>(R.id.iv_video_play).visibility = View.VISIBLE
    }


}
