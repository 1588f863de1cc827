/*
 * A Divider.IgnoreDelegate whose isIgnore answers false for every position.
 */
package chat.rocket.android.repeat.ui

import chat.rocket.android.chatrooms.widet.Divider

internal object NoIgnoreDelegate : Divider.IgnoreDelegate {
    override fun isIgnore(position: Int): Boolean {
        return false
    }

}
