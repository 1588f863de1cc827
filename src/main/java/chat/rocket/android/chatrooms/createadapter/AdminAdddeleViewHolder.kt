/*
 * Fills one member row: loads the member's avatar into avatarImage with Glide, rounding its
 * corners, and writes the name and username into two text views. Each bind looks the views up
 * again by id, so the holder keeps no state of its own between binds.
 */
package chat.rocket.android.chatrooms.createadapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import chat.rocket.android.R
import chat.rocket.android.chatrooms.bean.GroupMemberListBean
import chat.rocket.android.util.DisplayUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class AdminAdddeleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    fun bind(groupUiModel: GroupMemberListBean.ResultBean) {
        // The corner radius is 15 dp converted to pixels by DisplayUtil.dp2px, so the rounding
        // looks the same on screens of any density.
        Glide.with(itemView.findViewById<ImageView>(R.id.avatarImage).context)
                .load(groupUiModel.avatar)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(DisplayUtil.dp2px(15f))))
                .into(itemView.findViewById<ImageView>(R.id.avatarImage))
        itemView.findViewById<TextView>(R.id.text_user_name).text = groupUiModel.name
        itemView.findViewById<TextView>(R.id.text_user_username).text= groupUiModel.username
        itemView.findViewById<ImageView>(R.id.iv_select).setOnClickListener {
         }

    }

    override fun onClick(v: View?) {
    }


}
