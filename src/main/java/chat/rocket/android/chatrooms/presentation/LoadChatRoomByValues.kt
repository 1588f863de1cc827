/*
 * Opens a room from raw values. retryDB looks the id up in the local database, and a stored room
 * goes to loadChatRoom with true. Otherwise a ChatRoomEntity is built from the arguments and
 * passed with false.
 */
package chat.rocket.android.chatrooms.presentation

import android.accounts.NetworkErrorException
import chat.rocket.android.db.model.ChatRoomEntity
import chat.rocket.android.util.retryDB
import timber.log.Timber

suspend fun ChatRoomsPresenter.loadChatRoomByValues(roomId: String,
                                                    type: String,
                                                    username: String?,
                                                    fullName: String?,
                                                    open: Boolean) {
    try {
        val room = retryDB("getRoom($roomId") { dbManager.getRoom(roomId) }
        if (room != null) {
            loadChatRoom(room.chatRoom, true)
            return
        }
        // Room is not stored locally: build an entity from the given values
        val entity = ChatRoomEntity(roomId,"",null,type.toString(),username?:fullName?:"",fullName?:"",
            open = open, muted = null)
        // The built name prefers username, then fullName, then an empty string: a null username
        // and fullName "Ann" give "Ann".
        loadChatRoom(entity, false)
    } catch (ex: Exception) {
        Timber.e(ex, "Error loading channel")
        // Network failures show a fixed message, and all other exceptions show the generic error.
        if (ex is NetworkErrorException) {
            view.showMessage("网络连接不可用")
        } else {
            view.showGenericErrorMessage()
        }
    }
}
