/*
 * Binds each department in a list row, showing only the department's short name.
 */
package chat.rocket.android.organization.adapter

import chat.rocket.android.organization.uimodel.DownDepartmentBean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.R

class OrgDepartmentAdapter(
    data: List<DownDepartmentBean.Data.DepartmentList>, layoutId: Int
) :
    BaseQuickAdapter<DownDepartmentBean.Data.DepartmentList, BaseViewHolder>(layoutId, data) {
    override fun convert(helper: BaseViewHolder?, item: DownDepartmentBean.Data.DepartmentList) {
        helper?.run {
            // The view id comes from the R class imported from the picture library package.
            setText(R.id.tv_name, item.dep_short_name)
        }
    }
}
