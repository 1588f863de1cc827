/*
 * Deletes a message on the server and, only if that call succeeds, removes it from the open view
 * and from the local message store; any RocketChatException is shown through the view.
 */
package chat.rocket.android.chatroom.presentation

import chat.rocket.android.server.infrastructure.DatabaseMessageMapper
import chat.rocket.android.server.infrastructure.DatabaseMessagesRepository
import chat.rocket.android.util.retryIO
import chat.rocket.common.RocketChatException
import chat.rocket.common.util.ifNull
import timber.log.Timber

suspend fun ChatRoomPresenter.deleteMessage(roomId: String, id: String) {
    try {
        // A server failure returns early, so the view and database still hold the message.
        retryIO(description = "deleteMessage($roomId, $id)") { client.deleteMessage(id) }
    } catch(ex: RocketChatException) {
        Timber.e(ex)
        // A null exception message falls back to the generic error text.
        ex.message?.let {
            view.showMessage(it)
        }.ifNull {
            view.showGenericErrorMessage()
        }
        return
    }

    try {
        view.dispatchDeleteMessage(id)
        DatabaseMessagesRepository(dbManager, DatabaseMessageMapper(dbManager)).removeById(id)
    } catch (ex: RocketChatException) {
        Timber.e(ex)
        ex.message?.let {
            view.showMessage(it)
        }.ifNull {
            view.showGenericErrorMessage()
        }
    }
}
