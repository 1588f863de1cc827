/*
 * Editor action listener for the message composer that never consumes an action.
 */
package chat.rocket.android.chatroom.ui

import android.view.KeyEvent
import android.widget.TextView

internal object SetupMessageComposerEditorActionListener : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, keyboardEnter: Int, event: KeyEvent?): Boolean {
        // Returning false leaves every editor action to the widget's default handling.
        return false
    }
}
