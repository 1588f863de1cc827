/*
 * Binds RecentRoomBean rows through BaseQuickAdapter. A full bind runs convert to set the name,
 * the selector's visibility and icon, and the avatar. A bind that carries any payload only swaps
 * the selection icon, so toggling isSelected and notifying with a payload avoids a full rebind.
 */
package chat.rocket.android.repeat.adapter

import android.widget.ImageView
import chat.rocket.android.R
import chat.rocket.android.repeat.uimodel.RecentRoomBean
import chat.rocket.android.util.extensions.isNotNullNorEmpty
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView

class RepeatAdapter(data: List<RecentRoomBean>,layoutId:Int) :
        BaseQuickAdapter<RecentRoomBean, BaseViewHolder>(layoutId, data) {

    /**
     * Appends to the adapter's own list and notifies only the new range, starting at the old size:
     * with 5 rows and 3 new ones, positions 5 to 7 are announced as inserted.
     */
    fun appendData(data: List<RecentRoomBean>) {
        val size = this.data.size
        this.data.addAll(data)
        this.notifyItemRangeInserted(size, data.size)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: List<Any>) {
        // Any non-empty payload takes the partial path, and its contents are never inspected.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position)
        } else {
            // Partial bind: only refresh the selection indicator
            val selectFlag = holder.itemView.findViewById<ImageView>(R.id.item_repeat_selector)
                    if(data[position].isSelected)
                        selectFlag.setImageResource(R.drawable.ic_notify_user_selected)
                    else
                        selectFlag.setImageResource(R.mipmap.ic_notify_user_un_selected)

        }
    }

    override fun convert(helper: BaseViewHolder?, item: RecentRoomBean?) {
        if (item == null || helper == null) {
            return
        }

        // Falls back from fullName to name. When both are missing it clears the text, so a
        // recycled holder does not keep another room's name.
        if (isNotNullNorEmpty(item.fullName)) {
            helper.setText(R.id.repeat_user_name, item.fullName)
        } else {
            if (isNotNullNorEmpty(item.name)) {
                helper.setText(R.id.repeat_user_name, item.name)
            } else {
                helper.setText(R.id.repeat_user_name, "")
            }
        }

        // Both branches set visibility explicitly because holders are reused. The selector is
        // hidden for items with isMultiple set.
        if(item.isMultiple)
            helper.setGone(R.id.item_repeat_selector,true)
        else
            helper.setGone(R.id.item_repeat_selector,false)

        if(item.isSelected)
            helper.setImageResource(R.id.item_repeat_selector, R.drawable.ic_notify_user_selected)
        else
            helper.setImageResource(R.id.item_repeat_selector, R.mipmap.ic_notify_user_un_selected)

        val view = helper.getView<SimpleDraweeView>(R.id.repeat_image_avatar)
        view.setImageURI(item.avatar)
    }
}
