/*
 * Shows the chat list from item holders passed to setValues. Each update replaces the whole list
 * and redraws every row, and taps reach the listener through each RoomViewHolder.
 */
package chat.rocket.android.chatrooms.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import chat.rocket.android.R
import chat.rocket.android.chatrooms.adapter.model.RoomUiModel
import chat.rocket.android.util.extensions.inflate

/** The rows of the chat list; a tap on a room goes to [listener]. */
class RoomsAdapter(private val listener: (RoomUiModel) -> Unit) : RecyclerView.Adapter<RoomViewHolder>() {
    private var values: List<ItemHolder<*>> = emptyList()

    fun setValues(values: List<ItemHolder<*>>) {
        this.values = values
        // The whole list is redrawn, with no per-item change animations.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomViewHolder =
        RoomViewHolder(parent.inflate(R.layout.item_chat_room), listener)

    override fun onBindViewHolder(holder: RoomViewHolder, position: Int) {
        // Every entry must be a RoomItemHolder. Any other ItemHolder kind makes this cast throw a
        // ClassCastException.
        holder.bind((values[position] as RoomItemHolder).data)
    }

    override fun getItemCount(): Int = values.size
}
