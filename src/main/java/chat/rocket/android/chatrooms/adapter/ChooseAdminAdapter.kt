/*
 * Binds group members into admin rows with a rounded avatar, a name and a remove button. The
 * button's visibility follows the flag set through isAdmin. Taps on the button go to the adapter's
 * item-child click listener, which is registered on each bind.
 */
package chat.rocket.android.chatrooms.adapter

import android.widget.ImageView
import chat.rocket.android.chatrooms.bean.GroupMemberListBean
import chat.rocket.android.dev.R
import chat.rocket.android.util.DisplayUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ChooseAdminAdapter(
    data: List<GroupMemberListBean.ResultBean>,
    layoutId: Int
) : BaseQuickAdapter<GroupMemberListBean.ResultBean, BaseViewHolder>(layoutId, data) {
    private var isFlag: Boolean = false
    override fun convert(helper: BaseViewHolder?, item: GroupMemberListBean.ResultBean) {
        helper?.let {
            Glide.with(mContext).load(item.avatar)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(DisplayUtil.dp2px(15f))))
                .into(helper.getView<ImageView>(R.id.iv_avatar))
            helper.setText(R.id.tv_name, item.name)
            helper.addOnClickListener(R.id.iv_remove_admin)
            // setGone takes a visible flag: true shows the button and false removes it from the
            // layout.
            helper.setGone(R.id.iv_remove_admin, isFlag)
        }
    }

    /**
     * Rows are not refreshed here, so the new flag applies only to rows bound afterwards.
     */
    fun isAdmin(isAdmin: Boolean) {
        isFlag = isAdmin
    }
}
