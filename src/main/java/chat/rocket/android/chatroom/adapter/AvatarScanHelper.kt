package chat.rocket.android.chatroom.adapter

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Shows the avatar at [url] over the whole screen, on black, fitted to the screen; a tap anywhere
 * closes it. Nothing is shown for a null or empty url.
 */
class AvatarScanHelper(private val activity: Activity, private val url: String?) {

    fun show() {
        if (url.isNullOrEmpty() || activity.isFinishing) return
        val image = ImageView(activity).apply {
            setBackgroundColor(Color.BLACK)
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.setContentView(image, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        image.setOnClickListener { dialog.dismiss() }
        Glide.with(activity).load(url).into(image)
        dialog.show()
    }
}
