/*
 * Hides the room list's loading image by setting it to GONE, but only when the fragment has an
 * activity, a view and a context.
 */
package chat.rocket.android.chatrooms.ui

import android.view.View
import android.widget.ImageView

import androidx.fragment.app.Fragment

import chat.rocket.android.R

internal fun ChatRoomsFragment.hideLoadingUi(fragment: Fragment) {
    if (fragment.activity == null)
        return
    if (fragment.view == null)
        return
    if (fragment.context == null)
        return


    val view_loading = requireView().findViewById<ImageView>(R.id.view_loading)
    view_loading.visibility = View.GONE

}
