/*
 * Supplies the attachment-message row type to a multi-type list adapter. It reports the
 * ATTACHMENT_MESSAGE view type and an item layout. Clicks defer to the base provider, and convert
 * binds no data, so each row shows the inflated layout unchanged.
 */
package chat.rocket.android.chatroom.recordsProvider

import chat.rocket.android.R
import chat.rocket.android.chatroom.uimodel.BaseUiModel
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

class AttachmentMessageRecordProvider : BaseItemProvider<BaseUiModel<*>, BaseViewHolder>() {
    override fun viewType(): Int {
        return BaseUiModel.ViewType.ATTACHMENT_MESSAGE.viewType
    }

    override fun onClick(helper: BaseViewHolder?, data: BaseUiModel<*>?, position: Int) {
        super.onClick(helper, data, position)
    }

    override fun onLongClick(helper: BaseViewHolder?, data: BaseUiModel<*>?, position: Int): Boolean {
        return super.onLongClick(helper, data, position)
    }

    override fun convert(helper: BaseViewHolder?, item: BaseUiModel<*>?, position: Int) {
    }

    override fun layout(): Int = R.layout.item_message_attachment_new
}
