/*
 * Shows a list of MemberUiModel rows in a RecyclerView. setData replaces the whole list and
 * redraws every row; onBindViewHolder fills the name, the username after an @ and the avatar, and
 * sets a tap to pass that row's model to the listener given at construction.
 */
package chat.rocket.android.members.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chat.rocket.android.R
import chat.rocket.android.members.uimodel.MemberUiModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/** Rows of users (a room's members, users to invite): avatar, name and username; a tap calls [listener]. */
class MembersAdapter(private val listener: (MemberUiModel) -> Unit) : RecyclerView.Adapter<MembersAdapter.ViewHolder>() {
    private var dataSet: List<MemberUiModel> = emptyList()

    /**
     * Replaces the list wholesale. notifyDataSetChanged redraws every row because no per-item
     * difference is worked out.
     */
    fun setData(dataSet: List<MemberUiModel>) {
        this.dataSet = dataSet
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_chat_details_member, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val member = dataSet[position]
        with(holder.itemView) {
            findViewById<TextView>(R.id.text_member_name).text = member.displayName
            // A null username still shows a bare @.
            findViewById<TextView>(R.id.text_member_username).text = "@" + member.username.orEmpty()
            Glide.with(this)
                .load(member.avatarUri)
                .apply(RequestOptions().placeholder(R.mipmap.icon_avatar).error(R.mipmap.icon_avatar))
                .into(findViewById<ImageView>(R.id.image_member_avatar))
            // Set again on each bind, so a recycled row taps through to the member it now shows
            // and not to an earlier one.
            setOnClickListener { listener(member) }
        }
    }

    override fun getItemCount(): Int = dataSet.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
