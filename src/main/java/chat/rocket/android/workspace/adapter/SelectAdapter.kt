/*
 * Binds each ListBean to a rounded text chip in a layout chosen by the caller. The isChosed flag
 * decides the look: a blue background with white text when chosen, a light background with dark
 * text otherwise.
 */
package chat.rocket.android.workspace.adapter

import android.widget.TextView

import chat.rocket.android.workspace.model.ListBean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvefen.R

class SelectAdapter(data: List<ListBean>, layoutId: Int) :
    BaseQuickAdapter<ListBean, BaseViewHolder>(layoutId, data) {

    override fun convert(helper: BaseViewHolder?, item: ListBean) {
        // When the holder is null, binding is skipped.
        helper?.let {
            // The view id comes from com.solvefen.R, while the drawables and colours come from
            // chat.rocket.android.R.
            val tv = helper.getView<TextView>(R.id.text)
            tv.text = item.content
            // Both branches set the background and the text colour, so a recycled view never keeps
            // the previous item's chosen style.
            if (item.isChosed) {
                tv.setBackgroundResource(chat.rocket.android.R.drawable.shape_solid_color_blue_corner_20)
                tv.setTextColor(mContext.resources.getColor(chat.rocket.android.R.color.white))
            } else {
                tv.setBackgroundResource(chat.rocket.android.R.drawable.shape_solid_color_f9_corner_20)
                tv.setTextColor(mContext.resources.getColor(chat.rocket.android.R.color.color_33))
            }
        }


    }

}
