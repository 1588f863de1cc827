/*
 * Adds a batch of directory results to repeatFragment's adapter inside the given fragment's ui
 * block. The first batch into an empty adapter is prepended. For a batch of 60 or more, the
 * recycler's scroll listeners are replaced with one that requests more users. Later batches are
 * appended.
 */
package chat.rocket.android.repeat.ui

import chat.rocket.android.directory.uimodel.DirectoryUiModel
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import chat.rocket.android.R
import chat.rocket.android.helper.EndlessRecyclerViewScrollListener
import chat.rocket.android.util.extensions.ui

class ShowUsersUpdate(private val fragment: Fragment, private val repeatFragment: RepeatFragment, private val dataSet: List<DirectoryUiModel>) {
    fun show() = fragment.ui {
        repeatFragment.run {
            if (directoryAdapter.itemCount == 0) {
                directoryAdapter.prependData(dataSet)

                // only add a scroll listener if the result set is full
                // otherwise we know we got all users and don't need to bother trying
                if (dataSet.size >= 60) {
                    // Old listeners are cleared only in this branch. So a first batch under 60
                    // leaves any earlier load-more listener attached, unlike showUsers in the
                    // fragment, which clears them for every first batch.
                    requireView().findViewById<RecyclerView>(R.id.recycler_view).clearOnScrollListeners()
                    requireView().findViewById<RecyclerView>(R.id.recycler_view).addOnScrollListener(object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
                        override fun onLoadMore(page: Int, totalItemsCount: Int, recyclerView: RecyclerView) {
                            presenter.loadAllDirectoryUsers(isSearchForGlobalUsers)
                        }
                    })
                }
            } else {
                directoryAdapter.appendData(dataSet)
            }
        }
    }
}
