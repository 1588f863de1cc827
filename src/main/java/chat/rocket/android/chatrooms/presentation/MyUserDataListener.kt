/*
 * Callback handed to subscribeMyUserData by startMyUserDataSubscription; each call only logs one
 * fixed error-level message.
 */
package chat.rocket.android.chatrooms.presentation

import timber.log.Timber

object MyUserDataListener : (Boolean, String) -> Unit {
    override fun invoke(p1: Boolean, p2: String) {
        Timber.e("subscribeMyUserData:::: 收到消息监听:")
    }
}
