/*
 * Receives upload progress callbacks from a ProgressRequestBody and only writes the bytes written,
 * the total length and the completion flag to the debug log.
 */
package chat.rocket.android.chatroom.presentation

import chat.rocket.core.internal.rest.ProgressRequestBody
import timber.log.Timber

class ChatRoomProgressListener  : ProgressRequestBody.ProgressRequestListener {
    override fun onRequestProgress(bytesWritten: Long, contentLength: Long, done: Boolean) {
        Timber.d("文件上传progress: $bytesWritten   $contentLength  $done")
    }

}
