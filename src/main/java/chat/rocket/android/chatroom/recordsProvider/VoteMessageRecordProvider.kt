/*
 * Binds vote-message rows in a chat history list using the shared text-row layout. Each row shows
 * the sender's display name, avatar and day marker text, with a fixed placeholder label in place
 * of the vote itself. Tapping the row posts a keyboard-closing event, and tapping the avatar
 * passes the sender's id, name and username to the given callback.
 */
package chat.rocket.android.chatroom.recordsProvider

import android.view.View

import chat.rocket.android.R
import chat.rocket.android.chatroom.uimodel.BaseUiModel
import chat.rocket.android.chatroom.uimodel.MessageUiModel
import chat.rocket.android.chatroom.uimodel.SendUserModel
import chat.rocket.android.chatrooms.ui.CloseSoftKeyBoard

import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

import kotlinx.android.synthetic.main.item_provider_history_word_message.view.*

import org.greenrobot.eventbus.EventBus

/**
 * Item provider for the multi-type adapter that takes rows whose type matches VOTE_MESSAGE.
 */
class VoteMessageRecordProvider(
    private val avatarListener: (SendUserModel) -> Unit,
    private val roomType: String ,
    private val roomId: String
) : BaseItemProvider<MessageUiModel, BaseViewHolder>() {

    override fun viewType(): Int {
        return BaseUiModel.ViewType.VOTE_MESSAGE.viewType
    }

    override fun layout(): Int {
        return R.layout.item_provider_history_word_message
    }

    /**
     * Posts CloseSoftKeyBoard on the default EventBus only when both the holder and the data are
     * non-null.
     */
    override fun onClick(helper: BaseViewHolder?, data: MessageUiModel?, position: Int) {
        super.onClick(helper, data, position)
        if (helper != null && data != null) {
            EventBus.getDefault().post(CloseSoftKeyBoard(1))
        }
    }

    override fun onLongClick(helper: BaseViewHolder?, data: MessageUiModel?, position: Int): Boolean {
        return super.onLongClick(helper, data, position)
    }

    override fun convert(helper: BaseViewHolder?, data: MessageUiModel?, position: Int) {
        if (helper != null && data != null) {
            // fname wins whenever it is non-null, even if empty, and name is the fallback.
            helper.itemView.text_sender_link.text = when (data.preview?.sender?.fname) {
                null -> {
                    data.preview?.sender?.name
                }
                else -> {
                    data.preview?.sender?.fname
                }
            }
            helper.itemView.image_avatar.setImageURI(data.avatar)
            helper.itemView.text_message_time.text = data.currentDayMarkerText

            //投票消息
            bindVoteMessage(helper.itemView,data)
        }
    }

    private fun bindVoteMessage(view:View, messageUiModel: MessageUiModel) {
        //投票消息
        view.text_content.text = "[投票消息]"

        // The listener is set again on every convert, so a recycled row reports its current
        // message. It is built from message.sender and does nothing unless both the sender and its
        // id are non-null.
        view.image_avatar.let {
            it.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val sender = messageUiModel.message.sender
                    sender?.let { simpleUser ->
                        simpleUser.id?.let { id ->
                            val sendUserModel = SendUserModel()
                            sendUserModel.userId = id
                            sendUserModel.name = messageUiModel.message.sender?.name
                            sendUserModel.username = messageUiModel.message.sender?.username

                            avatarListener.invoke(sendUserModel)
                        }
                    }
                }
            })
        }
    }
}
