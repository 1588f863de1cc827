/*
 * Callback given to subscribeRooms that ignores its Boolean and String and only logs an
 * error-level line.
 */
package chat.rocket.android.chatrooms.presentation

import timber.log.Timber

internal object RoomMessageListener : (Boolean, String) -> Unit {

    override fun invoke(p1: Boolean, p2: String) {
        Timber.e("subscribeRooms:::: 收到消息监听:")
    }
}
