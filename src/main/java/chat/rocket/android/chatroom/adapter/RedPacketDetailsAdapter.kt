/*
 * Binds one claim record of a red packet's details into a list row: the record's name, its time
 * formatted by hour, the amount with a points suffix, a tv_beast marker, and a rounded avatar.
 * BaseQuickAdapter calls convert once per bound row with the row's holder and item. A null holder
 * or item leaves the row as it was.
 */
package chat.rocket.android.chatroom.adapter

import android.view.View
import android.widget.ImageView
import chat.rocket.android.chatroom.uimodel.RedPacketDetailsBean
import chat.rocket.android.dev.R
import chat.rocket.android.directory.util.TimeUtil
import chat.rocket.android.util.AuthenticationUtil
import chat.rocket.android.util.DateUtil
import chat.rocket.android.util.DisplayUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 红包记录（详情）
 */
class RedPacketDetailsAdapter(data: List<RedPacketDetailsBean.InfoBean.RecordsBean>, layoutId: Int) : BaseQuickAdapter<RedPacketDetailsBean.InfoBean.RecordsBean, BaseViewHolder>(layoutId, data) {

    override fun convert(helper: BaseViewHolder?, item: RedPacketDetailsBean.InfoBean.RecordsBean?) {
        if (item != null && helper != null) {
            val time = TimeUtil.formatHour(DateUtil.stringToDate(item.datetime))
            helper.setText(com.luck.picture.lib.R.id.tv_name, item.name)
                .setText(R.id.tv_time, time)
                .setText(R.id.tv_integral_sum, item.amount.toString() + "积分")

            // Only best equal to 1 shows the marker, and any other value hides it. Both branches
            // set visibility so that a recycled row never keeps the previous record's marker.
            if (item.best == 1) {
                helper.getView<View>(chat.rocket.android.R.id.tv_beast).visibility = View.VISIBLE
            } else {
                helper.getView<View>(chat.rocket.android.R.id.tv_beast).visibility = View.GONE
            }

            // Glide loads the avatar address built from the username, with a null username passed
            // as an empty string. It rounds the corners by 15dp converted to pixels and shows
            // icon_avatar if loading fails.
            Glide.with(mContext).load(AuthenticationUtil.getAvatar(item.username ?: ""))
                .apply(RequestOptions.bitmapTransform(RoundedCorners(DisplayUtil.dp2px(15f)))
                .error(chat.rocket.android.R.mipmap.icon_avatar)).into(helper.getView<ImageView>(R.id.civ_avatar))
        }
    }
}
