/*
 * Shows channel and user rows in a list and turns a tap into Selector callbacks. The caller
 * replaces, appends to or clears the rows. Each bind fills in the name, an @username or #name line
 * and a Glide avatar with a fallback icon, and attaches a click handler for that row. Which user
 * callback a tap reaches depends on the flag last given to setSorting.
 */
package chat.rocket.android.directory.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chat.rocket.android.R
import chat.rocket.android.directory.uimodel.DirectoryUiModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * The rows of the directory, channels or users: the name over "@account" or "#channel"; a tap goes
 * to the [selector].
 */
class DirectoryAdapter(private val selector: Selector) : RecyclerView.Adapter<DirectoryAdapter.ViewHolder>() {
    private val dataSet = ArrayList<DirectoryUiModel>()
    /**
     * This stays false until setSorting says otherwise. It only decides between
     * onGlobalUserSelected and onUserSelected.
     */
    private var isSearchForGlobalUsers = false

    /** The rows themselves say whether they are channels or users; the flag picks the user callback. */
    @Suppress("UNUSED_PARAMETER")
    fun setSorting(isSortByChannels: Boolean, isSearchForGlobalUsers: Boolean) {
        this.isSearchForGlobalUsers = isSearchForGlobalUsers
    }

    /** Replaces the rows. */
    fun prependData(data: List<DirectoryUiModel>) {
        dataSet.clear()
        dataSet.addAll(data)
        notifyDataSetChanged()
    }

    fun appendData(data: List<DirectoryUiModel>) {
        // The old size is the position of the first new row: 20 rows plus 10 new ones gives
        // notifyItemRangeInserted(20, 10), so only the new rows animate.
        val start = dataSet.size
        dataSet.addAll(data)
        notifyItemRangeInserted(start, data.size)
    }

    fun clearData() {
        dataSet.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = dataSet.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_recent_contact, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataSet[position]
        holder.name.text = item.name
        holder.detail.text = if (item.isUser) "@" + item.username else "#" + item.name
        Glide.with(holder.itemView).load(item.avatarUri)
            .apply(RequestOptions().error(if (item.isUser) R.mipmap.icon_avatar else R.mipmap.icon_group_avatar))
            .into(holder.avatar)
        // The listener is set on each bind, replacing the one left from the row this holder showed
        // before.
        holder.itemView.setOnClickListener { select(item) }
    }

    private fun select(item: DirectoryUiModel) {
        val username = item.username
        // A channel row reports an empty user name and user id. A user row reports its id twice
        // and then one user callback.
        if (username == null) {
            selector.onChannelSelected(item.id, item.name, "", item.avatarUri, "")
        } else {
            selector.onChannelSelected(item.id, item.name, username, item.avatarUri, item.id)
            if (isSearchForGlobalUsers) selector.onGlobalUserSelected(username, item.name) else selector.onUserSelected(username, item.name)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: ImageView = view.findViewById(R.id.civ_avatar)
        val name: TextView = view.findViewById(R.id.tv_name)
        val detail: TextView = view.findViewById(R.id.tv_position)
    }
}
