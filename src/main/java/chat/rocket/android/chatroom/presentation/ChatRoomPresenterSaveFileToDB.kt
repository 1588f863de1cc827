/*
 * Turns a picked file into a local chat message and hands it to the view for uploading. It checks
 * the size against the server upload limit and resolves the file. It then starts a background copy
 * and saves an attachment-only message, first unsynced and then with synced set to true. The
 * message id goes into UploadMessageList and becomes lastMessageId. Exceptions are logged, not
 * rethrown.
 */
package chat.rocket.android.chatroom.presentation

import android.content.Context
import android.net.Uri
import chat.rocket.android.chatroom.domain.UploadMessageList
import chat.rocket.android.chatroom.uimodel.RoomUiModel
import chat.rocket.android.server.domain.uploadMaxFileSize
import chat.rocket.android.util.extensions.avatarUrl
import chat.rocket.android.util.extensions.showToast
import chat.rocket.common.model.SimpleUser
import chat.rocket.core.model.Message
import chat.rocket.core.model.attachment.Attachment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.threeten.bp.Instant
import timber.log.Timber
import java.io.File
import java.net.URLEncoder
import java.util.UUID

/**
 * 发送文件
 */
suspend fun ChatRoomPresenter.saveFileToDB(
    uri: Uri,
    context: Context,
    chatRoomId: String
) {
    try {
        val messageId = UUID.randomUUID().toString()
        val username = userHelper.username()
        val user = userHelper.user()
        val timeStamp = getTimeStampOfLastMessageInRoom() + 1

        // Keeps the message after the room's newest one even if the clock lags: a last message at
        // 1000 with now at 900 gives 1001.
        val time = maxOf(timeStamp, Instant.now().toEpochMilli())

        val fileName = uriInteractor.getFileName(uri)
        // Falls back to the whole URI string when no name is found; the encoded name is both the
        // attachment title and the copy's name.
        val fileEndCoded = URLEncoder.encode(fileName ?: uri.toString(), "UTF-8")

        val fileSize = uriInteractor.getFileSize(uri)
        val limitFileSize = settings.uploadMaxFileSize()
        // 上限在 -1..0 之间时不检查文件大小
        if (fileSize > limitFileSize && limitFileSize !in -1..0) {
            view.showInvalidFileSize(fileSize, limitFileSize)
            return
        }

        var file: File? = null
        try {
            file = uriInteractor.getFile(uri)

        } catch (ex: Exception) {
            // Returning here leaves nothing saved or shown.
            context.showToast("找不到该文件")
            return
        }

        //保存副本文件到外圈
        GlobalScope.launch(Dispatchers.IO + strategy.jobs) {
            file?.let {
                saveFileToDbCopy(context, it, fileEndCoded)
            }
        }

        // The user id and auth token travel as query parameters on the attachment link.
        val uploadUrl = uri.toString() + "?rc_uid=" + token?.userId + "&rc_token=" + token?.authToken
        val attachment = Attachment(
            title = fileEndCoded,
            type = "file",
            titleLink = uploadUrl
        )

        val sendAttachment = arrayListOf(attachment)

        // A null username throws here and ends in the outer catch, after the copy job may already
        // have started.
        val avatar = currentServer.avatarUrl(username!!, token?.userId, token?.authToken)

        val message = Message(
            id = messageId,
            roomId = chatRoomId,
            message = "",
            timestamp = time,
            sender = SimpleUser(user?.id, user?.username ?: username, user?.name, user?.fname),
            updatedAt = null,
            editedAt = null,
            editedBy = null,
            senderAlias = null,
            avatar = avatar,
            type = null,
            groupable = false,
            parseUrls = false,
            urls = null,
            mentions = emptyList(),
            channels = null,
            attachments = sendAttachment,
            pinned = false,
            starred = emptyList(),
            reactions = null,
            synced = false,
            unread = true
        )

        // Saved unsynced first so the message exists locally before the view shows it and starts
        // the upload.
        messagesRepository.save(message)

        UploadMessageList.messageList.add(messageId)

        val uiModelMapper = mapper
        val viewModel = uiModelMapper.map(
            message,
            RoomUiModel(
                roles = chatRoles,
                isBroadcast = isBroadcast
            )
        )

        view.showNewMessage(viewModel, false, chatRoomId)
        view.uploadFile(uri, messageId)
        // Re-saved under the same id with synced true once the upload has been handed to the view.
        val syncedMessage = message.copy(synced = true)
        messagesRepository.save(syncedMessage)
        logMessageSent()
        lastMessageId = messageId
    } catch (ex: Exception) {
        // send message error
        Timber.e(ex, "Error sending message...")
    }
}
