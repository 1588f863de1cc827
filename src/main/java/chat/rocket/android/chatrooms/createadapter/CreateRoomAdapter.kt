/*
 * Shows a selectable list of GroupList rows and reports every check toggle to a Selector.
 * CreateRoomViewHolder draws each row, then bindCreateRoomViewHolder adds the locked state and the
 * click handlers. The checked state lives in each item's bool field, not in the view, so a
 * recycled row redraws it in bind. The list is filled by prependData or appendData and emptied by
 * clearData.
 */
package chat.rocket.android.chatrooms.createadapter

import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import chat.rocket.android.R
import chat.rocket.android.chatrooms.bean.GroupList
import chat.rocket.android.util.extensions.inflate

class CreateRoomAdapter(private val selector: Selector) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var dataSet: List<GroupList> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_CREATEROOM -> CreateRoomViewHolder(parent.inflate(R.layout.activity_create_roomitem))
            else -> throw IllegalStateException("viewType must be either VIEW_TYPE_CREATEROOM ")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CreateRoomViewHolder -> bindCreateRoomViewHolder(holder, position)
            else -> throw IllegalStateException("Unable to bind ViewHolder. ViewHolder must be either DirectoryChannelViewHolder, DirectoryUsersViewHolder or DirectoryGlobalUsersViewHolder")
        }
    }

    override fun getItemCount(): Int = dataSet.size

    private fun bindCreateRoomViewHolder(holder: CreateRoomViewHolder, position: Int) {
        val groupList: GroupList = dataSet.get(position)
        holder.bind(groupList)
        // Items whose status_ is exactly true show as already chosen and locked: the row and the
        // icon are disabled so taps cannot untick them, and bool is forced to true. A null or
        // false status_ leaves the row as bound.
        if (groupList.status_ == true) {
            holder.itemView.isEnabled = false
            holder.itemView.findViewById<ImageView>(R.id.iv_select).isEnabled = false
            holder.itemView.findViewById<ImageView>(R.id.iv_select)
                    .setImageResource(R.mipmap.gougou_xuan)
            groupList.bool = true
        }
        // Toggles bool and the icon, then reports the new state. For example, an unchecked item
        // tapped at position 3 becomes checked and yields onChannelSelected(item, 3, true). Items
        // with a null _id neither toggle nor report, and the position is the one captured at bind
        // time.
        holder.itemView.setOnClickListener {
            if (groupList._id != null) {
                if (!groupList.bool
                ) {
                    holder.itemView.findViewById<ImageView>(R.id.iv_select)
                            .setImageResource(R.mipmap.gougou_xuan)
                    groupList.bool = true
                } else {
                    holder.itemView.findViewById<ImageView>(R.id.iv_select)
                            .setImageResource(R.mipmap.gougou_icon)
                    groupList.bool = false
                }
            }
            if (groupList._id != null) {
                selector.onChannelSelected(
                        dataSet[position],
                        position,
                        groupList.bool
                )
            }
        }
        // Same toggle as the row, set on the icon itself so it replaces the empty listener that
        // CreateRoomViewHolder.bind leaves there.
        holder.itemView.findViewById<ImageView>(R.id.iv_select).setOnClickListener {
            if (groupList._id != null) {
                if (!groupList.bool
                ) {
                    holder.itemView.findViewById<ImageView>(R.id.iv_select)
                            .setImageResource(R.mipmap.gougou_xuan)
                    groupList.bool = true
                } else {
                    holder.itemView.findViewById<ImageView>(R.id.iv_select)
                            .setImageResource(R.mipmap.gougou_icon)
                    groupList.bool = false
                }
            }
            if (groupList._id != null) {
                selector.onChannelSelected(
                        dataSet[position],
                        position,
                        groupList.bool
                )
            }
        }
    }

    fun clearData() {
        dataSet = emptyList()
        notifyDataSetChanged()
    }

    fun prependData(dataSet: List<GroupList>) {
        this.dataSet = dataSet
        notifyItemRangeInserted(0, dataSet.size)
    }

    fun appendData(dataSet: List<GroupList>) {
        // Read before the concatenation so the insert range starts at the old end: 10 existing
        // items plus 5 new ones notifies positions 10 to 14.
        val currentCount = itemCount
        this.dataSet += dataSet
        notifyItemRangeInserted(currentCount, dataSet.size)
    }
}

/**
 * Zero matches RecyclerView's default getItemViewType, so every row takes the only non-throwing
 * branch in onCreateViewHolder.
 */
private const val VIEW_TYPE_CREATEROOM = 0
