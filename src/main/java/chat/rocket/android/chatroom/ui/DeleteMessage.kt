/*
 * Asks chatRoomFragment's presenter to delete one message of a room, only while this fragment has
 * an activity, view and context.
 */
package chat.rocket.android.chatroom.ui

import androidx.fragment.app.Fragment

fun Fragment.deleteMessage(
    chatRoomFragment: ChatRoomFragment,
    roomId: String,
    messageId: String
) {
    activity?.let { activity ->
        view?.let {
            context?.let { context ->
                chatRoomFragment.presenter.deleteMessage(roomId, messageId)
            }
        }
    }
}
