/*
 * Keeps an image attachment's loading overlay and error icon in step with a Fresco image request.
 * When a request is submitted, it shows the overlay with a spinning icon and hides the error icon.
 * When the final image arrives, or the request is released, the spinner is stopped and the overlay
 * hidden. A failure also shows the error icon. Every view is looked up by id on each callback and
 * used through safe calls. A layout without one of these views still works, and its step is
 * skipped.
 */
package chat.rocket.android.chatroom.adapter

import android.graphics.drawable.Animatable
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.RelativeLayout
import chat.rocket.android.R
import chat.rocket.android.chatroom.uimodel.AttachmentUiModel
import com.facebook.drawee.controller.ControllerListener
import com.facebook.imagepipeline.image.ImageInfo

class ImageLoadStateListener(private val view: View, private val rotateAnimation: Animation?, private val holder: AttachmentViewHolder, private val data: AttachmentUiModel) : ControllerListener<ImageInfo?> {
    /**
     * The error icon is hidden here so that a retry after a failed load does not keep showing the
     * earlier error.
     */
    override fun onSubmit(id: String, callerContext: Any?) {
        val loadingBg = view.findViewById<RelativeLayout>(R.id.iv_loading)
        loadingBg?.visibility = View.VISIBLE
        val loadingImageView = view.findViewById<ImageView>(R.id.iv_loading_img)
        loadingImageView?.startAnimation(rotateAnimation)
        val failImageView = view.findViewById<ImageView>(R.id.iv_error_image)
        failImageView?.visibility = View.GONE
    }
    /**
     * On success the error icon is left as it is, since onSubmit has already hidden it.
     */
    override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {
        val loadingImageView = view.findViewById<ImageView>(R.id.iv_loading_img)
        loadingImageView?.clearAnimation() //需要停止动画
        val loadingBg = view.findViewById<RelativeLayout>(R.id.iv_loading)
        loadingBg?.visibility = View.GONE
    }
    /**
     * This is the only callback that shows the error icon; the spinner is stopped first so it does
     * not keep running behind it.
     */
    override fun onFailure(id: String, throwable: Throwable?) {
        val loadingImageView = view.findViewById<ImageView>(R.id.iv_loading_img)
        loadingImageView?.clearAnimation()
        val loadingBg = view.findViewById<RelativeLayout>(R.id.iv_loading)
        loadingBg?.visibility = View.GONE
        val failImageView = view.findViewById<ImageView>(R.id.iv_error_image)
        failImageView?.visibility = View.VISIBLE
    }
    /**
     * A release (for example, the view being recycled or given a new request) resets both overlay
     * and error icon, so the next image starts clean.
     */
    override fun onRelease(id: String) {
        val loadingImageView = view.findViewById<ImageView>(R.id.iv_loading_img)
        loadingImageView?.clearAnimation()
        val loadingBg = view.findViewById<RelativeLayout>(R.id.iv_loading)
        loadingBg?.visibility = View.GONE
        val failImageView = view.findViewById<ImageView>(R.id.iv_error_image)
        failImageView?.visibility = View.GONE
    }
    /**
     * Progressive or partial images change nothing; only the final result or failure updates the
     * views.
     */
    override fun onIntermediateImageSet(id: String, imageInfo: ImageInfo?) {
    }
    override fun onIntermediateImageFailed(id: String, throwable: Throwable?) {
    }
}
