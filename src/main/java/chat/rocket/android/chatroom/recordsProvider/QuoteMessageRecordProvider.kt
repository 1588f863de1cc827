/*
 * Binds a chat history row that shows a quoted message, using the
 * item_provider_history_quote_message layout. convert fills in the sender name, avatar and time,
 * and it shows or hides the quote and content containers using hasMessage. bindMessage fills those
 * containers only when hasMessage is true. It sets the quoted body, the "author: text" line, the
 * bubble background and left gravity. Tapping the avatar passes a SendUserModel to avatarListener,
 * and tapping the row posts CloseSoftKeyBoard on the default EventBus.
 */
package chat.rocket.android.chatroom.recordsProvider

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import chat.rocket.android.R
import chat.rocket.android.analytics.AnalyticsManager
import chat.rocket.android.chatroom.adapter.HistoryRecordsAdapter
import chat.rocket.android.chatroom.callback.OnClickQuoteListener
import chat.rocket.android.chatroom.uimodel.AttachmentUiModel
import chat.rocket.android.chatroom.uimodel.BaseUiModel
import chat.rocket.android.chatroom.uimodel.SendUserModel
import chat.rocket.android.chatrooms.ui.CloseSoftKeyBoard
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.facebook.drawee.view.SimpleDraweeView
import org.greenrobot.eventbus.EventBus

class QuoteMessageRecordProvider(
    private val actionSelectListener: HistoryRecordsAdapter.OnActionSelected,
    private val analyticsManager: AnalyticsManager,
    private val onClickQuoteListener: OnClickQuoteListener,
    private val avatarListener: (SendUserModel) -> Unit,
    private val roomType: String,
    private val roomName: String,
    private val roomId: String,
    private val hasPermission: Boolean,
    private val isOwnerRoom: Boolean
) : BaseItemProvider<AttachmentUiModel, BaseViewHolder>() {

    override fun viewType(): Int {
        return BaseUiModel.ViewType.QUOTE_MESSAGE.viewType
    }

    override fun layout(): Int {
        return R.layout.item_provider_history_quote_message
    }

    override fun onClick(holder: BaseViewHolder?, data: AttachmentUiModel?, position: Int) {
        super.onClick(holder, data, position)
        holder?.let {
            data?.let{
                EventBus.getDefault().post(CloseSoftKeyBoard(1))
            }
        }
    }

    override fun onLongClick(holder: BaseViewHolder?, data: AttachmentUiModel?, position: Int): Boolean {
        return super.onLongClick(holder, data, position)
    }

    override fun convert(holder: BaseViewHolder?, item: AttachmentUiModel?, position: Int) {
        holder?.let {
            item?.let {
                with(holder.itemView) {
                    findViewById<TextView>(R.id.text_name_receive).text = item.preview?.sender?.fname ?: item.preview?.sender?.name
                    findViewById<SimpleDraweeView>(R.id.image_avatar_receiver).setImageURI(item.avatar)
                    findViewById<TextView>(R.id.text_message_time).text = item.currentDayMarkerText

                    // Both containers follow hasMessage, so a row without a message shows only the
                    // name, avatar and time; the hidden views keep whatever text they held before.
                    findViewById<LinearLayout>(R.id.ll_quote).visibility = if (item.hasMessage) View.VISIBLE else View.GONE
                    findViewById<LinearLayout>(R.id.ll_content).visibility = if (!item.hasMessage) View.GONE else View.VISIBLE
                    if (item.hasMessage){
                        bindMessage(holder.itemView, item)
                    }

                    findViewById<SimpleDraweeView>(R.id.image_avatar_receiver).setOnClickListener {
                        // If the sender id is null the avatar tap does nothing.
                        item.message.sender?.id?.let{
                            avatarListener(SendUserModel().apply {
                                userId = it
                                name = item.message.sender?.name
                                username = item.message.sender?.username
                            })
                        }
                    }
                }

            }
        }
    }

    /**
     * The quote line is built by string concatenation, which this lint check would flag.
     */
    @SuppressLint("SetTextI18n")
    private fun bindMessage(
        itemView: View,
        data: AttachmentUiModel
    ) {
        // When quoteText is null or empty, the preview message is shown as plain text; otherwise
        // quoteText is set with a SPANNABLE buffer, so its spans stay on the TextView.
        if (data.quoteText.isNullOrEmpty()){
            itemView.findViewById<TextView>(R.id.text_quote_content).text = data.preview?.message
        }else{
            itemView.findViewById<TextView>(R.id.text_quote_content).apply {
                setText(data.quoteText, TextView.BufferType.SPANNABLE)
           }
        }
        itemView.findViewById<TextView>(R.id.text_quote).apply {
            // With authorName "Ann" and text "hi" this shows "Ann: hi"; a null value is printed as
            // "null" by the string template.
            text = "${data.authorName}: ${data.text}"
        }
        itemView.findViewById<TextView>(R.id.text_quote).apply {
            // The view is made visible on every bind because rows are recycled and may come back
            // with other settings.
            visibility = View.VISIBLE
        }
        itemView.findViewById<TextView>(R.id.text_quote_content).apply {
            setBackgroundResource(R.drawable.shape_solid_white_radius_10dp)
        }
        itemView.findViewById<LinearLayout>(R.id.ll_quote).apply {
            // Both containers are set to left gravity on every bind, so recycled rows keep the
            // quote aligned to the left.
            gravity = Gravity.LEFT
        }
        itemView.findViewById<LinearLayout>(R.id.ll_content).apply {
            gravity = Gravity.LEFT
        }

    }
}
