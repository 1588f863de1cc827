/*
 * Binds each user in a combined user-and-department text search to one row. The row shows a
 * Glide-loaded avatar with 13 dp rounded corners, a display name, and the short department name
 * joined to the post name by " - ". BaseQuickAdapter calls convert for each visible position.
 */
package chat.rocket.android.organization.adapter

import android.widget.ImageView
import chat.rocket.android.dev.R
import chat.rocket.android.organization.uimodel.SearchUsersOrDepartmentsBean
import chat.rocket.android.util.AuthenticationUtil
import chat.rocket.android.util.DisplayUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 搜索文本之后的搜索结果
 */
class SearchUsersAdapter(data: List<SearchUsersOrDepartmentsBean.Data.UserList>, layoutId: Int) :
        BaseQuickAdapter<SearchUsersOrDepartmentsBean.Data.UserList, BaseViewHolder>(layoutId, data) {
    override fun convert(helper: BaseViewHolder?, item: SearchUsersOrDepartmentsBean.Data.UserList) {
        if (helper != null) {
            // The avatar key is ad_name if present, else user_name, else an empty string. The
            // default avatar icon replaces any image that fails to load.
            Glide.with(mContext).load(AuthenticationUtil.getAvatar(item.ad_name ?: item.user_name ?: ""))
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(DisplayUtil.dp2px(13F))).error(chat.rocket.android.R.mipmap.icon_avatar))
                    .into(helper.getView<ImageView>(R.id.civ_avatar))
            // Shows fname first, then name, then an empty string.
            helper.setText(com.luck.picture.lib.R.id.tv_name, item.fname ?: item.name ?: "")
            // If either field is null, the text "null" appears in its place, e.g. "null -
            // Engineer".
            helper.setText(chat.rocket.android.R.id.tv_position, "${item.dep_short_name} - ${item.post_name}")
        }

    }
}
