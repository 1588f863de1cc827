/*
 * Registers ActiveUsersListener through subscribeActiveUsers on the presenter's client, so that
 * subscription's callbacks reach the logging listener.
 */
package chat.rocket.android.chatrooms.presentation

import chat.rocket.core.internal.realtime.subscribeActiveUsers
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.startActiveUsersSubscription(presenter: ChatRoomsPresenter) {
    presenter.client.subscribeActiveUsers(ActiveUsersListener)
}
