/*
 * Uploads one local file to a room as message msgId and reports percentage progress to the
 * presenter's view. The file name is resolved and URL-encoded, and the upload runs through retryIO
 * on the Default dispatcher. The media type is logged only after the upload returns. Any exception
 * clears the pending message and shows an error.
 */
package chat.rocket.android.chatroom.presentation

import android.net.Uri
import chat.rocket.android.chatroom.domain.UploadMessageList
import chat.rocket.android.util.retryIO
import chat.rocket.common.RocketChatException
import chat.rocket.core.internal.rest.ProgressRequestBody
import chat.rocket.core.internal.rest.uploadFileProgress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.net.URLEncoder

internal class UploadFileTask(private val presenter: ChatRoomPresenter, private val title: String, private val uri: Uri, private val roomId: String, private val mimeType: String, private val msgId: String, private val msg: String) {

    suspend operator fun invoke() {
        try {
            withContext(Dispatchers.Default) {
                // When the interactor gives no name, the full URI text is used instead, so the
                // encoded name is empty only if the resolved name is empty.
                val fileName = presenter.uriInteractor.getFileName(uri) ?: uri.toString()
                val encodedFileName = URLEncoder.encode(fileName, "UTF-8")
                if (encodedFileName.isEmpty()) {
                    presenter.view.showInvalidFileMessage()
                } else {
                    retryIO("uploadFile($roomId, $encodedFileName, $mimeType, $msgId") {
                        presenter.client.uploadFileProgress(roomId, encodedFileName, mimeType, msgId, msg, presenter.uriInteractor.getFile(uri)!!,
                          object : ProgressRequestBody.ProgressRequestListener {
                              override fun onRequestProgress(bytesWritten: Long, contentLength: Long, done: Boolean) {
                                  // The multiply happens in Long before dividing, so 512 of 2048
                                  // bytes gives 51200 / 2048 = 25 percent.
                                  presenter.view.showLoadingProgress((bytesWritten * 100 / contentLength).toInt(), mimeType, msgId)
                              }
                          }, encodedFileName)
                    }
                    presenter.logMediaUploaded(mimeType)
                }
            }
        } catch (ex: Exception) {
            try {
                // The message is removed from the shared pending list first, so it stays removed
                // even if a repository call below fails.
                UploadMessageList.messageList.remove(msgId)
                val message = presenter.messagesRepository.getById(msgId)
                if (message != null) {
                    //如果上传失败 取消上传 隐藏进度条 注意message不为空才会标记取消上传进度条
                    message.attachments?.get(0)?.setUploading(2)
                    presenter.messagesRepository.save(message)
                }
                presenter.view.uploadFail(msgId)
            } catch (e: Exception) {
            }
            // The inner catch throws away cleanup errors, so the original upload error is still
            // logged and shown to the user.
            Timber.d(ex, "Error uploading file")
            if (ex is RocketChatException) {
                presenter.view.showMessage(ex.toString())
            } else {
                presenter.view.showGenericErrorMessage()
            }
        }
    }
}
