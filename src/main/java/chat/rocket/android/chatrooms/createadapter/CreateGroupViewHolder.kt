/*
 * Fills one member cell: it hands the avatar address to a Fresco SimpleDraweeView, which loads it,
 * and writes the member name into zone_user_name. CreateGroupAdapter attaches the cell's tap
 * handler after bind.
 */
package chat.rocket.android.chatrooms.createadapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import chat.rocket.android.R
import chat.rocket.android.chatrooms.bean.GroupMemberListBean

import com.facebook.drawee.view.SimpleDraweeView

class CreateGroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    fun bind(groupUiModel: GroupMemberListBean.ResultBean) {
        itemView.findViewById<SimpleDraweeView>(R.id.image_avatar).setImageURI(groupUiModel.avatar)
        itemView.findViewById<TextView>(R.id.zone_user_name).text = groupUiModel.name
    }

    override fun onClick(v: View?) {
    }


}
