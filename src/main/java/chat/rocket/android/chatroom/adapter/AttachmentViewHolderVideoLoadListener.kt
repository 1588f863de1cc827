/*
 * Glide listener for a video thumbnail load that ends the loading state however the load finishes.
 * On failure and on success alike, it stops the spinner animation, hides iv_loading_video and
 * shows the iv_video_play icon. The view is the message row, and each callback looks up these
 * children again by id.
 */
package chat.rocket.android.chatroom.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import chat.rocket.android.R
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class AttachmentViewHolderVideoLoadListener(private val view:View) : RequestListener<Drawable> {

    override fun onLoadFailed(e: GlideException?,model: Any?,target: Target<Drawable>,isFirstResource: Boolean) : Boolean {
        view.findViewById<ImageView>(R.id.iv_loading_video).clearAnimation()
        view.findViewById<ImageView>(R.id.iv_loading_video).visibility = View.GONE
        view.findViewById<ImageView>(R.id.iv_video_play).visibility = View.VISIBLE
        // Returning false lets Glide go on with its default handling, such as setting the error
        // drawable on the target.
        return false
    }
    override fun onResourceReady(resource: Drawable,model: Any?,target: Target<Drawable>,dataSource: DataSource,isFirstResource: Boolean) : Boolean {
        view.findViewById<ImageView>(R.id.iv_loading_video).clearAnimation()
        view.findViewById<ImageView>(R.id.iv_loading_video).visibility = View.GONE
        view.findViewById<ImageView>(R.id.iv_video_play).visibility = View.VISIBLE
        // Returning false lets Glide still put the loaded drawable into the target.
        return false
    }
}
