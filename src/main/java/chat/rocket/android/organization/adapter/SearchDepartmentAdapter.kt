/*
 * Binds department search results. Each row shows a fixed organization icon and the department's
 * short name. The subtitle view is filled with a fixed label and then removed from the layout.
 */
package chat.rocket.android.organization.adapter

import android.widget.ImageView

import chat.rocket.android.dev.R
import chat.rocket.android.organization.uimodel.SearchUsersOrDepartmentsBean

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SearchDepartmentAdapter(data: List<SearchUsersOrDepartmentsBean.Data.DepartmentList>,layoutId: Int) :
    BaseQuickAdapter<SearchUsersOrDepartmentsBean.Data.DepartmentList, BaseViewHolder>(layoutId, data) {
    override fun convert(helper: BaseViewHolder?, item: SearchUsersOrDepartmentsBean.Data.DepartmentList) {
        helper?.run {
            Glide.with(mContext).load(R.mipmap.icon_organization_org)
                .into(getView<ImageView>(R.id.civ_avatar))
            setText(R.id.tv_name, item.dep_short_name)
                .setText(R.id.tv_position,"包含: ")
            // In BaseViewHolder, setGone with false sets the view to GONE. The label set above is
            // therefore not shown, and the row collapses to the name alone.
            setGone(R.id.tv_position,false)
        }
    }
}
