/*
 * Registers MyUserDataListener through subscribeMyUserData on the presenter's client, so that
 * subscription's callbacks reach the logging listener.
 */
package chat.rocket.android.chatrooms.presentation

import chat.rocket.core.internal.realtime.subscribeMyUserData
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.startMyUserDataSubscription(presenter: ChatRoomsPresenter) {
    presenter.client.subscribeMyUserData(MyUserDataListener)
}
