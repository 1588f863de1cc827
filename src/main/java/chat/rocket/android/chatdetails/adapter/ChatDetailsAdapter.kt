/*
 * Two RecyclerView adapters for the chat details screen. One binds a fixed list of option items
 * through OptionViewHolder.bindViews. The other shows group members by display name and @username,
 * with an avatar that Glide loads from the server's avatar URL. The option list is fixed at
 * construction, while the member list starts empty and is replaced whole by setMembers.
 */
package chat.rocket.android.chatdetails.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import chat.rocket.android.R
import chat.rocket.android.chatrooms.bean.GroupMemberListBean
import chat.rocket.android.util.extensions.avatarUrl
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/** The option rows of the chat details screen. */
class ChatDetailsAdapter(private val options: List<OptionItemHolder>) : RecyclerView.Adapter<OptionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder =
        OptionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_chat_details_option, parent, false))

    /**
     * Binding is left to OptionViewHolder; the adapter only picks the item by position.
     */
    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) = holder.bindViews(options[position])

    override fun getItemCount(): Int = options.size
}

/** The member rows of the chat details screen: avatar, name and username. */
class ChatDetailsMembersAdapter(private val serverUrl: String) : RecyclerView.Adapter<ChatDetailsMembersAdapter.MemberViewHolder>() {
    /**
     * Empty until setMembers is called, so the list shows no rows at first.
     */
    private var members: List<GroupMemberListBean.ResultBean> = emptyList()

    /**
     * Replaces the list reference and redraws every row, since notifyDataSetChanged says nothing
     * about which rows changed.
     */
    fun setMembers(members: List<GroupMemberListBean.ResultBean>) {
        this.members = members
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder =
        MemberViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_chat_details_member, parent, false))

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        val member = members[position]
        val view = holder.itemView
        // Falls back to the username when the display name is null.
        view.findViewById<TextView>(R.id.text_member_name).text = member.name ?: member.username
        view.findViewById<TextView>(R.id.text_member_username).text = "@" + member.username
        // Glide.with(view) ties the request to the row's lifecycle. A null username is passed to
        // avatarUrl as an empty string. The avatar icon is shown both while the image loads and if
        // the load fails.
        Glide.with(view)
            .load(serverUrl.avatarUrl(member.username.orEmpty()))
            .apply(RequestOptions().placeholder(R.mipmap.icon_avatar).error(R.mipmap.icon_avatar))
            .into(view.findViewById<ImageView>(R.id.image_member_avatar))
    }

    override fun getItemCount(): Int = members.size

    /**
     * Holds only the item view; the row's child views are looked up with findViewById on every
     * bind.
     */
    class MemberViewHolder(itemView: android.view.View) : RecyclerView.ViewHolder(itemView)
}
