/*
 * Registers the reply-message view type in the history list and only inflates
 * item_message_reply_new. convert() binds nothing, so each row shows the layout's default content,
 * and clicks and long presses fall through to BaseItemProvider.
 */
package chat.rocket.android.chatroom.recordsProvider

import chat.rocket.android.R
import chat.rocket.android.chatroom.uimodel.BaseUiModel

import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

class ReplyMessageRecordProvider : BaseItemProvider<BaseUiModel<*>, BaseViewHolder>(){

    override fun viewType(): Int {
        return BaseUiModel.ViewType.REPLY_MESSAGE.viewType
    }

    override fun onClick(helper: BaseViewHolder?, data: BaseUiModel<*>?, position: Int) {
        super.onClick(helper, data, position)
    }

    override fun onLongClick(helper: BaseViewHolder?, data: BaseUiModel<*>?, position: Int): Boolean {
        return super.onLongClick(helper, data, position)
    }

    override fun convert(helper: BaseViewHolder?, data: BaseUiModel<*>?, position: Int) {

    }

    override fun layout(): Int {
        return R.layout.item_message_reply_new
    }



}
