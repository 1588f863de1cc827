/*
 * An endless-scroll listener for the repeat list. Each load-more callback asks the fragment's
 * presenter to load directory channels again. The page number and item count are ignored, so the
 * presenter alone decides what comes next.
 */
package chat.rocket.android.repeat.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.rocket.android.helper.EndlessRecyclerViewScrollListener

class ChannelsScrollListener(layManager: LinearLayoutManager,var repeatFragment: RepeatFragment) :
    EndlessRecyclerViewScrollListener(layManager) {

    override fun onLoadMore(page: Int, totalItemsCount: Int, recyclerView: RecyclerView) {
        repeatFragment.presenter.loadAllDirectoryChannels()
    }
}
