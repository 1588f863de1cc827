/*
 * Loops over every item from the presenter client's myUserDataChannel, logging a fixed message and
 * then calling presenter.isSeeFilePermission() for each one until that source ends.
 */
package chat.rocket.android.chatrooms.presentation

import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

suspend fun CoroutineScope.printMyUserDataUpdates(presenter: ChatRoomsPresenter) {
    for (data in presenter.client.myUserDataChannel) {
        Timber.e("User Data 打印撤回: client.myUserDataChannel")
        presenter.isSeeFilePermission()
    }
}
