/*
 * Extends the chat room presenter with a suspend step that fetches up to 30 messages at the given
 * offset, annotates each one, saves the batch through the messages repository, then refreshes
 * reminders for mentioned messages. Any failure stops the whole step, so nothing is saved.
 */
package chat.rocket.android.chatroom.presentation

import chat.rocket.android.util.retryIO
import chat.rocket.common.model.roomTypeOf
import chat.rocket.core.internal.rest.messages
import chat.rocket.core.model.MessageType
import timber.log.Timber
import java.util.concurrent.CancellationException

/**
 * 从网络加载消息，标记红包领取状态后保存到本地，并更新提醒消息
 */
internal suspend fun ChatRoomPresenter.reloadAndShowMessages(
    chatRoomId: String,
    chatRoomType: String,
    offset: Long
) {
    try {
        val messages = retryIO("loadAndShowMessages($chatRoomId, $chatRoomType, $offset") {
            client.messages(
                chatRoomId,
                roomTypeOf(chatRoomType),
                offset,
                30
            ).result
        }.onEach {
            // A message without a linked group gets empty strings rather than null.
            it.remindRoomId = it.linkedGroup?.room_id ?: ""
            it.remindRoomFname = it.linkedGroup?.room_fname ?: ""
            if (it.type is MessageType.RedEnvelopesMessage) {
                // With null or empty grab users, gotRedPacket keeps whatever value the message
                // already had.
                if (!it.grabUsers.isNullOrEmpty()) {
                    var isgot = false
                    it.grabUsers!!.forEach {
                        Timber.d("gotRedPacket ${it.username}  ${userHelper.username()}")
                        if (it.username == userHelper.username()) {
                            isgot = true
                        }
                    }
                    it.gotRedPacket = isgot
                }
            }
        }

        messagesRepository.saveAll(messages)

        messages.forEach {
            if (!it.mentions.isNullOrEmpty()) {
                Timber.e("执行了,,,,,,,,,,,,,,,,,,,,,,,,,")
                updateRemindMessage(it)
            }
        }
    } catch (ex: Exception) {
        // Cancellation is rethrown so the coroutine still cancels; other errors are only logged.
        if (ex is CancellationException) throw ex
        Timber.e(ex, "reloadAndShowMessages($chatRoomId, $chatRoomType, $offset) failed")
    }
}
