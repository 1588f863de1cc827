/*
 * Fills one AddList row: it loads the avatar with Glide, shows the name and username, hides the
 * server URL text, and sets the check icon from inrooomFlag. Type "3" rows have the icon hidden.
 * GroupAdddeleAdapter calls bind and adds the row's click handling.
 */
package chat.rocket.android.chatrooms.createadapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import chat.rocket.android.R
import chat.rocket.android.chatrooms.bean.AddList

import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.activity_create_roomitem.view.*

class GroupAdddeleViewHolder(itemView: View): RecyclerView.ViewHolder(itemView), View.OnClickListener {

     fun bind(groupUiModel: AddList) {
        Glide.with(itemView.avatarImage)
            .load(groupUiModel.avatar)
            .into(itemView.avatarImage)
        itemView.text_user_name.text = groupUiModel.name
        itemView.text_user_username.text = groupUiModel.username
        itemView.text_servertb_url.visibility = View.GONE
        // Each row with an icon takes it from inrooomFlag; a recycled row would keep the last one's.
        if(groupUiModel.type!="3"){
                if(!groupUiModel.inrooomFlag){
                    itemView.iv_select.setImageResource(R.mipmap.gougou_icon)
                }else{
                    itemView.iv_select.setImageResource(R.mipmap.gougou_xuan)
                }
        }
        // Visibility is set in both branches, so a recycled row that was hidden for type "3" shows
        // its icon again.
        if(groupUiModel.type=="3"){
            itemView.iv_select.visibility = View.GONE
        }else{
            itemView.iv_select.visibility = View.VISIBLE
        }

        itemView.iv_select.setOnClickListener {

        }
    }

    override fun onClick(view: View?) {

    }
}
