/*
 * Binds the department list of an organization. Each row shows the short name, and the divider
 * view is hidden only under the final entry.
 */
package chat.rocket.android.organization.adapter

import chat.rocket.android.organization.uimodel.OrganizationBean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.R

class OrganizationAdapter(
    data: List<OrganizationBean.Data.OrganizationInfo.DepartmentList>, layoutId: Int
) :
    BaseQuickAdapter<OrganizationBean.Data.OrganizationInfo.DepartmentList, BaseViewHolder>(
        layoutId,
        data
    ) {
    override fun convert(
        helper: BaseViewHolder?,
        item: OrganizationBean.Data.OrganizationInfo.DepartmentList
    ) {
        helper?.run {
            setText(R.id.tv_name, item.dep_short_name)
            // The divider is hidden on the last item only
            if (layoutPosition == data.size - 1) {
                setVisible(chat.rocket.android.dev.R.id.view_group, false)
            } else {
                // The else branch is needed because rows are recycled. A view that last showed the
                // final item would otherwise keep its divider hidden. With 4 items, positions 0 to
                // 2 show the divider and position 3 hides it.
                setVisible(chat.rocket.android.dev.R.id.view_group, true)
            }
        }
    }
}
