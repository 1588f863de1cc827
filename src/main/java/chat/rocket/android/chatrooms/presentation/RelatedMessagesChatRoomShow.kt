/*
 * Wraps one server request that shows the entity's room through the presenter's REST client; run
 * returns whatever show yields for that id and room type.
 */
package chat.rocket.android.chatrooms.presentation

import android.content.Context
import chat.rocket.android.db.model.ChatRoomEntity
import chat.rocket.common.model.roomTypeOf
import chat.rocket.core.internal.rest.show
import kotlin.coroutines.Continuation

internal class RelatedMessagesChatRoomShow(private val entity: ChatRoomEntity, private val presenter: RelatedMessagesPresenter, private val continuation: Continuation<*>?, private val context: Context, private val local: Boolean, private val searchContent: String) {
    // Loads the direct-message room for the entity from the server
    suspend fun run() = presenter.client.show(entity.id, roomTypeOf("d"))
}
