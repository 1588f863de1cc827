/*
 * Watches the media store's external images. On each change it queries the newest image by date
 * added and reports its path to the listener when that path (or the display name, if there is no
 * path) contains a keyword, ignoring case. startListen registers a single observer and stopListen
 * removes it. lastPath remembers the last reported path.
 */
package chat.rocket.android.util

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore

/**
 * Notices screenshots: while listening ([startListen]), each image the media store gets whose
 * name or path mentions a screenshot is reported to the listener with its path.
 */
class ScreenShotListenManager private constructor(context: Context) {

    fun interface OnScreenShotListener {
        fun onShot(imagePath: String)
    }

    companion object {
        /**
         * Matched as substrings anywhere in the path or name, so a folder whose name holds a
         * keyword also matches.
         */
        private val KEYWORDS = listOf("screenshot", "screen_shot", "screen-shot", "screen shot", "截屏", "截图")

        @JvmStatic
        fun newInstance(context: Context): ScreenShotListenManager = ScreenShotListenManager(context)
    }

    private val context: Context = context.applicationContext ?: context
    private var listener: OnScreenShotListener? = null
    private var observer: ContentObserver? = null
    private var lastPath: String? = null

    fun setListener(listener: OnScreenShotListener?) {
        this.listener = listener
    }

    fun startListen() {
        if (observer != null) return
        // The handler uses the main looper, so the query and the listener call both run on the
        // main thread.
        val newObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                checkLatestImage()
            }
        }
        // Passing true also reports changes to URIs below the images collection, not only to the
        // collection itself.
        context.contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, newObserver)
        observer = newObserver
    }

    fun stopListen() {
        observer?.let { context.contentResolver.unregisterContentObserver(it) }
        observer = null
    }

    private fun checkLatestImage() {
        @Suppress("DEPRECATION")
        val columns = arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME)
        val path = try {
            context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC"
            )?.use { cursor ->
                if (!cursor.moveToFirst()) return
                // Column 0 is the file path. The display name is used when the path is null.
                cursor.getString(0) ?: cursor.getString(1)
            }
        } catch (ex: SecurityException) {
            // If the app lacks permission to read the media store, the change is dropped instead
            // of throwing from the observer.
            null
        } ?: return
        // Every change runs a fresh query. Without this check, repeated changes while the same
        // image is still newest would report it again.
        if (path == lastPath) return
        if (KEYWORDS.any { path.contains(it, ignoreCase = true) }) {
            // Only matching paths are remembered, so an image that is not a screenshot leaves
            // lastPath unchanged.
            lastPath = path
            listener?.onShot(path)
        }
    }
}
