/*
 * Completes a pending scroll once the list comes to rest: if the fragment has flagged a scroll, it
 * smoothly moves the recycler view to the stored position.
 */
package chat.rocket.android.chatrooms.ui

import androidx.recyclerview.widget.RecyclerView

import chat.rocket.android.R

internal class ScrollListener(private val fragment: ChatRoomsFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView,
                                      newState: Int) {


        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (fragment.mShouldScroll) {
                val mRecyclerView = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
                fragment.smoothMoveToPosition(mRecyclerView, fragment.mToPosition)
                // Clearing the position and the flag stops the next idle state from repeating the
                // move.
                fragment.mToPosition = 0
                fragment.mShouldScroll = false
            }
        }
    }
}
