/*
 * Binds recently contacted users into rows. Each row has an avatar from the user's ad_name with
 * 18dp rounded corners, the user's name, and a subtitle joining department and post.
 */
package chat.rocket.android.organization.adapter

import android.widget.ImageView

import chat.rocket.android.dev.R
import chat.rocket.android.organization.uimodel.OrganizationBean
import chat.rocket.android.util.AuthenticationUtil
import chat.rocket.android.util.DisplayUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class RecentChatAdapter(
    data: List<OrganizationBean.Data.LastConnectUsers>,
    layoutId: Int
) : BaseQuickAdapter<OrganizationBean.Data.LastConnectUsers, BaseViewHolder>(layoutId, data) {
    override fun convert(helper: BaseViewHolder?, item: OrganizationBean.Data.LastConnectUsers) {
        helper?.run {
            // No error image is set, so a failed load leaves the avatar view without a fallback.
            Glide.with(mContext)
                .load(AuthenticationUtil.getAvatar(item.ad_name))
                .apply(
                    RequestOptions.bitmapTransform(RoundedCorners(DisplayUtil.dp2px(18f)))
                )
                .into(getView<ImageView>(R.id.civ_avatar))
            // setText returns the holder, which lets the two calls chain. For example, "Sales" and
            // "Manager" give "Sales - Manager".
            setText(R.id.tv_name, item.name).setText(
                R.id.tv_position,
                item.dep_short_name + " - " + item.post_name
            )
        }
    }
}
