/*
 * Lists the readers of a message. setData replaces the whole list and redraws every row. Each
 * bound row fills the name and time text and loads the avatar with Glide.
 */
package chat.rocket.android.chatinformation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chat.rocket.android.R
import chat.rocket.android.chatinformation.viewmodel.ReadReceiptViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/** The readers of a message: avatar, name and the time they read it. */
class ReadReceiptAdapter : RecyclerView.Adapter<ReadReceiptAdapter.ReadReceiptViewHolder>() {
    private var data: List<ReadReceiptViewModel> = emptyList()

    /**
     * notifyDataSetChanged redraws every row, since no per-item differences are worked out.
     */
    fun setData(data: List<ReadReceiptViewModel>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReadReceiptViewHolder =
        ReadReceiptViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_read_receipt, parent, false))

    override fun onBindViewHolder(holder: ReadReceiptViewHolder, position: Int) {
        val receipt = data[position]
        val view = holder.itemView
        view.findViewById<TextView>(R.id.text_read_receipt_name).text = receipt.name
        view.findViewById<TextView>(R.id.text_read_receipt_time).text = receipt.time
        // Glide ties the load to the row view. The avatar icon shows while loading and again if
        // the load fails.
        Glide.with(view)
            .load(receipt.avatar)
            .apply(RequestOptions().placeholder(R.mipmap.icon_avatar).error(R.mipmap.icon_avatar))
            .into(view.findViewById<ImageView>(R.id.image_read_receipt_avatar))
    }

    override fun getItemCount(): Int = data.size

    /**
     * Holds no view references; onBindViewHolder looks the views up on each bind.
     */
    class ReadReceiptViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
