/*
 * Binds recent contacts into rows with a plain avatar, the name, and a department-and-post
 * subtitle.
 */
package chat.rocket.android.organization.adapter

import android.widget.ImageView

import chat.rocket.android.dev.R
import chat.rocket.android.organization.uimodel.RecentContactBean
import chat.rocket.android.util.AuthenticationUtil

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class RecentContactAdapter(
    data: List<RecentContactBean.Data>,
    layoutId: Int
) : BaseQuickAdapter<RecentContactBean.Data, BaseViewHolder>(layoutId, data) {
    override fun convert(helper: BaseViewHolder?, item: RecentContactBean.Data) {
        helper?.run {
            // The avatar is loaded with no rounding or placeholder.
            Glide.with(mContext).load(AuthenticationUtil.getAvatar(item.ad_name))
                .into(getView<ImageView>(R.id.civ_avatar))
            // The subtitle is built as "department - post".
            setText(R.id.tv_name, item.name).setText(
                R.id.tv_position, item.dep_short_name + " - " + item.post_name
            )
        }
    }
}
