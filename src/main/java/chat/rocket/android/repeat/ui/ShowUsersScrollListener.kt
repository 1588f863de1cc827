/*
 * Endless-scroll listener on a linear layout manager. Each onLoadMore asks repeatFragment's
 * presenter for more directory users and reads the fragment's isSearchForGlobalUsers flag at that
 * moment, not when the listener was built.
 */
package chat.rocket.android.repeat.ui

import chat.rocket.android.directory.uimodel.DirectoryUiModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import chat.rocket.android.helper.EndlessRecyclerViewScrollListener

class ShowUsersScrollListener(manager: LinearLayoutManager?, private val repeatFragment: RepeatFragment, private val dataSet: List<DirectoryUiModel>): EndlessRecyclerViewScrollListener(manager) {
    override fun onLoadMore(page: Int, totalItemsCount: Int, recyclerView: RecyclerView) {
        repeatFragment.presenter.loadAllDirectoryUsers(repeatFragment.isSearchForGlobalUsers)
    }
}
