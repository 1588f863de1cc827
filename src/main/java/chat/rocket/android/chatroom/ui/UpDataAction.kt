/*
 * A Boolean callback that ignores any value it receives.
 */
package chat.rocket.android.chatroom.ui

import rx.functions.Action1

object UpDataAction : Action1<Boolean> {
    override fun call(t: Boolean?) {

    }

}
