/*
 * Opens the room behind a list item. A room found in the local database goes to loadChatRoom with
 * true; otherwise an entity built from the RoomUiModel goes with false.
 */
package chat.rocket.android.chatrooms.presentation

import android.accounts.NetworkErrorException
import chat.rocket.android.chatrooms.adapter.model.RoomUiModel
import chat.rocket.android.db.model.ChatRoomEntity
import chat.rocket.android.util.retryDB
import timber.log.Timber

suspend fun ChatRoomsPresenter.loadChatRoomOrCreate(chatRoom: RoomUiModel) {
    try {
        val room = retryDB("getRoom(${chatRoom.id}") { dbManager.getRoom(chatRoom.id) }
        if (room != null) {
            loadChatRoom(room.chatRoom, true)
            return
        }
        // Room is not stored locally: build an entity from the UI model
        val entity = ChatRoomEntity(chatRoom.id,"",null,chatRoom.type.toString(),chatRoom.username?:chatRoom.name.toString(),chatRoom.name.toString(),
            open = chatRoom.open, muted = chatRoom.muted)
        // The built name is the username, or the model's name as text when the username is null.
        loadChatRoom(entity, false)
    } catch (ex: Exception) {
        // Every failure is logged. Network errors get a fixed message, and others a generic one.
        Timber.e(ex, "Error loading channel")
        if (ex is NetworkErrorException) {
            view.showMessage("网络连接不可用")
        } else {
            view.showGenericErrorMessage()
        }
    }
}
