/*
 * Declares the attachment-message row for the multi-type chat adapter. viewType maps
 * BaseUiModel.ViewType.ATTACHMENT_MESSAGE to this provider, and the adapter inflates its
 * item_message_attachment_new layout for matching items. Click and long-click pass straight
 * through to BaseItemProvider, and convert sets no views on the row.
 */
package chat.rocket.android.chatroom.provider

import chat.rocket.android.R
import chat.rocket.android.chatroom.uimodel.BaseUiModel
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

class AttachmentMessageProvider : BaseItemProvider<BaseUiModel<*>, BaseViewHolder>(){
    override fun viewType(): Int {
        return BaseUiModel.ViewType.ATTACHMENT_MESSAGE.viewType
    }

    override fun layout(): Int {
        return R.layout.item_message_attachment_new
    }

    override fun onClick(helper: BaseViewHolder?, data: BaseUiModel<*>?, position: Int) {
        super.onClick(helper, data, position)
    }

    override fun onLongClick(helper: BaseViewHolder?, data: BaseUiModel<*>?, position: Int): Boolean {
        return super.onLongClick(helper, data, position)
    }

    override fun convert(helper: BaseViewHolder?, data: BaseUiModel<*>?, position: Int) {
    }
}
