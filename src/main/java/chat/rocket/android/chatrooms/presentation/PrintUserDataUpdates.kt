/*
 * Logs each item read from the presenter client's userDataChannel at error level, looping until
 * that source ends.
 */
package chat.rocket.android.chatrooms.presentation

import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

suspend fun CoroutineScope.printUserDataUpdates(presenter: ChatRoomsPresenter) {
    for (myself in presenter.client.userDataChannel) {
        Timber.e("User Data 打印撤回: $myself")
    }
}
