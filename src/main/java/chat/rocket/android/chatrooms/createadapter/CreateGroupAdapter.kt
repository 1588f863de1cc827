/*
 * Lays out a group member grid in which ordinary entries are member cells and trailing entries act
 * as add and remove buttons. getItemViewType maps each position of dataSet to one of three view
 * types, and onCreateViewHolder inflates the matching layout. onBindViewHolder then dispatches by
 * holder class to a bind helper. Taps are forwarded to the CreateGroupSelector: a member cell
 * calls onGroupSelected, the add button calls onboomSelected and the remove button calls
 * onjianSelected.
 */
package chat.rocket.android.chatrooms.createadapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import chat.rocket.android.R
import chat.rocket.android.chatrooms.bean.GroupMemberListBean
import chat.rocket.android.chatrooms.widet.CircleImageView
import chat.rocket.android.util.extensions.inflate

/**
 * Remove-button type. Only the last position can get it, and only when that item has a non-empty
 * change.
 */
private const val VIEW_TYPE_CREATEJIAN_BOOM = 2


/**
 * Add-button type, given to the second-to-last item when it has a change, or otherwise to the last
 * item.
 */
private const val VIEW_TYPE_CREATE_BOOM = 1

private const val VIEW_TYPE_CREATE_ROOM = 0

class CreateGroupAdapter(val selector: CreateGroupSelector) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var dataSet: List<GroupMemberListBean.ResultBean> = emptyList()

    /**
     * getItemViewType returns only the three constants above, so the else branch is reached only
     * by a foreign view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder

        when (viewType) {
            VIEW_TYPE_CREATE_ROOM -> {
                holder = CreateGroupViewHolder(parent.inflate(R.layout.activity_create_groupitem))
            }

            VIEW_TYPE_CREATE_BOOM -> {
                holder = CreateBoomViewHolder(parent.inflate(R.layout.activity_create_itemboom))
            }
            VIEW_TYPE_CREATEJIAN_BOOM -> {
                holder = CreateJianBoomViewHolder(parent.inflate(R.layout.activity_create_jianboom))
            }
            else -> {
                throw IllegalStateException("viewType must be either VIEW_TYPE_CREATEROOM ")
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CreateGroupViewHolder) {
            bindCreateRoomViewHolder(holder, position)
        } else if (holder is CreateBoomViewHolder) {
            bindCreateBoomViewHolder(holder, position)
        } else if (holder is CreateJianBoomViewHolder) {
            bindCreateJianBoomViewHolder(holder, position)
        } else {
            throw IllegalStateException("Unable to bind ViewHolder. ViewHolder must be either DirectoryChannelViewHolder, DirectoryUsersViewHolder or DirectoryGlobalUsersViewHolder")
        }
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    // With a change marker the last two items are the add and remove buttons, otherwise only the last is the add button
    override fun getItemViewType(position: Int): Int {


        // The change test is made on the item at this same position, so each trailing item decides
        // its own type. With 5 items, position 3 becomes the add button only if item 3 has a
        // non-empty change. Position 4 becomes the remove button if item 4 has one, and the add
        // button if it does not. Every earlier position is a member cell.
        return if (dataSet[position].change != null && "" != dataSet[position].change) {
            if (position == dataSet.size - 2) {
                VIEW_TYPE_CREATE_BOOM
            } else if (position == dataSet.size - 1) {
                VIEW_TYPE_CREATEJIAN_BOOM
            } else {
                VIEW_TYPE_CREATE_ROOM
            }
        } else {
            if (position == dataSet.size - 1) {
                VIEW_TYPE_CREATE_BOOM
            } else {
                VIEW_TYPE_CREATE_ROOM
            }
        }

    }


    private fun bindCreateRoomViewHolder(holder: CreateGroupViewHolder, position: Int) {
        val model = dataSet[position]
        holder.bind(model)
        // Taps on entries whose id is null are ignored. For the others, the third argument passed
        // to the selector is always false here.
        holder.itemView.setOnClickListener {

            if (model.id != null) {
                selector.onGroupSelected(dataSet[position], position, false)
            }

        }
    }

    private fun bindCreateBoomViewHolder(holder: CreateBoomViewHolder, position: Int) {
        holder.bind(dataSet[position])
        // This is set after holder.bind, so it replaces the empty listener that bind placed on
        // group_add.
        holder.itemView.findViewById<CircleImageView>(R.id.group_add).setOnClickListener {
            selector.onboomSelected()
        }
    }

    private fun bindCreateJianBoomViewHolder(holder: CreateJianBoomViewHolder, position: Int) {
        holder.bind(dataSet[position])
        // Like the add button, this replaces the listener set inside bind, here on group_jian.
        holder.itemView.findViewById<CircleImageView>(R.id.group_jian).setOnClickListener {

            selector.onjianSelected()
        }

    }

    fun clearData() {
        dataSet = emptyList()
        // notifyDataSetChanged is used because the number of removed items is not tracked
        // separately.
        notifyDataSetChanged()
    }

    fun prependData(dataSet: List<GroupMemberListBean.ResultBean>) {
        this.dataSet = dataSet
        notifyItemRangeInserted(0, dataSet.size)
    }

    fun appendData(dataSet: List<GroupMemberListBean.ResultBean>) {
        // The insert is reported from the old size: appending 2 items to 3 reports 2 inserted at
        // position 3.
        val start = this.dataSet.size
        this.dataSet += dataSet
        notifyItemRangeInserted(start, dataSet.size)
    }


}
