/*
 * Binds each workspace entry into item_work_space, loading its icon with Glide and showing its
 * title; the list passed in may be null.
 */
package chat.rocket.android.workspace.adapter

import android.widget.ImageView
import android.widget.TextView

import chat.rocket.android.R
import chat.rocket.android.workspace.model.WorkSpaceUiModel

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class WorkSpaceAdapter(data: List<WorkSpaceUiModel.Data>?) :
    BaseQuickAdapter<WorkSpaceUiModel.Data, BaseViewHolder>(R.layout.item_work_space, data) {

    override fun convert(helper: BaseViewHolder, item: WorkSpaceUiModel.Data) {

        // item.icon is handed to Glide as it is, and the load is tied to the adapter's context.
        Glide.with(mContext).load(item.icon).into(helper.getView<ImageView>(R.id.image))

        // The text id comes from com.solvefen.R, not chat.rocket.android.R.
        helper.getView<TextView>(com.solvefen.R.id.text).text = item.title
    }

}
