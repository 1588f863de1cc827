/*
 * Retries sending an image whose upload failed, on a single tap. It checks that the image file
 * still exists and shows an "image deleted" dialog if not. Otherwise it hides the failure icon,
 * records the message id in UploadMessageList and posts a ReUploadFile event on the default
 * EventBus.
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

class ImageUploadRetryListener(private val view: View, private val holder: AttachmentViewHolder, private val data: AttachmentUiModel) : OnDoubleClickListener {
    override fun OnSingleClick(v: View?) {
        // With no imageUrl there is nothing to re-send, which the null check below handles.
        val uri = if (data.imageUrl != null) Uri.parse(data.imageUrl) else null
        try {
            if (uri == null) {
                AlertDialogIOS(view.context).builder().setTitle(view?.context?.getString(R.string.dialog_title_tips))
                        .setMsg("图片已被删除，无法发送")
                        .setPositiveButton(view?.context?.getString(R.string.dialog_msg_determine),ImageDeletedDialogOkListener).show()
                return
            }
            // If getFile returns null, no check runs and the retry goes ahead. If it returns a
            // file that does not exist, check throws IllegalStateException, which the catch turns
            // into the dialog.
            uri.getFile(view.context)?.let { check(FileUtil.isFileExists(it)) }
        } catch (e: Exception) {
            AlertDialogIOS(view.context).builder().setTitle(view?.context?.getString(R.string.dialog_title_tips))
                    .setMsg("图片已被删除，无法发送")
                    .setPositiveButton(view?.context?.getString(R.string.dialog_msg_determine),ImageDeletedDialogErrorOkListener).show()
            return
        }
        val uploadFailImg = view?.findViewById<ImageView>(R.id.iv_image_upload_fail)
        uploadFailImg?.visibility = View.GONE
        UploadMessageList.messageList.add(data.messageId)
        // The !! cannot fail, since a null uri returned earlier. Images pass an empty name, unlike
        // file retries, which pass the decoded title.
        EventBus.getDefault().post(ReUploadFile(data.messageId, uri!!,""))
    }

    /**
     * Double taps are ignored; only a single tap triggers a retry.
     */
    override fun OnDoubleClick(v: View?) {
    }
}
