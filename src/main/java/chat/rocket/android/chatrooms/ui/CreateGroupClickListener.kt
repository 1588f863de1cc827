/*
 * Handles a tap on the popup's create-group row: it asks the fragment's presenter to open group
 * creation, then dismisses the popup stored on the fragment, if there is one.
 */
package chat.rocket.android.chatrooms.ui

import android.view.View

import chat.rocket.android.chatrooms.adapter.CommonPopupWindow
import chat.rocket.android.directory.util.OnSingleClickListener

internal class CreateGroupClickListener(private val listener: PopupClickListener) : OnSingleClickListener() {

    override fun onClicked(v: View?) {
        listener.fragment.presenter.toCreateGroup()
        val popupWindow: CommonPopupWindow? = listener.fragment.popupWindow
        popupWindow?.dismiss()

    }
}
