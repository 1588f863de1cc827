package chat.rocket.android.chatrooms.presentation

import chat.rocket.android.db.model.ChatRoomEntity
import chat.rocket.core.internal.rest.createDirectMessage
import kotlinx.coroutines.withTimeout
import timber.log.Timber

suspend fun ChatRoomsPresenter.createDirectMessageWithTimeout(entity: ChatRoomEntity): Any? {
        // Waits at most 10 seconds (10000 ms) for the request to complete.
        return withTimeout(10000) {
            try {
                client.createDirectMessage(entity.name)
            } catch (ex: Exception) {
                // Timber.e returns Unit, so on failure the result is Unit rather than a room,
                // hence Any?.
                Timber.e(ex)
            }
        }
}
