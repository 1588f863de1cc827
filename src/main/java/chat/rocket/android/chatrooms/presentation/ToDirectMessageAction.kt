/*
 * Opens a direct message room with a user on the server, saves a local record for that room, then
 * refreshes the stored room list, logging rather than throwing on any failure.
 */
package chat.rocket.android.chatrooms.presentation

import chat.rocket.android.chatrooms.domain.FetchChatRoomsInteractor
import chat.rocket.android.db.DatabaseManager
import chat.rocket.android.db.model.ChatRoomEntity
import chat.rocket.core.RocketChatClient
import chat.rocket.core.internal.rest.createDirectMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Creates a direct message room with [username], stores it locally and refreshes the chat rooms.
 */
suspend fun toDirectMessageAction(client: RocketChatClient, username: String, name: String, dbManager: DatabaseManager) {
    try {
        // The server call, the database write and the refresh run on the Default dispatcher, and
        // the caller suspends until all of them finish.
        withContext(Dispatchers.Default) {
            val room = client.createDirectMessage(username)
            // 创建房间
            val rca = ChatRoomEntity(
                room.id,
                "",
                null,
                "d",
                username,
                name,
                description = null,
                updatedAt = room.updatedAt
            )
            // The room is stored before the refresh runs, so it stays stored even if the refresh
            // throws.
            dbManager.insertOrReplaceRoom(rca)
            val fetchChatRoomsInteractor = FetchChatRoomsInteractor(client, dbManager)
            fetchChatRoomsInteractor.refreshChatRooms()
            Timber.e("获取chatRoomId: ${rca.id}")
        }
    } catch (exception: Exception) {
        // Any exception from any step is only logged, so the function returns normally whether or
        // not the room was created.
        Timber.e(exception)
    }
}
