/*
 * Focus change listener for the composer that does nothing on any change.
 */
package chat.rocket.android.chatroom.ui

import android.view.View

internal object SetupMessageComposerFocusChangeListener : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
    }
}
