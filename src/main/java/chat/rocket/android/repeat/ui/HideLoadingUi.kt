/*
 * Hides the loading image once the fragment is attached. GONE also removes it from layout, so it
 * takes no space.
 */
package chat.rocket.android.repeat.ui

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import chat.rocket.android.R

fun RepeatFragment.hideLoadingUi (uiFragment: Fragment) {
    if (uiFragment.activity != null &&uiFragment.view != null && uiFragment.context != null) {
        (uiFragment.requireActivity()).apply {

            val textTips = uiFragment.view!!.findViewById<ImageView>(R.id.view_loading)
            textTips.visibility = View.GONE
        }
    }
}
