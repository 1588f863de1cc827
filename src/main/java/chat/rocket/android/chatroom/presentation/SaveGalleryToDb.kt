/*
 * Turns picked gallery media into locally saved chat messages, one per item, and passes each one
 * to the view for upload. For each LocalMedia it first rejects files over the server's upload
 * limit. It then builds a single image, video or audio attachment and a timestamp that sorts after
 * the room's last message. Videos are also copied into the cache under the message id on a
 * background coroutine. The message is saved, its id added to UploadMessageList, shown through the
 * mapped UI model, and then view.uploadImage is called with the same id.
 */
package chat.rocket.android.chatroom.presentation

import android.content.Context
import android.util.Log
import androidx.core.net.toUri
import chat.rocket.android.chatroom.domain.UploadMessageList
import chat.rocket.android.chatroom.uimodel.RoomUiModel
import chat.rocket.android.server.domain.uploadMaxFileSize
import chat.rocket.android.util.extensions.avatarUrl
import chat.rocket.android.util.extensions.showToast
import chat.rocket.common.model.SimpleUser
import chat.rocket.core.model.Message
import chat.rocket.core.model.attachment.Attachment
import chat.rocket.core.model.attachment.Dimensions
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import java.util.UUID
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.threeten.bp.Instant
import timber.log.Timber

internal suspend fun ChatRoomPresenter.saveGalleryToDB(
    list: List<LocalMedia>,
    context: Context,
    roomId: String
) {

         // Each item is wrapped in its own try, so a thrown exception is logged and the loop moves
         // on to the next item.
         list.forEach {
            try {
            // This id is shared by the message, the cached video file name, the UploadMessageList
            // entry and the upload call.
            val id = UUID.randomUUID().toString()
            val username = userHelper.username()
            val user = userHelper.user()
            val time =
                getTimeStampOfLastMessageInRoom() + 1L
            // The value is one millisecond after the room's last message, or now if that is later.
            // For example, a last message at 1000 with now at 900 gives 1001.
            val messageTimestamp = Math.max(time, Instant.now().toEpochMilli())
                val imageUri=it.path.toUri()
                val fileSize= uriInteractor.getFileSize(imageUri)
                val maxFileSize = settings.uploadMaxFileSize()
                // The limit is checked only when maxFileSize is below -1 or above 0, so a value of
                // 0 or -1 lets any size through.
                if (fileSize > maxFileSize && (-1 > maxFileSize || maxFileSize > 0)) {
                    view.showInvalidFileSize(fileSize, maxFileSize)
                    // This skips only the current item and continues with the next one.
                    return@forEach
                }

                Timber.d("相册回调 time:"+messageTimestamp +"  "+ it.path)
                val attachments = mutableListOf<Attachment>()
                val attachment = when {
                    PictureMimeType.isHasImage(it.mimeType) -> {
                        //照片
                        Attachment(
                            imageUrl = it.path,
                            imageType = it.mimeType,
                            imageSize = it.size, dimensions = Dimensions(it.width, it.height)
                        )
                    }
                    PictureMimeType.isHasVideo(it.mimeType) -> {
                        //视频
                        val  attachment11=       Attachment(videoUrl = it.path,
                            videoType = it.mimeType,
                            videoSize = it.size,
                            dimensions = Dimensions(it.width,it.height)
                        )
                        // The copy runs concurrently under strategy.jobs and does not delay saving
                        // or showing the message.
                        GlobalScope.launch(Dispatchers.IO+strategy.jobs) {
                            copyVideoToCache(it.path, context, id)
                        }
                        attachment11
                    }
                    PictureMimeType.isHasAudio(it.mimeType) -> {
                        //音频
                        Attachment(audioUrl = it.path,
                            audioType = it.mimeType,
                            audioSize = it.size)
                    }
                    else -> {
                        Log.e("上传数据",it.toString())
                        showToast("文件格式不支持",context)
                        // This non-local return ends the whole function, so items after an
                        // unsupported one are not processed.
                        return
                    }
                }
                attachments.add(attachment)


            val message = Message(
                id = id,
                roomId = roomId,
                createdAt = messageTimestamp,
                content = "",
                sender = SimpleUser(
                    id = user?.id,
                    username = user?.username ?: username,
                    name = user?.name,
                    alias = user?.fname
                ),
                avatar = currentServer.avatarUrl(
                    username!!,
                    token?.userId, token?.authToken
                ),
                reactions = (emptyList()),
                attachments = attachments,
                sendingFailed = false,
                updatedAt = null,
                unread = true
            )
            // The message is stored before the upload starts, so it is already present when the
            // view shows it.
            messagesRepository.save(message)

                UploadMessageList.messageList.add(id)

            val messageUiModel = mapper.map(message, RoomUiModel(
                roles = chatRoles,
                isBroadcast = isBroadcast
            ))

            view.showNewMessage(messageUiModel,showUnreadCount = false,lastReadMessageId  = roomId)

                // The upload is keyed by the message id that was recorded in UploadMessageList
                // above.
                view.uploadImage(imageUri,id)

                val sentMessage = message.copy(sendingFailed = false)

            messagesRepository.save(sentMessage)
            logMessageSent()

            lastMessageId = id
        } catch (ex: Exception) {
            Timber.e(ex, "Error sending message...")

        }
    }

}
