/*
 * Shows group members as a checkable list for choosing admins, with one row layout per member.
 * Rows come from prependData or appendData. A tap on a row or on its select icon flips the
 * member's isChecked flag, swaps the icon and reports the new state to the selector. adminSum is
 * read at each tap to refuse new checks at the limit, and only setAdminSum changes it; the adapter
 * never updates it itself.
 */
package chat.rocket.android.chatrooms.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import chat.rocket.android.R
import chat.rocket.android.chatrooms.bean.GroupMemberListBean
import chat.rocket.android.chatrooms.createadapter.AdminAdddeleViewHolder
import chat.rocket.android.util.extensions.inflate
import chat.rocket.android.util.extensions.showToast

private const val VIEW_TYPE_ADD_ADMIN = 0

class AddAdminAdapter(
    private val selector: AddAdminSelector
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Items are held by reference, so isChecked changes made here are seen by any other holder of
     * the same objects.
     */
    private var dataSet: List<GroupMemberListBean.ResultBean> = ArrayList()
    private var adminSum = 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            // getItemViewType is not overridden, so every row has type 0 and the else branch is
            // not reached.
            VIEW_TYPE_ADD_ADMIN -> AdminAdddeleViewHolder(
                parent.inflate(
                    R.layout.item_add_group_admin
                )
            )
            else -> throw IllegalStateException("viewType must be either VIEW_TYPE_CREATEROOM ")
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (holder is AdminAdddeleViewHolder) {
            bindAdminAdddeleViewHolder(holder, position)
        } else {
            throw IllegalStateException("Unable to bind ViewHolder. ViewHolder must be either AdminAdddeleViewHolder")
        }
    }

    override fun getItemCount() = dataSet.size

    private fun bindAdminAdddeleViewHolder(
        holder: AdminAdddeleViewHolder,
        position: Int
    ) {
        val item = dataSet[position]
        holder.bind(item)
        // The select icon gets the same handler below. Because it has its own listener, taps on
        // the icon go there and not to this row listener.
        holder.itemView.setOnClickListener {
            item.isChecked = if (!item.isChecked) {
                // Only checking is limited. When adminSum equals 10, a toast about the admin limit
                // is shown, and the return leaves isChecked, the icon and the selector untouched.
                // Unchecking always passes.
                if (adminSum == 10) {
                    holder.itemView.context.showToast("管理员数量已达上线")
                    return@setOnClickListener
                }
                holder.itemView.findViewById<ImageView>(R.id.iv_select).setImageResource(R.mipmap.gougou_xuan)
                true
            } else {
                holder.itemView.findViewById<ImageView>(R.id.iv_select).setImageResource(R.mipmap.gougou_icon)
                false
            }
            // Gets the flipped state; for example, tapping an unchecked member at position 3 calls
            // onChannelSelected(item, 3, true).
            selector.onChannelSelected(dataSet.get(position), position, item.isChecked)
        }
        holder.itemView.findViewById<ImageView>(R.id.iv_select).setOnClickListener {
            item.isChecked = if (!item.isChecked) {
                if (adminSum == 10) {
                    holder.itemView.context.showToast("管理员数量已达上线")
                    return@setOnClickListener
                }
                holder.itemView.findViewById<ImageView>(R.id.iv_select).setImageResource(R.mipmap.gougou_xuan)
                true
            } else {
                holder.itemView.findViewById<ImageView>(R.id.iv_select).setImageResource(R.mipmap.gougou_icon)
                false
            }
            selector.onChannelSelected(dataSet.get(position), position, item.isChecked)
        }
        // Holders are recycled, so each bind sets the icon from this item's state instead of
        // keeping the previous item's icon.
        if (item.isChecked) {
            holder.itemView.findViewById<ImageView>(R.id.iv_select).setImageResource(R.mipmap.gougou_xuan)
        } else {
            holder.itemView.findViewById<ImageView>(R.id.iv_select).setImageResource(R.mipmap.gougou_icon)
        }

    }

    /**
     * Empties the list and redraws every row.
     */
    fun clearData() {
        dataSet = emptyList()
        notifyDataSetChanged()
    }

    fun setAdminSum(size: Int) {
        this.adminSum = size
    }

    /**
     * Replaces the whole list with the given one and reports all of its elements as inserted from
     * position 0.
     */
    fun prependData(dataSet: List<GroupMemberListBean.ResultBean>) {
        this.dataSet = dataSet
        notifyItemRangeInserted(0, dataSet.size)
    }

    fun appendData(dataSet: List<GroupMemberListBean.ResultBean>) {
        // Example: with 5 items held and 3 given, the list grows to 8 and positions 5 to 7 are
        // reported as inserted.
        val startPosition = this.dataSet.size
        this.dataSet = this.dataSet + dataSet
        notifyItemRangeInserted(startPosition, dataSet.size)
    }
}
