/*
 * Shows the socket connection state in the chat room's status label. The label fades in, any
 * pending hide is cancelled, and the text is chosen from the state. Only the connected state
 * schedules a hide, two seconds later, through the fragment's handler.
 */
package chat.rocket.android.chatroom.ui

import android.widget.TextView
import androidx.fragment.app.Fragment
import chat.rocket.android.R
import chat.rocket.android.util.extensions.fadeIn
import chat.rocket.core.internal.realtime.socket.model.State

/**
 * This runs only when the receiver fragment has an activity, a view and a context. The label and
 * strings are still read from chatRoomFragment, so that fragment must also have a view or
 * requireView throws.
 */
fun Fragment.showConnectionStateUi(chatRoomFragment: ChatRoomFragment, state: State) {
    activity?.let {
        view?.let {
            context?.let {
                chatRoomFragment.requireView().findViewById<TextView>(R.id.text_connection_status).fadeIn()
                // Cancelling first stops an older scheduled hide from clearing a newer state that
                // arrives within the two seconds.
                chatRoomFragment.handler.removeCallbacks(chatRoomFragment.dismissConnectionState)
                chatRoomFragment.requireView().findViewById<TextView>(R.id.text_connection_status).text = when (state) {
                    is State.Connected -> {
                        // The 2000 ms delay lets the connected text stay visible briefly before
                        // dismissConnectionState runs.
                        chatRoomFragment.handler.postDelayed(chatRoomFragment.dismissConnectionState, 2000)

                        chatRoomFragment.getString(R.string.status_connected)
                    }
                    is State.Disconnected -> {
                        chatRoomFragment.getString(R.string.status_disconnected)
                    }
                    is State.Connecting -> {
                        chatRoomFragment.getString(R.string.status_connecting)
                    }
                    is State.Authenticating -> {
                        chatRoomFragment.getString(R.string.status_authenticating)
                    }
                    is State.Disconnecting -> {
                        chatRoomFragment.getString(R.string.status_disconnecting)
                    }
                    is State.Waiting -> {
                        // Waiting passes its seconds as the format argument of the waiting string.
                        // Any state not listed leaves the label empty.
                        chatRoomFragment.getString(R.string.status_waiting, state.seconds)
                    }
                    else -> ""
                }
            }
        }
    }
}
