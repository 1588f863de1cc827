/*
 * Holds the remove-button cell that can end the member grid when the last item has a non-empty
 * change. CreateGroupAdapter replaces the group_jian click handler set in bind with one that calls
 * onjianSelected.
 */
package chat.rocket.android.chatrooms.createadapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import chat.rocket.android.R
import chat.rocket.android.chatrooms.bean.GroupMemberListBean
import chat.rocket.android.chatrooms.widet.CircleImageView

class CreateJianBoomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {


    fun bind(groupUiModel: GroupMemberListBean.ResultBean) {

        itemView.findViewById<CircleImageView>(R.id.group_jian).setOnClickListener {


        }

    }

    override fun onClick(v: View?) {
    }


}
