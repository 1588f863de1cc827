/*
 * Binds the user's groups into rows. Each row has a rounded avatar and a group fallback icon on
 * error. The title combines the group name with its member count, and the subtitle is a label
 * followed by the owner's name.
 */
package chat.rocket.android.organization.adapter

import android.widget.ImageView

import chat.rocket.android.dev.R
import chat.rocket.android.organization.uimodel.MyGroupBean
import chat.rocket.android.util.DisplayUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class MyGroupAdapter(data: List<MyGroupBean.Data>, layoutId: Int) :
    BaseQuickAdapter<MyGroupBean.Data, BaseViewHolder>(layoutId, data) {
    override fun convert(helper: BaseViewHolder?, item: MyGroupBean.Data) {
        helper?.run {
            Glide
                .with(mContext)
                .load("https://chat.example:33000/avatar/room/" + item.id)
                .apply(
                    RequestOptions
                        .bitmapTransform(
                            RoundedCorners(
                                DisplayUtil.dp2px(
                                    15f
                                )
                            )
                        )
                )
                .error(R.mipmap.icon_group_avatar)
                .into(getView<ImageView>(R.id.civ_avatar))
            // For example, fullname "Dev" with usersCount 12 becomes "Dev(12)".
            setText(R.id.tv_name, item.fullname + "(" + item.usersCount + ")")
            setText(R.id.tv_position, "群主: " + item.owner_name)
        }
    }
}
