/*
 * Layout change listener for the message list. When the list's bottom edge moves up, it posts a
 * scroll toward the end of the list.
 */
package chat.rocket.android.chatroom.ui

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import chat.rocket.android.R

internal class SetupRecyclerViewLayoutChangeListener(val chatRoomFragment: ChatRoomFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: android.view.View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Only a shrink from the bottom counts. A bottom moving from 1200 to 900 posts the scroll;
        // 900 to 1200 does not.
        if (bottom < oldBottom) {
            chatRoomFragment.requireView().findViewById<RecyclerView>(R.id.recycler_view).post(SetupRecyclerViewScrollRunnable(this@SetupRecyclerViewLayoutChangeListener))
        }
    }
}
