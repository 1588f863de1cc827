/*
 * Asks the server, through the presenter's client, to create a direct message with the entity's
 * name, bounded by a coroutine timeout.
 */
package chat.rocket.android.chatrooms.presentation

import android.content.Context
import chat.rocket.android.db.model.ChatRoomEntity
import chat.rocket.core.internal.rest.createDirectMessage
import kotlin.coroutines.Continuation
import kotlinx.coroutines.withTimeout
import timber.log.Timber

internal class RelatedMessagesDirectMessage(private val entity: ChatRoomEntity, private val presenter: RelatedMessagesPresenter, private val continuation: Continuation<*>?, private val context: Context, private val local: Boolean, private val searchContent: String) {
    // Creates the direct message within 10 seconds; failures are logged and yield Unit
    suspend fun run() = withTimeout(10000L) {
        try {
            // Because the catch branch yields Unit, run's result is typed Any: the created value
            // on success, or Unit after a logged exception.
            presenter.client.createDirectMessage(entity.name)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
