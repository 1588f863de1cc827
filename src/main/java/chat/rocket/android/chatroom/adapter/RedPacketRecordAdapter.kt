/*
 * Binds one red packet record into a list row showing the business name (or else the name), a
 * formatted time, the amount with a points suffix, a top spacer, a tv_beast label and a claim
 * summary. convert chooses one of three claim states from quantity, receive and back. Each state
 * sets the visibility of ll_send_red_packet and tv_back_sum explicitly, so a recycled row drops
 * what the earlier record showed.
 */
package chat.rocket.android.chatroom.adapter

import chat.rocket.android.directory.util.TimeUtil
import chat.rocket.android.mine.mode.ItemsBean
import chat.rocket.android.util.DateUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.R

/**
 * 红包记录（列表）
 */
class RedPacketRecordAdapter(data: List<ItemsBean>, layoutId: Int) : BaseQuickAdapter<ItemsBean, BaseViewHolder>(layoutId, data) {


    override fun convert(helper: BaseViewHolder?, item: ItemsBean?) {
        if (item != null && helper != null) {
            val time = TimeUtil.sFormatStyle10(DateUtil.stringToDate(item.datetime))
            // businessName is preferred, and name is used only when businessName is null.
            helper.setText(R.id.tv_name, item.businessName ?: item.name)
            helper.setText(chat.rocket.android.dev.R.id.tv_time, time)
                .setText(chat.rocket.android.R.id.tv_integral_sum_record, item.amount.toString() + "积分")

            // The spacer appears only for the row at layoutPosition 1, and every other position
            // hides it.
            if (helper.layoutPosition==1){
                helper.setVisible(chat.rocket.android.R.id.view_top, true)
            } else {
                helper.setVisible(chat.rocket.android.R.id.view_top, false)
            }
            // The label needs both best equal to 1 and type equal to 2. For example, best 1 with
            // type 1 still hides it.
            if (item.best==1&&item.type==2){
                helper.setVisible(chat.rocket.android.R.id.tv_beast,true)
                helper.setText(chat.rocket.android.R.id.tv_beast,"手气最佳")
            } else {
                helper.setVisible(chat.rocket.android.R.id.tv_beast,false)
            }

            when {
                // This is the partly claimed case. For example, quantity 5 and receive 3 give the
                // claimed text "3/5".
                item.quantity != item.receive -> {
                    helper.setGone(chat.rocket.android.R.id.ll_send_red_packet, true)
                    helper.setText(chat.rocket.android.R.id.tv_get_details, "已领" + item.receive.toString() + "/" + item.quantity.toString())
                    // back is a string, and both null and "0" mean nothing was returned. Otherwise
                    // a comma is appended to the claim text, for example "3/5,", and tv_back_sum
                    // shows the returned amount.
                    if (item.back != null && item.back != "0") {
                        helper.setGone(chat.rocket.android.R.id.tv_back_sum, true)
                        helper.setText(chat.rocket.android.R.id.tv_get_details, "已领" + item.receive.toString() + "/" + item.quantity.toString() + "，")
                        helper.setText(chat.rocket.android.R.id.tv_back_sum, "退回" + item.back + "积分到小Te家")

                    } else {
                        // The returned-amount line is hidden when nothing was returned, so a
                        // recycled row never shows a previous record's refund.
                        helper.setGone(chat.rocket.android.R.id.tv_back_sum, false)
                    }
                }
                // Fully claimed requires a nonzero count. Zero of zero falls to the last branch,
                // which hides the claim line.
                item.quantity != 0 && item.receive != 0 && item.quantity == item.receive -> {
                    // When fully claimed, no refund line is shown even if back holds a value.
                    helper.setGone(chat.rocket.android.R.id.tv_back_sum, false)
                    helper.setGone(chat.rocket.android.R.id.ll_send_red_packet, true)
                    helper.setText(chat.rocket.android.R.id.tv_get_details, "已领完" + item.receive.toString() + "/" + item.quantity.toString())
                }
                else -> {
                    // The text is cleared as well as hidden so that no stale count remains in the
                    // recycled view.
                    helper.setGone(chat.rocket.android.R.id.tv_back_sum, false)
                    helper.setGone(chat.rocket.android.R.id.ll_send_red_packet, false)
                    helper.setText(chat.rocket.android.R.id.tv_get_details, "")
                }
            }
        }
    }
}
