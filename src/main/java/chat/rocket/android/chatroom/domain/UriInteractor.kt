package chat.rocket.android.chatroom.domain

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import java.io.File
import java.io.InputStream
import javax.inject.Inject

/**
 * Reads what the app needs of a picked file: its name, type, size and content. The uri is a
 * content uri, a file uri, or a plain path (as the media picker gives them).
 */
class UriInteractor @Inject constructor(private val context: Context) {

    private val resolver: ContentResolver get() = context.contentResolver

    fun getFileName(uri: Uri): String? =
        if (uri.isContent()) query(uri, OpenableColumns.DISPLAY_NAME) else uri.lastPathSegment

    fun getMimeType(uri: Uri): String {
        if (uri.isContent()) resolver.getType(uri)?.let { return it }
        val extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase()) ?: "application/octet-stream"
    }

    /** The size in bytes; 0 when it cannot be read. */
    fun getFileSize(uri: Uri): Int =
        if (uri.isContent()) query(uri, OpenableColumns.SIZE)?.toIntOrNull() ?: 0 else File(uri.path.orEmpty()).length().toInt()

    fun getInputStream(uri: Uri): InputStream? = resolver.openInputStream(uri)

    /** The file itself, or for a content uri a copy of it in the cache directory. */
    fun getFile(uri: Uri): File? {
        if (!uri.isContent()) return uri.path?.let { File(it) }
        val name = File(getFileName(uri) ?: uri.lastPathSegment ?: "file").name
            .takeUnless { it.isEmpty() || it == "." || it == ".." } ?: "file"
        val copy = File(context.cacheDir, name)
        val input = resolver.openInputStream(uri) ?: return null
        input.use { source -> copy.outputStream().use { source.copyTo(it) } }
        return copy
    }

    private fun Uri.isContent() = scheme == ContentResolver.SCHEME_CONTENT

    private fun query(uri: Uri, column: String): String? =
        resolver.query(uri, arrayOf(column), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0) else null
        }
}
