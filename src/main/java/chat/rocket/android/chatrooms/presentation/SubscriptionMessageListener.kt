/*
 * Callback taking a Boolean and a String that ignores both and only logs one error-level line.
 */
package chat.rocket.android.chatrooms.presentation

import timber.log.Timber

internal object SubscriptionMessageListener : (Boolean, String) -> Unit {

    override fun invoke(p1: Boolean, p2: String){
        Timber.e("subscribeSubscriptions:::: 收到消息监听:")
    }
}
