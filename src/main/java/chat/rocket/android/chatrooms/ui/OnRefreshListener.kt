/*
 * Handles a swipe-to-refresh by marking the fragment as refreshing and asking the view model for
 * status with a listener that stops the spinner. It then redraws the adapter.
 */
package chat.rocket.android.chatrooms.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class OnRefreshListener(val fragment: ChatRoomsFragment) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        fragment.isRefresh = true
        fragment.viewModel.getStatus(OnRefreshCompleteListener(this))
            .observe(fragment.viewLifecycleOwner, OnRefreshStateObserver)
        //adapter 更新
        fragment.adapter?.run {
            notifyDataSetChanged();
        }

    }

}
