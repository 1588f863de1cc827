/*
 * An endless-scroll listener tied to a RepeatFragment. When the base helper asks for more rows, it
 * has the fragment's presenter load directory channels again. The page and item count it receives,
 * and its dataSet, are not passed along.
 */
package chat.rocket.android.repeat.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.rocket.android.helper.EndlessRecyclerViewScrollListener

class ChannelsDataScrollListener(layManager: LinearLayoutManager,var repeatFragment: RepeatFragment,var dataSet:List<Any>) :
    EndlessRecyclerViewScrollListener(layManager) {

    override fun onLoadMore(page: Int, totalItemsCount: Int, recyclerView: RecyclerView) {
        repeatFragment.presenter.loadAllDirectoryChannels()
    }
}
