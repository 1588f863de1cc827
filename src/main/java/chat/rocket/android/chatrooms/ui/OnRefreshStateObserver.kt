/*
 * Observes the socket State during a refresh and ignores every change.
 */
package chat.rocket.android.chatrooms.ui

import androidx.lifecycle.Observer

import chat.rocket.core.internal.realtime.socket.model.State

internal object OnRefreshStateObserver : Observer<State> {
    override fun onChanged(t: State?) {
    }
}
