/*
 * Switches the chat room into the joined state: it shows the message input container, hides the
 * join button and marks the fragment as subscribed. These steps run only while the fragment has an
 * activity, a view and a context.
 */
package chat.rocket.android.chatroom.ui

import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import chat.rocket.android.R

internal fun ChatRoomFragment.onJoinedUi() {
    activity?.run {
        view?.run {
            this@onJoinedUi.context?.run {
                val inputContainer = requireView().findViewById<ConstraintLayout>(R.id.input_container)
                inputContainer.visibility = View.VISIBLE
                val joinButton = requireView().findViewById<Button>(R.id.button_join_chat)
                joinButton.visibility = View.GONE
                isSubscribed = true
            }
        }
    }
}
