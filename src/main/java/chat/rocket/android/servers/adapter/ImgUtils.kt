/*
 * Writes a bitmap into the device's shared image collection through MediaStore and reports the
 * outcome to the user with a short toast.
 */
package chat.rocket.android.servers.adapter

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore
import android.widget.Toast
import timber.log.Timber

/** Saves images to the phone's gallery. */
object ImgUtils {

    /** Saves [bitmap] as a JPEG in the gallery and says whether it worked; false without a context. */
    @JvmStatic
    fun saveImageToGallery(context: Context?, bitmap: Bitmap): Boolean {
        if (context == null) return false
        val values = ContentValues().apply {
            // The name comes from the current time in milliseconds, so two saves in the same
            // millisecond get the same display name.
            put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_${System.currentTimeMillis()}.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        val saved = try {
            val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            // True only when the insert returned a uri, the stream opened and compress reported
            // success. A null uri or a null stream counts as failure, and use closes the stream in
            // every case.
            uri != null && context.contentResolver.openOutputStream(uri)?.use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            } == true
        } catch (ex: Exception) {
            // Any exception from the resolver or from compression is logged and treated as
            // failure, so it does not reach the caller.
            Timber.e(ex, "Could not save the image")
            false
        }
        // A toast is shown for both outcomes. Toast needs a thread with a Looper, so this is
        // normally called on the main thread.
        Toast.makeText(context, if (saved) "图片已保存到相册" else "保存失败", Toast.LENGTH_SHORT).show()
        return saved
    }
}
