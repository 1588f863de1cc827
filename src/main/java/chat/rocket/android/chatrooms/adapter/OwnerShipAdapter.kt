/*
 * Binds group members as rows for picking an owner, with a rounded avatar and a name. Each
 * member's isChecked flag decides both the check mark and the name color at every bind, so the
 * highlight follows whichever items are flagged.
 */
package chat.rocket.android.chatrooms.adapter

import android.widget.ImageView
import chat.rocket.android.R
import chat.rocket.android.chatrooms.bean.GroupMemberListBean
import chat.rocket.android.util.DisplayUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class OwnerShipAdapter(
    data: List<GroupMemberListBean.ResultBean>,
    layoutId: Int
) : BaseQuickAdapter<GroupMemberListBean.ResultBean, BaseViewHolder>(layoutId, data) {
    override fun convert(helper: BaseViewHolder?, item: GroupMemberListBean.ResultBean) {
        helper?.let {
            // Both branches set the mark and the color, so a recycled row never keeps the previous
            // member's look.
            if (item.isChecked) {
                it.setVisible(R.id.iv_checked, true)
                it.setTextColor(R.id.tv_name, mContext.resources.getColor(R.color.theme_blue))
            } else {
                it.setTextColor(R.id.tv_name, mContext.resources.getColor(R.color.color_22))
                // This branch hides the mark with GONE, which takes it out of the layout.
                it.setGone(R.id.iv_checked, false)
            }
            Glide.with(mContext).load(item.avatar)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(DisplayUtil.dp2px(15f))))
                .into(helper!!.getView<ImageView>(R.id.iv_avatar))
            helper.setText(R.id.tv_name, item.name)
        }
    }
}
