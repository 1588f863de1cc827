/*
 * Puts the composer into reply mode: keeps the reply markdown as the citation, shows the author
 * and quoted text above the input, and opens the keyboard.
 */
package chat.rocket.android.chatroom.ui

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import chat.rocket.android.R
import chat.rocket.android.emoji.ComposerEditText
import com.lxj.xpopup.util.KeyboardUtils

fun ChatRoomFragment.showReplyingActionUi(
    replyMarkdown: String,
    username: String,
    quotedMessage: String
) {
    // Runs only while the fragment has an activity, view and context, since the view lookups below
    // need an attached view.
    if (activity != null && view != null && context != null) {
        activity!!
        setCitation(replyMarkdown)

        val textViewActionText = view!!.findViewById<TextView>(R.id.text_view_action_text)
        // Shown as "username:quotedMessage" with no space after the colon.
        textViewActionText.text = SpannableStringBuilder.valueOf(username + ":" + quotedMessage)
        val layoutMessageQuote = view!!.findViewById<View>(R.id.layout_message_quote)
        layoutMessageQuote.visibility = View.VISIBLE
        KeyboardUtils.showSoftInput(view!!.findViewById<ComposerEditText>(R.id.text_message))
    }
}
