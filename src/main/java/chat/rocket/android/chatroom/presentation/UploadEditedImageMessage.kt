/*
 * Uploads an edited image's bytes to a room, passing file as both the file name and the
 * description, type as the MIME type and name as the message text.
 */
package chat.rocket.android.chatroom.presentation

import chat.rocket.core.internal.rest.uploadFile
import java.io.ByteArrayInputStream

internal suspend fun ChatRoomPresenter.uploadEditedImageMessage(
    roomId: String,
    file: String,
    type: String,
    name: String,
    bytes: ByteArray,
) {
    // With the safe call, nothing is uploaded and no error is raised when client is null.
    client?.uploadFile(
        roomId = roomId,
        fileName = file,
        mimeType = type,
        messageText = name,
        description = file,
        inputStreamProvider = { ByteArrayInputStream(bytes) }
    )
}
