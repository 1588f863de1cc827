/*
 * A BaseQuickAdapter over String items whose rows use the layout id passed to the constructor.
 */
package chat.rocket.android.college.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CollegeMainAdapter(layoutId: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutId) {

    override fun convert(helper: BaseViewHolder, str: String) {

    }
}
