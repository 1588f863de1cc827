/*
 * Fetches the messages a chat room received since its last sync date, prepares them for display
 * and stores them. Each returned message first gets its linked-group reminder fields copied. Red
 * envelope messages are also flagged when the current user's username is among their grab users.
 * Non-empty results are mapped to UI models, saved along with a new sync date, and shown on the UI
 * thread. A page of exactly 30 messages triggers another load. Any exception is logged and
 * swallowed, so the view is left unchanged.
 */
package chat.rocket.android.chatroom.presentation

import chat.rocket.android.chatroom.uimodel.RoomUiModel
import chat.rocket.android.util.extension.launchUI
import chat.rocket.android.util.retryIO
import chat.rocket.common.model.roomTypeOf
import chat.rocket.core.internal.rest.history
import chat.rocket.core.model.MessageType
import org.threeten.bp.Instant
import timber.log.Timber

internal suspend fun ChatRoomPresenter.loadMissingMessagesRoutine(chatRoomType: String) {
    val chatRoomId = chatRoomId ?: return
    val roomType = roomTypeOf(chatRoomType)
    // With no stored sync date the value falls back to 0, which becomes the epoch instant
    // 1970-01-01T00:00:00Z, so the whole history is requested.
    val roomLastSync = messagesRepository.getLastSyncDate(chatRoomId) ?: 0
    val lastUpdated = Instant.ofEpochMilli(roomLastSync).toString()
    try {
        retryIO("history($chatRoomId, $roomType, $lastUpdated)") {
            client.history(
                chatRoomId,
                roomType,
                lastUpdated = lastUpdated
            )
        }.let { result ->
            Timber.d("History: $result")
            result.result.forEach { item ->
                item.remindRoomId = item.linkedGroup?.room_id ?: ""
                item.remindRoomFname = item.linkedGroup?.room_fname ?: ""
            }
            // gotRedPacket is only assigned when grabUsers is non-empty, and it becomes true only
            // if one grab user's username equals the current user's.
            result.result.forEach { absoluteUrl ->
                if (absoluteUrl.type is MessageType.RedEnvelopesMessage) {
                    if (!absoluteUrl.grabUsers.isNullOrEmpty()) {
                        var gotRedPacket = false
                        absoluteUrl.grabUsers?.forEach { user ->
                            Timber.d("gotRedPacket ${user.username}  ${userHelper.username()}")
                            if (user.username == userHelper.username()) {
                                gotRedPacket = true
                            }
                        }
                        absoluteUrl.gotRedPacket = gotRedPacket
                    }
                }
            }

            // An empty page saves nothing and keeps the old sync date, so the next call asks from
            // the same point.
            if (result.result.isEmpty()) return

            val oldMessages = mapper.map(
                result.result,
                RoomUiModel(chatRoles, isBroadcast, true)
            )

            messagesRepository.saveAll(result.result)
            // The first returned message's timestamp becomes the room's sync point, which the next
            // run reads back as lastUpdated.
            messagesRepository.saveLastSyncDate(chatRoomId, result.result.first().timestamp)

            launchUI(strategy) {
                view.showMessages(oldMessages, oldMessages.size.toLong())
                Timber.d("view.refreshData error: $chatRoomId")
            }
            // Exactly 30 results are taken as a full page, so loading repeats; a page of 12 ends
            // the chain.
            if (result.result.size == 30) {
                loadMissingMessages()
            }
        }
    } catch (ex: Exception) {
        Timber.d(ex, "Error fetching channel history")
    }
}
