/*
 * Registers UserDataListener through subscribeUserData on the presenter's client, so that
 * subscription's callbacks reach the logging listener.
 */
package chat.rocket.android.chatrooms.presentation

import chat.rocket.core.internal.realtime.subscribeUserData
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.startUserDataSubscription(presenter: ChatRoomsPresenter) {
    presenter.client.subscribeUserData(UserDataListener)
}
