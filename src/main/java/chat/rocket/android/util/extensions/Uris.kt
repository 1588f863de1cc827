package chat.rocket.android.util.extensions

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.io.File

/**
 * The file behind this uri: the path of a `file:` uri, or the file a `content:` uri stands for
 * as the content provider reports it. Null when it cannot be told.
 */
fun Uri.getFile(context: Context): File? = when (scheme) {
    null, ContentResolver.SCHEME_FILE -> path?.let { File(it) }
    ContentResolver.SCHEME_CONTENT -> context.contentResolver
        .query(this, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)
        ?.use { cursor ->
            if (cursor.moveToFirst()) {
                val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                if (index >= 0) cursor.getString(index)?.let { File(it) } else null
            } else null
        }
    else -> null
}

/** The MIME type of [uri]: what the content provider says, or else what its extension says. */
fun getMimeType(uri: Uri, context: Context): String? {
    if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
        context.contentResolver.getType(uri)?.let { return it }
    }
    val extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
        ?.takeIf { it.isNotEmpty() }
        ?: uri.lastPathSegment?.substringAfterLast('.', "")
    return extension?.takeIf { it.isNotEmpty() }
        ?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.lowercase()) }
}
