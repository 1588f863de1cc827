package chat.rocket.android.util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/** The image loader handed to the picture selector: images are loaded with Glide. */
class GlideEngine private constructor() {

    companion object {
        private val instance by lazy { GlideEngine() }

        @JvmStatic
        fun createGlideEngine(): GlideEngine = instance
    }

    fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }
}
