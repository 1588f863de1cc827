/*
 * Opens the PictureSelector gallery from the chat room so the user can pick up to nine items of
 * any media type, with no camera button and no compression, and hides the attachment options 400
 * ms later. Picked items come back through onActivityResult with PictureConfig.CHOOSE_REQUEST,
 * while bitmaps from the library's edit step go to SetupMessageComposerGalleryEditCallback.
 */
package chat.rocket.android.chatroom.ui

import android.view.View
import androidx.core.content.ContextCompat
import chat.rocket.android.R
import chat.rocket.android.util.GlideEngine
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType

internal class SetupMessageComposerGalleryClick(val chatRoomFragment: ChatRoomFragment) : View.OnClickListener {
    /**
     * The chained calls only set options; forResult at the end launches the picker, and GIFs are
     * listed while WebP files are not.
     */
    override fun onClick(v: View?) {
        // 进入相册
        PictureSelector.create(chatRoomFragment)
            .openGallery(PictureMimeType.ofAll())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .imageEngine(GlideEngine.createGlideEngine())
            .setPictureWindowAnimationStyle(chatRoomFragment.mWindowAnimationStyle)
            .isWeChatStyle(true)
            .isOriginalImageControl(true)
            .isUseCustomCamera(false)
            .setCaptureLoadingColor(ContextCompat.getColor(chatRoomFragment.requireContext(), R.color.theme_blue))
            .selectionMode(PictureConfig.MULTIPLE)// 单选多选 PictureConfig.SINGLE 为单选、PictureConfig.MULTIPLE 为多选
            .maxSelectNum(9)// 最大图片选择数量
            .isCamera(false)// 是否显示拍照按钮
            .isCompress(false)// 是否压缩
            .compressQuality(100)// 压缩的质量
            .isGif(true)// 是否显示gif图片
            .isWebp(false)// 是否显示webp图片
            .cutOutQuality(100)// 裁剪输出质量
            .minimumCompressSize(2048)// 最小压缩大小
            .forBitmapResult(SetupMessageComposerGalleryEditCallback(this))
            .forResult(PictureConfig.CHOOSE_REQUEST)//结果回调onActivityResult code
        // The hide is posted after the picker launch has been started and does not depend on what
        // the user picks.
        chatRoomFragment.handler.postDelayed(SetupMessageComposerGalleryRunnable(this), 400)
    }
}
