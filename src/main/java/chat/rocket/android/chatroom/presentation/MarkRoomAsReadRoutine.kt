/*
 * Marks a chat room as read on the server through retryIO; a RocketChatException that survives the
 * retries is logged instead of thrown, while other exceptions still propagate.
 */
package chat.rocket.android.chatroom.presentation

import chat.rocket.android.util.retryIO
import chat.rocket.common.RocketChatException
import chat.rocket.core.internal.rest.markAsRead
import timber.log.Timber

internal suspend fun ChatRoomPresenter.markRoomAsReadRoutine(chatRoomId: String) {
    try {
        retryIO("markAsRead($chatRoomId)")  {
            client.markAsRead(chatRoomId)
        }
    } catch (ex: RocketChatException) {
        Timber.e(ex)
    }
}
