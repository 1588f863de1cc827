/*
 * A click listener whose onClick is empty, so views given it react to taps with no action.
 */
package chat.rocket.android.repeat.ui

import android.view.View

internal object SetupListenersClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
