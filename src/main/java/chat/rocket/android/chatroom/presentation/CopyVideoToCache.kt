/*
 * Copies the file at url into the app cache as id.mp4 and silently ignores any failure.
 */
package chat.rocket.android.chatroom.presentation

import android.content.Context
import chat.rocket.android.util.FileUtil

internal fun copyVideoToCache(url: String, context: Context, id: String) {
    try {
        FileUtil.copyFile(url, FileUtil.getCachePath(context) + "/" + id + ".mp4")
    } catch (ex: Exception) {

    }
}
