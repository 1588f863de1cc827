/*
 * Shows a list of image address strings in a RecyclerView, each in an AdminImageViewHolder
 * inflated from item_admin_head_img. getItemViewType is not overridden, so every item gets type 0;
 * any other type throws. Callers manage the list in dataSet with prependData, appendData and
 * clearData, each followed by a RecyclerView change notification.
 */
package chat.rocket.android.chatrooms.createadapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import chat.rocket.android.R
import chat.rocket.android.util.extensions.inflate

private const val VIEW_TYPE_CREATEROOM = 0

class AdminImageAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var dataSet: List<String> = emptyList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_CREATEROOM) {
            AdminImageViewHolder(parent.inflate(R.layout.item_admin_head_img))
        } else {
            throw IllegalStateException("viewType must be either VIEW_TYPE_CREATEROOM ")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AdminImageViewHolder) {
            bindAdminImageViewHolder(holder, position)
        } else {
            throw IllegalStateException("Unable to bind ViewHolder. ViewHolder must be either DirectoryChannelViewHolder, DirectoryUsersViewHolder or DirectoryGlobalUsersViewHolder")
        }
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    private fun bindAdminImageViewHolder(holder: AdminImageViewHolder, position: Int) {
        holder.bind(dataSet[position])
        holder.itemView.setOnClickListener {


        }
    }

    fun clearData() {
        dataSet = emptyList()
        notifyDataSetChanged()
    }

    fun prependData(dataSet: List<String>) {
        this.dataSet = dataSet
        notifyItemRangeInserted(0, dataSet.size)
    }

    /**
     * The notification starts at the old size: with 3 items and 2 appended, it reports 2 inserted
     * at position 3.
     */
    fun appendData(dataSet: List<String>) {
        val start = this.dataSet.size
        // += on a read-only List builds a new list, so the list the caller passed is neither kept
        // nor changed.
        this.dataSet += dataSet
        notifyItemRangeInserted(start, dataSet.size)
    }


}
