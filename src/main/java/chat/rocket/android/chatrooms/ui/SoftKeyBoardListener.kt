/*
 * Keyboard show and hide listener whose two callbacks both ignore the reported height.
 */
package chat.rocket.android.chatrooms.ui

import chat.rocket.android.chatrooms.util.SoftKeyBoardHelper

internal class SoftKeyBoardListener :  SoftKeyBoardHelper.OnSoftKeyBoardChangeListener{
    override fun keyBoardShow(height: Int) {

    }

    override fun keyboardHide(height: Int) {
    }
}
