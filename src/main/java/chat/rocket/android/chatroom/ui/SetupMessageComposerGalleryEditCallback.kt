/*
 * Receives a bitmap from the picker's image edit step and uploads it to the current chat room as a
 * JPEG through the presenter. A null bitmap only shows a toast, and cancelling does nothing.
 */
package chat.rocket.android.chatroom.ui

import android.graphics.Bitmap
import android.net.Uri
import chat.rocket.android.util.extensions.showToast
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnImageEditResultCallbackListener

internal class SetupMessageComposerGalleryEditCallback(private val setupMessageComposerGalleryClick: SetupMessageComposerGalleryClick) : OnImageEditResultCallbackListener<Bitmap> {
    override fun onResult(result: Bitmap?, localMedia: LocalMedia) {
        if (result == null) {
            setupMessageComposerGalleryClick.chatRoomFragment.showToast("未获取到图片资源")
            return
        }
        setupMessageComposerGalleryClick.chatRoomFragment.apply {
            // The Uri is built from a name that contains the current time in milliseconds, such as
            // example_<millis>.jpg, and an empty string is passed as the last argument.
            presenter.uploadEditedImage(chatRoomId, "image/jpeg" , Uri.parse("example_${System.currentTimeMillis()}.jpg"), result, "")
        }
    }

    override fun onCancel() {}
}
