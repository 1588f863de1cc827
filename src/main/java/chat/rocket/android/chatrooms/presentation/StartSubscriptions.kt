/*
 * Calls subscribeSubscriptions on the presenter's client with a two-argument callback whose body
 * is empty.
 */
package chat.rocket.android.chatrooms.presentation

import chat.rocket.core.internal.realtime.subscribeSubscriptions
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.startSubscriptions(presenter: ChatRoomsPresenter) {
    presenter.client.subscribeSubscriptions { _, _ -> }
}
