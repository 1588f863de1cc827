/*
 * Feeds a batch of directory rows into the repeat list. An empty adapter treats the batch as the
 * first page and prepends it. A large first page also gets a ChannelsScrollListener for paging.
 * Any later batch is appended.
 */
package chat.rocket.android.repeat.ui

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import chat.rocket.android.R
import chat.rocket.android.directory.uimodel.DirectoryUiModel

fun RepeatFragment.showChannelsUi (uiFragment: Fragment, dataSet: List<DirectoryUiModel>) {
    if (uiFragment.activity != null &&uiFragment.view != null && uiFragment.context != null) {
        (uiFragment.requireActivity()).apply {

            // For example, a first batch of 60 rows is prepended and enables paging, while 59 rows
            // are prepended with no scroll listener.
            if (directoryAdapter.itemCount == 0) {
                directoryAdapter.prependData(dataSet)
                // Paging on scroll is only set up when the first batch has at least 60 items.
                if (dataSet.size >= 60) {
                    view!!.findViewById<RecyclerView>(R.id.recycler_view).addOnScrollListener(
                        ChannelsScrollListener(this@showChannelsUi.linearLayoutManager,this@showChannelsUi)

                    )


                }
            } else {
                // Every batch after the first, even an empty one, goes to the end of the list.
                directoryAdapter.appendData(dataSet)
            }
        }
    }
}
