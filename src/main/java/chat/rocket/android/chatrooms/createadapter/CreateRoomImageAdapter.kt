/*
 * Shows a list of image strings as circular thumbnails loaded by CreateRoomImageViewHolder. The
 * list is swapped as a whole by clearData, prependData and appendData, and each is followed by the
 * matching RecyclerView notification. Rows carry no selection state.
 */
package chat.rocket.android.chatrooms.createadapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import chat.rocket.android.R
import chat.rocket.android.util.extensions.inflate

class CreateRoomImageAdapter(private val selector: CreateRoomImageSelector) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var dataSet: List<String> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_CREATEROOM -> CreateRoomImageViewHolder(parent.inflate(R.layout.activity_createroom_img))
            else -> throw IllegalStateException("viewType must be either VIEW_TYPE_CREATEROOM ")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CreateRoomImageViewHolder -> bindCreateRoomImageViewHolder(holder, position)
            else -> throw IllegalStateException("Unable to bind ViewHolder. ViewHolder must be either DirectoryChannelViewHolder, DirectoryUsersViewHolder or DirectoryGlobalUsersViewHolder")
        }
    }

    override fun getItemCount(): Int = dataSet.size

    private fun bindCreateRoomImageViewHolder(holder: CreateRoomImageViewHolder, position: Int) {
        // Each string goes straight to Glide's load call in the view holder.
        val groupList = dataSet[position]
        holder.bind(groupList)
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

    fun appendData(dataSet: List<String>) {
        // Captured before the list grows so the inserted range begins at the previous size. The +=
        // builds a new list because dataSet is a read-only List.
        val currentCount = itemCount
        this.dataSet += dataSet
        notifyItemRangeInserted(currentCount, dataSet.size)
    }
}

/**
 * Matches RecyclerView's default view type of zero, so onCreateViewHolder never reaches its
 * throwing branch.
 */
private const val VIEW_TYPE_CREATEROOM = 0
