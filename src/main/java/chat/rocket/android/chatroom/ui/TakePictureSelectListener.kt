/*
 * Reacts to a photo from the camera button by opening the picture library's image editor, then
 * hands the edited bitmap to the presenter's saveBitmapToDB for this room. Media-path selection
 * and editor cancel do nothing.
 */
package chat.rocket.android.chatroom.ui

import android.graphics.Bitmap

import chat.rocket.android.util.extensions.showToast

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnImageEditResultCallbackListener
import com.luck.picture.lib.tools.JumpUtils
import com.mhy.camra.btton.listener.OnSelectMediaListener

class TakePictureSelectListener(private val chatRoomFragment: ChatRoomFragment) : OnSelectMediaListener {
    override fun onSelectMedia(li_path: List<String?>) {

    }

    override fun onSelectPhoto(bitmap: Bitmap?) {
        JumpUtils.jumpToEditImage(chatRoomFragment.context, bitmap,
            object : OnImageEditResultCallbackListener<Bitmap> {
                override fun onResult(
                    blurBitmap: Bitmap?,
                    localMedia: LocalMedia
                ) {
                    // A null result from the editor only shows a toast. Otherwise the bitmap is
                    // saved with the room id and chatRoomFragment's context, where requireContext
                    // throws if that fragment is detached.
                    if (blurBitmap == null) {
                        chatRoomFragment.showToast("未获取到图片资源")
                    }else{
                        chatRoomFragment.presenter.saveBitmapToDB(
                            chatRoomFragment.chatRoomId,
                            blurBitmap,
                            chatRoomFragment.requireContext()
                        )
                    }
                }

                override fun onCancel() {

                }
            })
    }

}
