/*
 * Supplies a RequestCompleteListener whose complete callback does nothing.
 */
package chat.rocket.android.chatrooms.ui

import chat.rocket.android.chatrooms.viewmodel.ChatRoomsViewModel

class SubscribeUiCompleteListener : ChatRoomsViewModel.RequestCompleteListener {
    override fun complete() {
    }
}
