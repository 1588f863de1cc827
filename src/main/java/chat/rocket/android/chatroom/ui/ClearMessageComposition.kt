/*
 * Resets the message composer on chatRoomFragment: clears citation and edit target, optionally
 * empties the input, hides the quote layout and blanks the action text.
 */
package chat.rocket.android.chatroom.ui

import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import chat.rocket.android.R
import chat.rocket.android.emoji.ComposerEditText
import chat.rocket.android.util.extensions.setTextContent

fun Fragment.clearMessageComposition(
    chatRoomFragment: ChatRoomFragment,
    deleteMessage: Boolean
) {
    // Runs only while this fragment has an activity, view and context; requireView on
    // chatRoomFragment still throws if that fragment has no view.
    activity?.let { activity ->
        view?.let {
            context?.let { context ->
                chatRoomFragment.citation = null
                chatRoomFragment.editingMessageId = null
                if (deleteMessage) {
                    chatRoomFragment.requireView().findViewById<ComposerEditText>(R.id.text_message)
                        .setTextContent("")
                }
                chatRoomFragment.requireView().findViewById<View>(R.id.layout_message_quote).visibility =
                    View.GONE
                chatRoomFragment.requireView().findViewById<TextView>(R.id.text_view_action_text).text =
                    ""
            }
        }
    }
}
