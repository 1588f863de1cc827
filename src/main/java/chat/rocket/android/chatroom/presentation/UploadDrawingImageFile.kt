/*
 * Uploads a drawing's bytes to a room as a file, using type as both the file name and the
 * description and name as the message text.
 */
package chat.rocket.android.chatroom.presentation

import chat.rocket.core.internal.rest.uploadFile
import java.io.ByteArrayInputStream

internal suspend fun ChatRoomPresenter.uploadDrawingImageFile(
    roomId: String,
    type: String,
    mimeType: String,
    name: String,
    byteArray: ByteArray,
) {
    // The inputStreamProvider lambda opens a new ByteArrayInputStream over the same array each
    // time it is invoked.
    client.uploadFile(
        roomId = roomId,
        fileName = type,
        mimeType = mimeType,
        messageText = name,
        description = type,
        inputStreamProvider = { ByteArrayInputStream(byteArray) }
    )
}
