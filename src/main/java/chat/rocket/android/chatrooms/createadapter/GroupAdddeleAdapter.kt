/*
 * Lists AddList rows where a tap toggles the row's inrooomFlag and check icon, then passes the
 * row, its position and the flag to the GroupAdddeleSelector. The adapter keeps the list itself.
 * clearData, prependData and appendData replace or extend that list and notify RecyclerView.
 * GroupAdddeleViewHolder redraws the icon from the flag on each bind.
 */
package chat.rocket.android.chatrooms.createadapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import chat.rocket.android.R
import chat.rocket.android.chatrooms.bean.AddList
import chat.rocket.android.util.extensions.inflate
import kotlinx.android.synthetic.main.activity_create_roomitem.view.*

private const val VIEW_TYPE_CREATEROOM = 0

/**
 * Shows AddList rows with a selection icon and reports selection changes to the given GroupAdddeleSelector.
 */
class GroupAdddeleAdapter(private val selector: GroupAdddeleSelector)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A read-only list that is swapped for a new one on every change; selection state lives in the
     * AddList objects.
     */
    private var dataSet: List<AddList> = ArrayList()

    /**
     * Only type 0 is built, and getItemViewType keeps its default of 0, so every row takes this
     * branch.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        VIEW_TYPE_CREATEROOM -> GroupAdddeleViewHolder(parent.inflate(R.layout.activity_create_roomitem, false))
        else -> throw IllegalStateException("viewType must be either VIEW_TYPE_CREATEROOM ")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GroupAdddeleViewHolder) {
            bindGroupAdddeleViewHolder(holder, position)
        } else {
            throw IllegalStateException("Unable to bind ViewHolder. ViewHolder must be either GroupAdddeleViewHolder")
        }
    }

    override fun getItemCount(): Int = dataSet.size


    private fun bindGroupAdddeleViewHolder(holder: GroupAdddeleViewHolder, position: Int) {
        val channel = dataSet[position]
        holder.bind(channel)
        // The listener captures this row's item, so the toggled inrooomFlag stays on that object
        // and survives rebinding.
        holder.itemView.setOnClickListener {
            if(channel._id!=null){
                if(!channel.inrooomFlag){
                    holder.itemView.iv_select.setImageResource(R.mipmap.gougou_xuan)
                    channel.inrooomFlag = true

                }else{
                    holder.itemView.iv_select.setImageResource(R.mipmap.gougou_icon)
                    channel.inrooomFlag = false

                }
            }
        if(channel._id!=null){
            selector.onChannelSelected(dataSet[position], position,channel.inrooomFlag)
        }
                // A second pass keyed by id toggles only rows whose type is not "3", but it
                // reports whenever id is set, so a type "3" row reports its flag unchanged.
                if(channel.id!=null&&channel.type!="3"){
                if(!channel.inrooomFlag){
                    holder.itemView.iv_select.setImageResource(R.mipmap.gougou_xuan)
                    channel.inrooomFlag = true

                }else{
                    holder.itemView.iv_select.setImageResource(R.mipmap.gougou_icon)
                    channel.inrooomFlag = false

                }
            }
            if(channel.id!=null){
                selector.onChannelSelected(dataSet[position], position,channel.inrooomFlag)
            }
        }

        // Giving the icon a click listener makes it consume its own taps, so a tap on the icon
        // does not reach the row toggle above.
        holder.itemView.iv_select.setOnClickListener {
        }
    }

    fun clearData() {
        dataSet = emptyList()
        notifyDataSetChanged()
    }

    /**
     * Replaces the current list and reports all of the new rows as inserted at index 0.
     */
    fun prependData(dataSet: List<AddList>) {
        this.dataSet = dataSet
        notifyItemRangeInserted(0, dataSet.size)
    }
    /**
     * Notifies from the old size: with 3 rows, appending 2 reports 2 inserts starting at position
     * 3.
     */
    fun appendData(dataSet: List<AddList>) {
        val previousDataSet = this.dataSet.size
        this.dataSet += dataSet
        notifyItemRangeInserted(previousDataSet, dataSet.size)

    }


}
