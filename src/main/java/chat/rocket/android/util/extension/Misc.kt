package chat.rocket.android.util.extension

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import androidx.appcompat.widget.SearchView
import java.io.ByteArrayOutputStream

fun Boolean?.orFalse(): Boolean = this ?: false

/** Calls [queryListener] with the text of the search field each time it changes or is submitted. */
fun SearchView.onQueryTextListener(queryListener: (String) -> Unit) {
    setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            queryListener(query)
            return true
        }

        override fun onQueryTextChange(newText: String): Boolean {
            queryListener(newText)
            return true
        }
    })
}

/**
 * The bitmap compressed in the format of [mimeType] (PNG for "image/png", WebP for "image/webp",
 * JPEG otherwise); null for a type that is not an image.
 */
fun Bitmap.compressImageAndGetByteArray(mimeType: String): ByteArray? {
    if (!mimeType.startsWith("image/")) return null
    val format = when (mimeType) {
        "image/png" -> Bitmap.CompressFormat.PNG
        "image/webp" -> @Suppress("DEPRECATION") Bitmap.CompressFormat.WEBP
        else -> Bitmap.CompressFormat.JPEG
    }
    return ByteArrayOutputStream().use { stream ->
        if (compress(format, 100, stream)) stream.toByteArray() else null
    }
}

/** Lets the user pick an image; the result comes back to [activity] with [requestCode]. */
fun dispatchImageSelection(activity: Activity, requestCode: Int) {
    val intent = Intent(Intent.ACTION_GET_CONTENT)
        .setType("image/*")
        .addCategory(Intent.CATEGORY_OPENABLE)
    activity.startActivityForResult(intent, requestCode)
}

/** Opens the camera; the picture comes back to [activity] with [requestCode] as a bitmap extra. */
fun dispatchTakePicture(activity: Activity, requestCode: Int) {
    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    if (intent.resolveActivity(activity.packageManager) != null) {
        activity.startActivityForResult(intent, requestCode)
    }
}
