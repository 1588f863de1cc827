/*
 * Retries a failed video upload on a single tap. It first resolves the local file behind
 * data.videoUrl and checks that it still exists. If it is gone, it shows a "deleted, cannot send"
 * dialog and stops. Otherwise it hides the failure icon, adds messageId to
 * UploadMessageList.messageList and posts a ReUploadFile event on the default EventBus. A double
 * tap does nothing.
 */
package chat.rocket.android.chatroom.adapter

import android.net.Uri
import android.view.View
import android.widget.ImageView
import chat.rocket.android.R
import chat.rocket.android.chatroom.domain.UploadMessageList
import chat.rocket.android.chatroom.uimodel.AttachmentUiModel
import chat.rocket.android.chatrooms.ui.ReUploadFile
import chat.rocket.android.util.FileUtil
import chat.rocket.android.util.OnDoubleClickListener
import chat.rocket.android.util.extensions.getFile
import chat.rocket.android.widget.iosdialog.AlertDialogIOS
import org.greenrobot.eventbus.EventBus

class AttachmentViewHolderBindAudioOrVideoClickListener(private val view:View,private val holder:AttachmentViewHolder,private val data:AttachmentUiModel) : OnDoubleClickListener {

    override fun OnSingleClick(v: View?) {
        val uri = if (data.videoUrl != null) Uri.parse(data.videoUrl) else null
        // A null videoUrl, a missing file, or any exception while resolving the file, shows the "deleted" dialog
        // and returns without re-uploading.
        try {
            if (uri != null) {
                val destFile = uri.getFile(view.context)
                // Throwing sends a missing file to the catch dialog. A null destFile is not
                // treated as missing, so the re-upload goes ahead.
                if (destFile != null && !FileUtil.isFileExists(destFile)) throw Exception()
            } else {
                AlertDialogIOS(view.context)
                    .builder()
                    .setTitle(view.context?.getString(R.string.dialog_title_tips))
                    .setMsg("视频已被删除，无法发送")
                    .setPositiveButton(view.context?.getString(R.string.dialog_msg_determine), AttachmentViewHolderMissingDialogListener)
                    .show()
                return
            }
        } catch (e: Exception) {
            // Same dialog as the null-url case; only the button listener differs.
            AlertDialogIOS(view.context)
                .builder()
                .setTitle(view.context?.getString(R.string.dialog_title_tips))
                .setMsg("视频已被删除，无法发送")
                .setPositiveButton(view.context?.getString(R.string.dialog_msg_determine), AttachmentViewHolderFailedDialogListener)
                .show()
            return
        }
        val ivError = view.findViewById<ImageView>(R.id.iv_video_upload_fail)
        ivError.visibility = View.GONE
        // The message id is added to the list before the event is posted.
        UploadMessageList.messageList.add(data.messageId)
        EventBus.getDefault().post(
            ReUploadFile(
                data.messageId,
                uri,
                ""
            )
        )
    }

    /**
     * Left empty, so a double tap neither retries nor shows a dialog.
     */
    override fun OnDoubleClick(v: View?) {
    }
}
