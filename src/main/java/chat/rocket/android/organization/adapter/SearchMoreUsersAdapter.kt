/*
 * Binds each user in a paged user-search result to one list row: a rounded avatar loaded by Glide,
 * a display name and a department-and-post line. BaseQuickAdapter calls convert once for each row
 * it shows, passing the item at that position.
 */
package chat.rocket.android.organization.adapter

import android.widget.ImageView
import chat.rocket.android.dev.R
import chat.rocket.android.organization.uimodel.SearchUsersBean
import chat.rocket.android.util.AuthenticationUtil
import chat.rocket.android.util.DisplayUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 搜索更多用户结果
 */
class SearchMoreUsersAdapter(data: List<SearchUsersBean.Data.ListBean>, layoutId: Int) :
        BaseQuickAdapter<SearchUsersBean.Data.ListBean, BaseViewHolder>(layoutId, data) {
    override fun convert(helper: BaseViewHolder?, item: SearchUsersBean.Data.ListBean) {
        if (helper != null) {
            // The avatar key falls back from ad_name to user_name, then to an empty string.
            // Corners are rounded by 15 dp, and the app's default avatar icon appears if loading
            // fails.
            Glide.with(mContext).load(AuthenticationUtil.getAvatar(item.ad_name ?: item.user_name
            ?: ""))
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(DisplayUtil.dp2px(15F))).error(chat.rocket.android.R.mipmap.icon_avatar))
                    .into(helper.getView<ImageView>(R.id.civ_avatar))
            // The name falls back from fname to name, then to empty.
            helper.setText(com.luck.picture.lib.R.id.tv_name, item.fname ?: item.name ?: "")
            // A Kotlin template prints a null field as the text "null".
            helper.setText(chat.rocket.android.R.id.tv_position, "${item.dep_short_name} - ${item.post_name}")
        }

    }
}
