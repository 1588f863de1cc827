/*
 * Copies the media file behind a picker entry into the app cache directory, named by the given id
 * with an .mp4 extension; any failure, including an unresolvable file, is silently ignored.
 */
package chat.rocket.android.chatroom.presentation

import android.content.Context
import android.net.Uri
import chat.rocket.android.util.FileUtil
import com.luck.picture.lib.entity.LocalMedia

/**
 * 将gallery 中的照片视频拷贝一份到私有目录
 */
fun ChatRoomPresenter.saveGalleryFileCopy(
    localMedia:LocalMedia,
    id:String,
    context: Context
){
    try {
        val uri:Uri = Uri.parse(localMedia.path)
        val thumbPath = uriInteractor.getFile(uri)!!
        FileUtil.copyFile(thumbPath, FileUtil.getCachePath(context) + "/" +id+".mp4")
    }catch (ex:Exception){
        // 拷贝失败时忽略
    }
}
