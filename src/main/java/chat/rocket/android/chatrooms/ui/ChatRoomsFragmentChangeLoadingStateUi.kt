/*
 * Ties the room list's loading spinner and its empty and error messages to the view model's
 * loading state, then asks the presenter to refresh the rooms' messages.
 */
package chat.rocket.android.chatrooms.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import chat.rocket.android.chatrooms.viewmodel.LoadingState

internal fun ChatRoomsFragment.changeLoadingStateUi(fragment: Fragment) {
    // Returns early unless the given fragment has an activity, a view and a context, so nothing is
    // observed or refreshed while it is detached.
    if (fragment.activity == null)
        return
    if (fragment.view == null)
        return
    if (fragment.context == null)
        return
    val activity = fragment.activity!!

    viewModel.getLoadingState().observe(viewLifecycleOwner, Observer { state ->
        when (state) {
            is LoadingState.Loading -> {
                // The spinner shows only while no rooms are counted yet; a Loading state with a
                // nonzero count leaves the current list alone.
                if (state.count == 0L) {
                    showLoading()
                }
            }
            is LoadingState.Loaded -> {
                hideLoading()
                if (state.count == 0L) {
                    showNoChatRoomsToDisplay()
                }
            }
            is LoadingState.Error -> {
                hideLoading()
                showGenericErrorMessage()
            }
            else -> {}
        }
    })

    presenter.refreshRoomsMessages()
}
