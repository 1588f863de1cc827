/*
 * Uploads an image URI to a room as message msgId. The name is resolved and URL-encoded, the
 * upload runs through retryIO off the main thread, and percentage progress goes to the view. On
 * success the media type is logged. On any exception the pending entry is cleared, the stored
 * message's first attachment gets upload state 2, and the view shows a failure and an error. The
 * finally block hides the loading indicator on every path.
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

internal class UploadImageTask(private val presenter: ChatRoomPresenter,
                               private val uri: Uri,
                               private val roomId: String,
                               private val mimeType: String,
                               private val msgId: String,
                               private val msg: String) {

    suspend operator fun invoke() {
        try {
            withContext(Dispatchers.Default) {
                val fileName = presenter.uriInteractor.getFileName(uri) ?: uri.toString()
                val encodedFileName = URLEncoder.encode(fileName, "UTF-8")
                // An empty name skips the upload without throwing, so the catch block and its
                // cleanup do not run.
                if (encodedFileName.isEmpty()) {
                    presenter.view.showInvalidFileMessage()
                } else {
                    // logMediaUploaded is reached only when retryIO returns normally; an exception
                    // it lets through jumps to the catch.
                    retryIO("uploadFile($roomId, $encodedFileName, $mimeType, $msgId") {
                        // If getFile returns null, the !! throws, and the catch block treats this
                        // like any other failed upload.
                        presenter.client.uploadFileProgress(roomId, encodedFileName, mimeType, msgId, msg, presenter.uriInteractor.getFile(uri)!!,
                          object : ProgressRequestBody.ProgressRequestListener {
                              override fun onRequestProgress(bytesWritten: Long, contentLength: Long, done: Boolean) {
                                  // Scaling by 100 in Long before dividing keeps whole
                                  // percentages, so 300 of 1200 bytes gives 30000 / 1200 = 25.
                                  val progress = bytesWritten * 100
                                  Timber.d("文件上传progress: ${progress / contentLength.toInt()}%  $done")
                                  presenter.view.showLoadingProgress((progress / contentLength).toInt(), mimeType, msgId)
                              }
                          }, encodedFileName)
                    }
                    presenter.logMediaUploaded(mimeType)
                }
            }
        } catch (ex: Exception) {
            try {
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
            Timber.d(ex, "Error uploading image")
            if (ex is RocketChatException) {
                presenter.view.showMessage(ex.toString())
            } else {
                presenter.view.showGenericErrorMessage()
            }
        } finally {
            // This runs after success, after an invalid name and after any caught failure.
            presenter.view.hideLoading()
        }
    }
}
