/*
 * Retries sending a file whose upload failed, on a single tap. It finds the file in the app cache
 * by the attachment title and shows a "file deleted" dialog if the file is not there. Otherwise it
 * hides the failure icon, records the message id in UploadMessageList and posts a ReUploadFile
 * event on the default EventBus for a subscriber to re-send.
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
import java.net.URLDecoder

class FileUploadRetryListener(private val view: View, private val holder: AttachmentViewHolder, private val data: AttachmentUiModel) : OnDoubleClickListener {
    override fun OnSingleClick(v: View?) {
        // The cached copy is looked up as cache directory plus "/" plus the attachment title, so
        // renaming the cached file breaks retry.
        val uri = Uri.parse(Uri.decode(FileUtil.getCachePath(view.context) + "/" + data.title))
        try {
            if (uri == null) {
                AlertDialogIOS(view.context).builder().setTitle(view?.context?.getString(R.string.dialog_title_tips))
                        .setMsg("文件已被删除，无法发送")
                        .setPositiveButton(view?.context?.getString(R.string.dialog_msg_determine),FileDeletedDialogOkListener).show()
                return
            }
            // A missing file is turned into an exception so the catch below shows the same dialog
            // as any other lookup failure.
            if (!FileUtil.isFileExists(uri.getFile(view.context))) throw Exception()
        } catch (e: Exception) {
            AlertDialogIOS(view.context).builder().setTitle(view?.context?.getString(R.string.dialog_title_tips))
                    .setMsg("文件已被删除，无法发送")
                    .setPositiveButton(view?.context?.getString(R.string.dialog_msg_determine),FileDeletedDialogErrorOkListener).show()
            return
        }
        val fileUploadFail=view.findViewById<ImageView>(R.id.iv_file_upload_fail)
        fileUploadFail?.visibility = View.GONE
        // The id is added before the event is posted, so it is already listed when the subscriber
        // handles the event.
        UploadMessageList.messageList.add(data.messageId)
        // The title is URL-decoded into a display file name; the uri still uses the form built
        // above.
        EventBus.getDefault().post(
                ReUploadFile(data.messageId, uri, URLDecoder.decode(data.title.toString()))
        )
    }

    /**
     * Double taps are ignored; only a single tap triggers a retry.
     */
    override fun OnDoubleClick(v: View?) {
    }
}
