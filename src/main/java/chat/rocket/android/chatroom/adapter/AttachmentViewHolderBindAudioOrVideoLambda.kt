/*
 * Opens a video message when the video widget is shown. If no local file exists for the url and
 * message id, it posts a DownLoadVideoFile event first. It then starts NewPlayerActivity with the
 * url without waiting for the download. A null url is passed as "" to the file check and the
 * download, and no player is started.
 */
package chat.rocket.android.chatroom.adapter

import android.view.View
import chat.rocket.android.chatroom.uimodel.AttachmentUiModel
import chat.rocket.android.chatrooms.ui.DownLoadVideoFile
import chat.rocket.android.player.NewPlayerActivity
import org.greenrobot.eventbus.EventBus

class AttachmentViewHolderBindAudioOrVideoLambda(private val url:String?,private val holder:AttachmentViewHolder,private val data:AttachmentUiModel): (View) -> Unit{
    override fun invoke(view: View) {
        //检查视屏控件是否显示
        if (!holder.isShowWVideo()) {
            return
        }
        //本地没有视频文件时先下载
        if (!holder.getVideoFile(url ?: "", view.context, data.messageId).exists()) {
            EventBus.getDefault().post(DownLoadVideoFile(url ?: "", view.context))

        }
        url?.let {
            NewPlayerActivity.play(view.context, it, data.messageId)
        }

    }
}
