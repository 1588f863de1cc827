/*
 * Hides the loading image on chatRoomFragment's view, only while this fragment has an activity,
 * view and context.
 */
package chat.rocket.android.chatroom.ui

import android.view.View
import android.widget.ImageView

import androidx.fragment.app.Fragment

import chat.rocket.android.R

fun Fragment.hideLoading(chatRoomFragment: ChatRoomFragment) {
    activity?.let { activity ->
        view?.let {
            context?.let { context ->
                chatRoomFragment.requireView().findViewById<ImageView>(R.id.view_loading).visibility=View.GONE
            }
        }
    }
}
