/*
 * Wires the directory layout's views to a Host. Typing in the search box, switching between
 * channels and users, or reaching the end of the list all go to the host, and the rows it loads
 * come back through show. A reload empties the adapter and resets the scroll listener before
 * asking for the first page, so show always appends to an emptied list. The constructor already
 * triggers one load, so the host must accept calls before the constructor returns.
 */
package chat.rocket.android.directory.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.rocket.android.R
import chat.rocket.android.directory.adapter.DirectoryAdapter
import chat.rocket.android.directory.adapter.Selector
import chat.rocket.android.directory.uimodel.DirectoryUiModel
import chat.rocket.android.helper.EndlessRecyclerViewScrollListener
import chat.rocket.android.main.widet.BarStyle1

/**
 * The directory layout (`fragment_directory`) as DirectoryActivity and DirectoryFragment show it:
 * a search box, the channels/users switch, the group picker row and the list, which asks for more
 * rows near its end. What the user does goes to [host].
 */
internal class DirectoryScreen(root: View, private val host: Host) {

    interface Host {
        /** The list starts again: channels or users whose name contains [query]. */
        fun load(isSortByChannels: Boolean, query: String?)

        fun loadMore()

        fun chooseChannel(roomId: String)

        fun chooseUser(username: String)

        fun chooseSorting(isSortByChannels: Boolean)

        fun pickGroup()
    }

    val bar: BarStyle1 = root.findViewById(R.id.dir_bar)
    private val search: TextView = root.findViewById(R.id.id_user_search)
    private val sortBy: TextView = root.findViewById(R.id.text_sort_by)
    private val loading: ImageView = root.findViewById(R.id.view_loading)
    private val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)
    private val layoutManager = LinearLayoutManager(root.context)
    /**
     * This changes only through setSorting. It starts as true, so the first listing shows
     * channels.
     */
    var isSortByChannels = true
        private set

    private val adapter = DirectoryAdapter(object : Selector {
        override fun onChannelSelected(channelId: String, channelName: String, userName: String, userAvatarUri: String, userId: String) {
            // User rows also arrive here, with a non-empty userName. They are left to
            // onUserSelected, so each tap reaches the host once.
            if (userName.isEmpty()) host.chooseChannel(channelId)
        }

        override fun onUserSelected(username: String, name: String) = host.chooseUser(username)

        override fun onGlobalUserSelected(username: String, name: String) = host.chooseUser(username)
    })

    /**
     * Calls loadMore as scrolling nears the end. The resetState call in reload makes it count
     * pages from the start again.
     */
    private val scrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
        override fun onLoadMore(page: Int, totalItemsCount: Int, recyclerView: RecyclerView) = host.loadMore()
    }

    /**
     * This block runs after the property initializers above, so adapter and scrollListener already
     * exist when they are attached.
     */
    init {
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(scrollListener)
        search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = reload()
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        sortBy.setOnClickListener { host.chooseSorting(isSortByChannels) }
        root.findViewById<View>(R.id.constraint_group).setOnClickListener { host.pickGroup() }
        // The empty listener makes the progress view clickable, so taps on it do not reach the
        // views beneath.
        root.findViewById<View>(R.id.view_progress).setOnClickListener { }
        setSorting(isSortByChannels)
    }

    /** Lists channels or users from the start, with the text in the search box. */
    fun setSorting(isSortByChannels: Boolean) {
        this.isSortByChannels = isSortByChannels
        sortBy.setText(if (isSortByChannels) R.string.msg_channels else R.string.msg_users)
        // The flag is false here, so this screen always reports users through onUserSelected.
        adapter.setSorting(isSortByChannels, false)
        reload()
    }

    fun show(rows: List<DirectoryUiModel>) = adapter.appendData(rows)

    fun showLoading(show: Boolean) {
        if (show) loading.setImageResource(R.drawable.loading)
        loading.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun reload() {
        adapter.clearData()
        scrollListener.resetState()
        // The query is trimmed, so "  ab " searches for "ab" and a box holding only spaces
        // searches with an empty string.
        host.load(isSortByChannels, search.text.toString().trim())
    }
}
