/*
 * Shows a room's messages as plain rows of sender, time and text. setData swaps the whole list and
 * redraws every row, and onBindViewHolder reads each row's message and picks the text by the
 * model's class.
 */
package chat.rocket.android.chatroom.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chat.rocket.android.R
import chat.rocket.android.chatroom.uimodel.AttachmentUiModel
import chat.rocket.android.chatroom.uimodel.BaseUiModel
import chat.rocket.android.chatroom.uimodel.MessageUiModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The rows of a list of a room's messages over the chat room (mentions, starred, favourites): who
 * sent it, when, and its text (an attachment's title).
 */
class MessageListAdapter : RecyclerView.Adapter<MessageListAdapter.ViewHolder>() {
    private var dataSet: List<BaseUiModel<*>> = emptyList()

    fun setData(dataSet: List<BaseUiModel<*>>) {
        this.dataSet = dataSet
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_room_message, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val row = dataSet[position]
        val sender = row.message.sender
        with(holder.itemView) {
            // Shows the display name, or the username when there is no name.
            findViewById<TextView>(R.id.text_sender).text = sender?.name ?: sender?.username
            // timestamp is read as epoch milliseconds and shown as year-month-day and 24-hour
            // time, in the device's default locale and time zone.
            findViewById<TextView>(R.id.text_time).text =
                SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(row.message.timestamp))
            // Message rows show their content, attachment rows their title or else their text, and
            // any other row the message's raw text.
            findViewById<TextView>(R.id.text_content).text = when (row) {
                is MessageUiModel -> row.content
                is AttachmentUiModel -> row.title ?: row.text
                else -> row.message.message
            }
        }
    }

    override fun getItemCount(): Int = dataSet.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
