/*
 * Request-complete listener for the spotlight status whose completion callback does nothing.
 */
package chat.rocket.android.chatrooms.ui

import chat.rocket.android.chatrooms.viewmodel.ChatRoomsViewModel

internal class SpotlightStatusListener : ChatRoomsViewModel.RequestCompleteListener {
    override fun complete() {
    }
}
