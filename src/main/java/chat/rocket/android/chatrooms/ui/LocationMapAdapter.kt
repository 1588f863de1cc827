/*
 * Binds each LocationMapBean to a list row for BaseQuickAdapter, showing its name plus its
 * distance and address. A map keyed by adapter position decides whether each row's
 * img_item_location is shown. The caller passes the map in, so changes it makes show up the next
 * time a row binds.
 */
package chat.rocket.android.chatrooms.ui

import android.util.Log

import chat.rocket.android.R
import chat.rocket.android.chatrooms.bean.LocationMapBean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class LocationMapAdapter(layoutId: Int, hashMap: HashMap<Int, Boolean>) : BaseQuickAdapter<LocationMapBean, BaseViewHolder>(layoutId) {

    private var hashMapN: HashMap<Int, Boolean> = hashMap

    override fun convert(helper: BaseViewHolder, item: LocationMapBean) {
        helper.setText(R.id.tv_item_location, item.name)
        // Distance is text parsed as a float. For example, "0" shows the address alone and "35"
        // shows "35米 | address" (米 means metres).
        if (item.distance.toFloat() <= 0)
            helper.setText(R.id.tv_item_distance, item.address)
        else
            helper.setText(R.id.tv_item_distance, item.distance + "米 | " + item.address)
        try {
            Log.e("=====",hashMapN[helper.layoutPosition].toString()+"===="+helper.layoutPosition)
            // Only an explicit true shows the icon; a missing position or false hides it, which
            // resets recycled rows.
            if (hashMapN[helper.layoutPosition]==true) {
                helper.setVisible(R.id.img_item_location, true)
            } else {
                helper.setVisible(R.id.img_item_location, false)
            }
        } catch (e: Exception) {
        }
    }
}
