/*
 * Handles the outcome of an image-editing session. It removes the file at savePath whether the
 * edit finished or was cancelled, and on success passes the edited bitmap to the repeat activity
 * for messageId.
 */
package chat.rocket.android.chatroom.presentation

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import chat.rocket.android.chatroom.binder.BitmapBinder
import chat.rocket.android.repeat.ui.repeatActivityIntent
import chat.rocket.android.util.FileUtil
import chat.rocket.android.util.extensions.showToast
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnImageEditResultCallbackListener
import timber.log.Timber

class EditPhotosListener(
        private val savePath: String,
        private val context: Context,
        private val messageId: String) : OnImageEditResultCallbackListener<Bitmap> {

    override fun onResult(result: Bitmap?, nullLocalMedia: LocalMedia) {
        // Deletion happens before the null check, so the file is gone even when no bitmap arrived.
        FileUtil.deleteFile(savePath)
        //没有获取到照片数据文件直接取消显示
        if (result == null) {
            showToast(context, "未获取到图片资源")
        } else {
            val bitmapBinder = BitmapBinder(result)
            val bundle = Bundle()
            // The launched activity has to read the binder back with this same "bitmap" key.
            bundle.putBinder("bitmap", bitmapBinder)

            // The file name includes the current time in milliseconds.
            val intent = context.repeatActivityIntent(bundle, "png", "Image_${System.currentTimeMillis()}.jpg", messageId)
            context.startActivity(intent)
        }
    }

    override fun onCancel() {
        // The log line includes the value that deleteFile returns.
        Timber.e("执行 onCancel..." + FileUtil.deleteFile(savePath))
    }
}
