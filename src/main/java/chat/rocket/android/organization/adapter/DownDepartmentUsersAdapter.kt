/*
 * Binds the users of a department into list rows. Each row gets a rounded avatar loaded with Glide
 * from the user's adName, with a default icon on failure. It also shows a display name, the post,
 * and a presence icon chosen from the user's status string.
 */
package chat.rocket.android.organization.adapter

import android.widget.ImageView

import chat.rocket.android.R
import chat.rocket.android.organization.uimodel.DownDepartmentBean
import chat.rocket.android.util.AuthenticationUtil
import chat.rocket.android.util.DisplayUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class DownDepartmentUsersAdapter(
    data: List<DownDepartmentBean.Data.UserList>,
    layoutId: Int
) : BaseQuickAdapter<DownDepartmentBean.Data.UserList, BaseViewHolder>(layoutId, data) {
    override fun convert(helper: BaseViewHolder?, item: DownDepartmentBean.Data.UserList) {
        helper?.run {
            // All four status drawables are loaded on every bind, even though each row uses only
            // one of them.
            val online =
                mContext.resources.getDrawable(R.drawable.ic_status_online_12dp, null)
            val away =
                mContext.resources.getDrawable(R.drawable.ic_status_away_12dp, null)
            val busy =
                mContext.resources.getDrawable(R.drawable.ic_status_busy_12dp, null)
            val offline =
                mContext.resources.getDrawable(R.drawable.ic_status_invisible_12dp, null)
            Glide
                .with(mContext)
                .load(AuthenticationUtil.getAvatar(item.adName?:""))
                .apply(
                    RequestOptions
                        .bitmapTransform(
                            RoundedCorners(
                                DisplayUtil.dp2px(
                                    15f
                                )
                            )
                        )
                        .error(R.mipmap.icon_avatar)
                )
                .into(getView<ImageView>(R.id.civ_avatar))

            // The name falls back in order: fname, then name, then adName.
            setText(R.id.tv_name, item.fname ?: item.name ?: item.adName)
            setText(R.id.tv_position, item.post_name)
            val imageView = getView<ImageView>(R.id.image_chat_icon)
            // A null status is treated as "offline". Any string other than the four listed also
            // shows the offline icon, which is the invisible-status drawable.
            when(item.status ?: "offline"){
                "online" -> imageView.setImageDrawable(online)
                "away" -> imageView.setImageDrawable(away)
                "offline" -> imageView.setImageDrawable(offline)
                "busy" -> imageView.setImageDrawable(busy)
                else -> imageView.setImageDrawable(offline)
            }

        }
    }
}
