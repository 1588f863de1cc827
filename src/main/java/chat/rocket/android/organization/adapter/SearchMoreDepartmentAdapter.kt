/*
 * Binds each entry of a department search list. Each row has a fixed group image with 18dp rounded
 * corners and the department's short name. The subtitle is set to a fixed label but is then
 * hidden.
 */
package chat.rocket.android.organization.adapter

import android.widget.ImageView

import chat.rocket.android.dev.R
import chat.rocket.android.organization.uimodel.SearchDepartmentBean
import chat.rocket.android.util.DisplayUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SearchMoreDepartmentAdapter(
    data: List<SearchDepartmentBean.Data.ListBean>, layoutId: Int
) :
    BaseQuickAdapter<SearchDepartmentBean.Data.ListBean, BaseViewHolder>(layoutId, data) {
    override fun convert(helper: BaseViewHolder?, item: SearchDepartmentBean.Data.ListBean) {
        helper?.run {
            // The image is the same bundled resource for every row, whatever the department.
            Glide.with(mContext).load(R.mipmap.avatar_group)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(DisplayUtil.dp2px(18f))))
                .into(getView<ImageView>(R.id.civ_avatar))
            setText(R.id.tv_name, item.dep_short_name)
                .setText(R.id.tv_position, "包含: ")
            // Passing false to setGone makes tv_position GONE. The label is then not displayed and
            // takes no space in the row.
            setGone(R.id.tv_position, false)
        }
    }

}
