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
                // Logged and rethrown, so the caller's catch shows an error and no room is
                // opened when the direct message could not be created.
                Timber.e(ex)
                throw ex
            }
        }
}
