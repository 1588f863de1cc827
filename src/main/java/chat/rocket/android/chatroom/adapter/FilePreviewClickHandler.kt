/*
 * Opens a preview for a file attachment when its row is tapped. It checks the first attachment's
 * upload state and the holder's file permission, then sends mp4 files to the video player and
 * every other file to the preview screen. Any exception falls back to the preview screen.
 */
package chat.rocket.android.chatroom.adapter

import android.view.View
import android.widget.TextView
import chat.rocket.android.R
import chat.rocket.android.chatroom.ui.filePreviewIntent
import chat.rocket.android.chatroom.uimodel.AttachmentUiModel
import chat.rocket.android.player.NewPlayerActivity
import timber.log.Timber

class FilePreviewClickHandler(private val view: View, private val holder: AttachmentViewHolder, private val data: AttachmentUiModel) : (View) -> Unit {
    override fun invoke(it: View) {
        try {
            // Only the first attachment is checked; if isUploading() returns anything but 1, the
            // tap does nothing.
            if(data.message.attachments?.get(0)?.isUploading() == 1){
                if(!holder.isSeeFilePermission()){//查看文件权限
                    return
                }
                val fileUrl = holder.getUtf8Url(data)
                Timber.e("文件预览Url:  ${data.titleLink}   ${fileUrl}")
                // The type is the text between the last dot and "?rc_uid". For example,
                // "a/report.mp4?rc_uid=7" gives "mp4". If "?rc_uid" is missing, indexOf is -1,
                // substring throws, and the catch opens the preview screen.
                val lastPoint = fileUrl.lastIndexOf(".")
                val uidStart=fileUrl.indexOf("?rc_uid")
                val videoType = fileUrl.substring(lastPoint+1,uidStart)

                if(videoType == "mp4"){
                    NewPlayerActivity.play(view.findViewById<TextView>(R.id.text_file_name).context,fileUrl,data.messageId)
                }else{
                    it.context.startActivity(filePreviewIntent(context = it.context,
                            uri = fileUrl,
                            fileName = view.findViewById<TextView>(R.id.text_file_name).text.toString(),
                            roomId = holder.roomId,
                            messageId = data.messageId
                    ))
                }

            }
        }catch (e: Exception){
            // The URL is rebuilt here with getUtf8Url, since the failing step may have come before
            // fileUrl was set.
            it.context.startActivity(filePreviewIntent(context = it.context,
                    uri = holder.getUtf8Url(data),
                    fileName = view.findViewById<TextView>(R.id.text_file_name).text.toString(),
                    roomId = holder.roomId,
                    messageId = data.messageId))
        }
    }
}
