/*
 * Shows a success toast for a finished forward and then closes the forwarding screen. Both steps
 * run only while the fragment is attached.
 */
package chat.rocket.android.repeat.ui

import androidx.fragment.app.Fragment
import chat.rocket.android.R
import chat.rocket.android.util.extensions.showTickToast

fun RepeatFragment.repeatFileSuccessUi (uiFragment: Fragment) {
    if (uiFragment.activity != null &&uiFragment.view != null && uiFragment.context != null) {
        (uiFragment.requireActivity()).apply {
            requireContext().showTickToast(this@repeatFileSuccessUi.getString(R.string.toast_forward_success))
            // `activity` here is the fragment's host activity, so finishing it ends the whole
            // forward flow.
            activity?.finish()
        }
    }
}
