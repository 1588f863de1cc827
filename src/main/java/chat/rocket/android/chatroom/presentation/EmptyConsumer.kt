/*
 * A Consumer that ignores every value, for subscriptions whose output needs no handling.
 */
package chat.rocket.android.chatroom.presentation

import io.reactivex.functions.Consumer

object EmptyConsumer: Consumer<Any> {
    override fun accept(t: Any?) {

    }
}
