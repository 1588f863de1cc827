/*
 * Puts the chat room composer into edit mode for an existing message. The action bar shows the
 * editing title, a colon and the message text. The input is filled with the text, the message id
 * is stored on the fragment, and the quote bar and soft keyboard are shown.
 */
package chat.rocket.android.chatroom.ui

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import chat.rocket.android.R
import chat.rocket.android.emoji.ComposerEditText
import chat.rocket.android.helper.KeyboardHelper
import chat.rocket.android.util.extensions.setTextContent

fun Fragment.showEditingActionUi(
        chatRoomFragment: ChatRoomFragment,
        text: String,
        messageId: String
) {
    // Nothing happens unless the receiver fragment has an activity, a view and a context.
    activity?.let {
        view?.let {
            context?.let {
                chatRoomFragment.requireView().findViewById<TextView>(R.id.text_view_action_text).text = SpannableStringBuilder.valueOf(
                        "${chatRoomFragment.getString(R.string.action_title_editing)}:$text"
                )
                chatRoomFragment.requireView().findViewById<ComposerEditText>(R.id.text_message).setTextContent(text)
                // The id is kept on the fragment, so it stays set after this call returns.
                chatRoomFragment.editingMessageId = messageId
                chatRoomFragment.requireView().findViewById<View>(R.id.layout_message_quote).visibility = View.VISIBLE
                KeyboardHelper.showSoftKeyboard(chatRoomFragment.requireView().findViewById<ComposerEditText>(R.id.text_message))
            }
        }
    }
}
