/*
 * Stops the room list's swipe-to-refresh spinner when the view model reports that a request is
 * complete. The callback can arrive on any thread, so it either clears isRefreshing directly on
 * the main thread or posts the same work to the main dispatcher.
 */
package chat.rocket.android.chatrooms.ui

import android.os.Looper

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import chat.rocket.android.R
import chat.rocket.android.chatrooms.viewmodel.ChatRoomsViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class OnRefreshCompleteListener(val listener: OnRefreshListener) :
        ChatRoomsViewModel.RequestCompleteListener {
    override fun complete() {
        val fragment = listener.fragment
        if (fragment.activity == null)
            return
        if (fragment.view == null)
            return
        if (fragment.context == null)
            return


        // Views may only be changed on the main thread, and comparing the loopers shows whether
        // this call is already on it.
        if (Looper.getMainLooper() === Looper.myLooper()) {
            val activity = fragment.activity!!
            val swipe_refresh = fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
            swipe_refresh?.isRefreshing = false
        } else {
            // If not running in main thread
            GlobalScope.launch(Dispatchers.Main) {
                // The checks run again because the fragment can lose its view between posting the
                // coroutine and running it.
                if (fragment.activity == null)
                    return@launch
                if (fragment.view == null)
                    return@launch
                if (fragment.context == null)
                    return@launch
                val activity = fragment.activity!!
                val swipe_refresh = fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
                swipe_refresh?.isRefreshing = false
            }
        }
    }
}
