/*
 * Copies a file into the app cache directory under the given name, showing the same toast when the
 * file is null or the copy throws.
 */
package chat.rocket.android.chatroom.presentation

import android.content.Context
import chat.rocket.android.util.FileUtil
import chat.rocket.android.util.extensions.showToast
import java.io.File

fun saveFileToDbCopy(context: Context, file: File?, fileName: String) {
    try {
        if (file == null) {
            showToast(context, "找不到该文件")
            return
        }
        FileUtil.copyFile(file, FileUtil.getCachePath(context) + "/" + fileName)
    } catch (ex: Exception) {
        showToast(context, "找不到该文件")
    }
}
