/*
 * Shows a toast for a string resource, calling showToast with repeatFragment as receiver inside
 * the given fragment's ui block.
 */
package chat.rocket.android.repeat.ui

import androidx.fragment.app.Fragment

import chat.rocket.android.util.extensions.showToast
import chat.rocket.android.util.extensions.ui

class ShowMessageResourceToast(private val fragment: Fragment, private val repeatFragment: RepeatFragment, private val resId: Int) {
    fun show() = fragment.ui {
        repeatFragment.run {
            showToast(resId)
        }
    }
}
