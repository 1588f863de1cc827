/*
 * Holds the add-button cell of the member grid. CreateGroupAdapter sets its own group_add click
 * handler after bind, replacing the one bind attaches.
 */
package chat.rocket.android.chatrooms.createadapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import chat.rocket.android.R
import chat.rocket.android.chatrooms.bean.GroupMemberListBean
import chat.rocket.android.chatrooms.widet.CircleImageView

class CreateBoomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {


    fun bind(groupUiModel: GroupMemberListBean.ResultBean) {
        itemView.findViewById<CircleImageView>(R.id.group_add).setOnClickListener {


        }

    }

    override fun onClick(v: View?) {
    }
}
