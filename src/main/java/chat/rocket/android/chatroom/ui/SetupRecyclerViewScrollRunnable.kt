/*
 * Scrolls the message list down by 300000 pixels and does nothing when the adapter has no items.
 * RecyclerView stops at its end, so this reaches the last item unless the content is taller still.
 */
package chat.rocket.android.chatroom.ui

import androidx.recyclerview.widget.RecyclerView

import chat.rocket.android.R

internal class SetupRecyclerViewScrollRunnable(private val listener: SetupRecyclerViewLayoutChangeListener) : Runnable {
        override fun run() {
            if (listener.chatRoomFragment.chatRoomAdapter.itemCount > 0) {
                listener.chatRoomFragment.requireView().findViewById<RecyclerView>(R.id.recycler_view).scrollBy(
                        0, 300000
                )
            }
        }

    }
