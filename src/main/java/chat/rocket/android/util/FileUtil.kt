package chat.rocket.android.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.DecimalFormat

/** Files in the app's cache directory and the photo album. */
object FileUtil {

    /** The app's cache directory: the external one when there is external storage, else the internal one. */
    @JvmStatic
    fun getCachePath(context: Context?): String {
        requireNotNull(context) { "No context for the cache directory" }
        val external = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            context.externalCacheDir
        } else null
        return (external ?: context.cacheDir).path
    }

    @JvmStatic
    fun isFileExists(file: File?): Boolean = file != null && file.exists()

    /** Copies the file at [sourcePath] to [targetPath]; false when it could not. */
    @JvmStatic
    fun copyFile(sourcePath: String, targetPath: String): Boolean = copyFile(File(sourcePath), targetPath)

    @JvmStatic
    fun copyFile(source: File, targetPath: String): Boolean {
        if (!source.isFile) return false
        return try {
            val target = File(targetPath)
            target.parentFile?.mkdirs()
            source.copyTo(target, overwrite = true)
            true
        } catch (ex: IOException) {
            Timber.e(ex, "Copying %s to %s failed", source, targetPath)
            false
        }
    }

    /** Deletes the file (or the directory and everything in it) at [path]; true when nothing is left. */
    @JvmStatic
    fun deleteFile(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val file = File(path)
        return !file.exists() || file.deleteRecursively()
    }

    /** The last segment of [url], without its query or fragment. */
    @JvmStatic
    fun getFileNameByUrl(url: String?): String {
        if (url.isNullOrEmpty()) return ""
        return url.substringBefore('#').substringBefore('?').trimEnd('/').substringAfterLast('/')
    }

    /** The size in bytes of [file], or of everything under it when it is a directory. */
    @JvmStatic
    fun getFileSizes(file: File): Long = when {
        !file.exists() -> 0L
        file.isFile -> file.length()
        else -> file.listFiles()?.sumOf { getFileSizes(it) } ?: 0L
    }

    /** A size in bytes as text: "0B", "512B", "1.50KB", "2.00MB", "1.00GB". */
    @JvmStatic
    fun FormatFileSize(size: Long): String {
        val format = DecimalFormat("#.00")
        return when {
            size <= 0 -> "0B"
            size < 1024 -> "${size}B"
            size < 1024 * 1024 -> format.format(size / 1024.0) + "KB"
            size < 1024 * 1024 * 1024 -> format.format(size / (1024.0 * 1024)) + "MB"
            else -> format.format(size / (1024.0 * 1024 * 1024)) + "GB"
        }
    }

    /** Writes [bitmap] to [file] in [format]; recycles the bitmap afterwards when [recycle]. */
    @JvmStatic
    fun save(bitmap: Bitmap?, file: File, format: Bitmap.CompressFormat, recycle: Boolean): Boolean {
        if (bitmap == null || bitmap.isRecycled) return false
        return try {
            file.parentFile?.mkdirs()
            FileOutputStream(file).use { bitmap.compress(format, 100, it) }
        } catch (ex: IOException) {
            Timber.e(ex, "Saving the bitmap to %s failed", file)
            false
        } finally {
            if (recycle && !bitmap.isRecycled) bitmap.recycle()
        }
    }

    /** Writes [bitmap] as a PNG file at [path] ([quality] 0-100 is passed to the compressor). */
    @JvmStatic
    fun bitmapToFile(path: String, bitmap: Bitmap?, quality: Int): File? {
        if (bitmap == null) return null
        val file = File(path)
        return try {
            file.parentFile?.mkdirs()
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, quality, it) }
            file
        } catch (ex: IOException) {
            Timber.e(ex, "Saving the bitmap to %s failed", path)
            null
        }
    }

    /** Adds the image [file] to the photo album; returns its uri there, or null. */
    @JvmStatic
    fun saveBmpToAlbum(context: Context, file: File): Uri? {
        if (!file.isFile) return null
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
            put(MediaStore.Images.Media.MIME_TYPE, MimeTypeUtil.getMineType(file.extension, null, context))
        }
        val resolver = context.contentResolver
        return try {
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
            resolver.openOutputStream(uri)?.use { out -> file.inputStream().use { it.copyTo(out) } }
            uri
        } catch (ex: Exception) {
            Timber.e(ex, "Adding %s to the album failed", file)
            null
        }
    }
}
