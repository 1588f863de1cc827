package chat.rocket.android.util

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap

object MimeTypeUtil {

    private const val DEFAULT_MIME_TYPE = "application/octet-stream"

    /**
     * A MIME type for [type], which is either one already ("image/png", returned as it is) or a
     * file extension ("pdf", ".pdf"). When the extension is unknown, the type the content provider
     * gives for [uri] is used, and failing that "application/octet-stream".
     */
    @JvmStatic
    fun getMineType(type: String?, uri: Uri?, context: Context?): String {
        if (type != null && type.contains('/')) return type
        val extension = type?.trim()?.removePrefix(".")?.lowercase()
        extension?.takeIf { it.isNotEmpty() }
            ?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) }
            ?.let { return it }
        if (uri != null && context != null) {
            context.contentResolver.getType(uri)?.let { return it }
        }
        return DEFAULT_MIME_TYPE
    }
}
