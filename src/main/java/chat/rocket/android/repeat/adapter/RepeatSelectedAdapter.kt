/*
 * Shows avatars for a list of image URI strings, loading each string into a SimpleDraweeView.
 * appendData adds items and notifies only the new range.
 */
package chat.rocket.android.repeat.adapter

import chat.rocket.android.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView

class RepeatSelectedAdapter(data: List<String>, layoutId:Int) :
        BaseQuickAdapter<String, BaseViewHolder>(layoutId, data) {

    fun appendData(data: List<String>) {
        val size = this.data.size
        this.data.addAll(data)
        this.notifyItemRangeInserted(size, data.size)
    }

    /**
     * A null helper or item leaves the row as it was.
     */
    override fun convert(helper: BaseViewHolder?, item: String?) {
        if (item == null || helper == null) {
            return
        }

        val view = helper.getView<SimpleDraweeView>(R.id.selected_repeat_image_avatar)
        view.setImageURI(item)
    }
}
