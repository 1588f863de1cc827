/*
 * Renders vote messages inside a multi-type chat list and wires their touch actions. convert
 * resets the row's shared parts (day marker, avatars, sender name, side margin) according to
 * kzType. It then hands off to bindVoteMessage, which fills in the vote card and its listeners.
 * Taps on the card go out three ways: EventBus events, the avatarListener callback, and
 * actionSelectListener for deletion. roomId and hasPermission are fixed per provider instance and
 * reused by every row it binds.
 */
package chat.rocket.android.chatroom.provider

import android.icu.text.SimpleDateFormat
import android.icu.util.TimeZone
import android.view.Gravity
import android.view.View
import android.view.ContextThemeWrapper
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import chat.rocket.android.R
import chat.rocket.android.chatroom.adapter.RefactoringChatRoomAdapter
import chat.rocket.android.chatroom.ui.voteWebViewIntent
import chat.rocket.android.chatroom.uimodel.BaseUiModel
import chat.rocket.android.chatroom.uimodel.MessageUiModel
import chat.rocket.android.chatroom.uimodel.SendUserModel
import chat.rocket.android.chatrooms.ui.AddAtMessage
import chat.rocket.android.chatrooms.ui.CloseSoftKeyBoard
import chat.rocket.android.util.DisplayUtil
import chat.rocket.core.model.Message
import chat.rocket.core.model.isVote
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.facebook.drawee.view.SimpleDraweeView
import java.text.ParsePosition
import java.util.Date
import chat.rocket.android.widget.ChatAttachPopup
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.EventBus

class VoteMessageProvider(
    private val actionSelectListener: RefactoringChatRoomAdapter.OnActionSelected,
    private val avatarListener: (SendUserModel) -> Unit,
    private val roomType: String,
    private val roomId : String,
    private val hasPermission : Boolean,
) : BaseItemProvider<MessageUiModel, BaseViewHolder>() {
    /**
     * The adapter picks this provider for items whose type equals VOTE_MESSAGE, so layout() and
     * convert only ever see vote rows.
     */
    override fun viewType(): Int {
        return BaseUiModel.ViewType.VOTE_MESSAGE.viewType
    }

    override fun layout(): Int {
        return R.layout.item_provider_vote_message
    }


    /**
     * A keyboard-close event is posted only when both the holder and the item are non-null; the
     * superclass handling still runs first.
     */
    override fun onClick(helper: BaseViewHolder?, data: MessageUiModel?, position: Int) {
        super.onClick(helper, data, position)
        if(helper != null && data != null) {
            EventBus.getDefault().post(CloseSoftKeyBoard(1))
        }
    }

    override fun onLongClick(helper: BaseViewHolder?, data: MessageUiModel?, position: Int): Boolean {
        return super.onLongClick(helper, data, position)
    }

    /**
     * Rows are recycled, so every view touched here is set on each bind rather than only on the
     * first one. This stops a previous message's state from leaking into this row.
     */
    override fun convert(helper: BaseViewHolder?, data: MessageUiModel?, position: Int) {

        if (helper != null && data != null) {
            val itemView = helper.itemView
            itemView.findViewById<TextView>(R.id.day).text = data.currentDayMarkerText
            itemView.findViewById<LinearLayout>(R.id.day_marker_layout).visibility = if (data.showDayMarker) View.VISIBLE else View.GONE
            itemView.findViewById<TextView>(R.id.text_name_receive).visibility = View.GONE
            // Both avatars start INVISIBLE, not GONE, so they keep their space. The branch below
            // then reveals exactly one of them.
            itemView.findViewById<SimpleDraweeView>(R.id.image_avatar_receiver).visibility = View.INVISIBLE
            itemView.findViewById<SimpleDraweeView>(R.id.image_avatar_sender).visibility = View.INVISIBLE

            val layoutParams = itemView.findViewById<View>(R.id.layout_vote).layoutParams as LinearLayout.LayoutParams
            // When kzType is "1", the sender avatar is used and the card gets a 12dp right margin.
            // Any other value, including null, takes the receiver layout with a 12dp left margin.
            if (data.kzType == "1") {
                itemView.findViewById<SimpleDraweeView>(R.id.image_avatar_sender).visibility = View.VISIBLE
                itemView.findViewById<SimpleDraweeView>(R.id.image_avatar_sender).setImageURI(data.avatar)
                layoutParams.setMargins(0, 0, DisplayUtil.dp2px(12F), 0)
            } else {
                itemView.findViewById<SimpleDraweeView>(R.id.image_avatar_receiver).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.text_name_receive).text = data.preview?.sender?.fname ?: data.preview?.sender?.name
                // The receiver name shows fname, falling back to name, and is hidden whenever
                // roomType is "d".
                itemView.findViewById<TextView>(R.id.text_name_receive).visibility = if (roomType != "d") View.VISIBLE else View.GONE
                itemView.findViewById<SimpleDraweeView>(R.id.image_avatar_receiver).setImageURI(data.avatar)
                layoutParams.setMargins(DisplayUtil.dp2px(12F), 0, 0, 0)
            }
            // The params object is assigned back so the view picks up the new margins.
            itemView.findViewById<View>(R.id.layout_vote).layoutParams = layoutParams
            bindVoteMessage(helper.itemView,data)
        }
    }

    /**
     * Fills the vote card's text, icon and selection state from data.vote, then installs the
     * click, long-click and avatar listeners for this binding.
     */
    private fun bindVoteMessage(itemView: View, data: MessageUiModel) {

        // This writes linkedVote into the model itself, so later binds of the same item find vote
        // already set.
        if (data.vote == null && data.linkedVote != null) {
            data.vote = data.linkedVote
        }

        if (data.kzType == "1") {
            itemView.findViewById<LinearLayout>(R.id.ll_vote).gravity = Gravity.RIGHT
        } else {
            itemView.findViewById<LinearLayout>(R.id.ll_vote).gravity = Gravity.LEFT
        }

        itemView.findViewById<TextView>(R.id.vote_sender_name).text = data.message.sender?.username

        itemView.findViewById<TextView>(R.id.message_vote_title).text =data.vote?.title
        itemView.findViewById<TextView>(R.id.message_vote_detail).text =data.vote?.content
        // A null or empty end_time shows the end-time string filled with blank spaces instead of a
        // date.
        if (data.vote?.end_time.isNullOrEmpty()) {
            itemView.findViewById<TextView>(R.id.message_vote_time).text = itemView.context.getString(R.string.vote_message_end_time,"        ")
        } else {
            // Parsing with a ParsePosition returns null on a mismatch instead of throwing, which
            // the blank fallback below handles. The same formatter is then switched to a display
            // pattern, keeping its zone. For example, "2020-01-01T10:30:00.000000+0000" displays
            // as "2020-01-01 18:30".
            val format1 =  SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ")
            format1.timeZone = TimeZone.getTimeZone("GMT+8")//UTC时区转换和时区
            val date1: Date? = format1.parse(data.vote?.end_time ?: "", ParsePosition(0))
            format1.applyPattern("yyyy-MM-dd HH:mm")
            itemView.findViewById<TextView>(R.id.message_vote_time).text =itemView.context.getString(R.string.vote_message_end_time,if (date1 != null) format1.format(date1) else "        ")
        }

        // Only multi equal to "0" gets the single-choice icon; any other value, including null,
        // gets the multi-choice icon.
        if (data.vote?.multi == "0") {
            itemView.findViewById<ImageView>(R.id.message_vote_type_img).setImageResource(R.drawable.ic_message_vote_img_single)
        } else {
            itemView.findViewById<ImageView>(R.id.message_vote_type_img).setImageResource(R.drawable.ic_message_vote_img_multi)
        }

        // 多选
        itemView.findViewById<View>(R.id.view_select).visibility = if (data.message.isShowSelectButton == true) View.VISIBLE else View.GONE
        // For vote messages, the checkbox mirrors message.isSelected, and a tap on the overlay
        // writes the toggled state back. Storing it on the message keeps the state when the row is
        // rebound.
        if (data.message.isVote()) {
            itemView.findViewById<View>(R.id.layout_checkBox).visibility = if (data.message.isShowSelectButton == true) View.VISIBLE else View.GONE
            itemView.findViewById<CheckBox>(R.id.checkBox).isChecked = data.message.isSelected ?: false
            // 点击消息
            itemView.findViewById<View>(R.id.view_select).setOnClickListener {
                itemView.findViewById<CheckBox>(R.id.checkBox).isChecked = !itemView.findViewById<CheckBox>(R.id.checkBox).isChecked
                data.message.isSelected = itemView.findViewById<CheckBox>(R.id.checkBox).isChecked
            }
        } else {
            // With selection mode on, non-vote rows keep an INVISIBLE checkbox so their layout
            // lines up with the selectable rows.
            if (data.message.isShowSelectButton == true) {
                itemView.findViewById<View>(R.id.layout_checkBox).visibility = View.INVISIBLE
            } else {
                itemView.findViewById<View>(R.id.layout_checkBox).visibility = View.GONE
            }
            // 点击消息
            itemView.findViewById<View>(R.id.view_select).setOnClickListener {

            }
        }

        // 发送人
        itemView.findViewById<SimpleDraweeView>(R.id.image_avatar_receiver).setOnClickListener {
            // The callback fires only when the sender and its id are both non-null.
            data.message.sender?.let { sender ->
                sender.id?.let { id ->
                    val clickUser = SendUserModel().also {
                        it.userId = id
                        it.name = data.message.sender?.name
                        it.username = data.message.sender?.username
                    }
                    avatarListener.invoke(clickUser)
                }
            }
        }
        itemView.findViewById<SimpleDraweeView>(R.id.image_avatar_receiver).setOnLongClickListener {
            // When roomType is "d", the long press is consumed without posting a mention.
            if (roomType == "d") return@setOnLongClickListener true

            val name = data.message.sender?.fname ?: data.message.sender?.username ?: ""
            // Only the text before the first "(" is kept, so "Ann(Ops)" posts "@Ann ". When both
            // fname and username are null, "@ " is posted.
            EventBus.getDefault().post(AddAtMessage("@" + name.split("(")[0] + " "))
            return@setOnLongClickListener true
        }

        // Opens the vote web view for this vote id and message id, passing along the room id.
        itemView.findViewById<LinearLayout>(R.id.ll_vote).setOnClickListener {
            it.context.startActivity(
                it.context.voteWebViewIntent(
                    "https://chat.example:33000/hybrid/vote?vote_id=${data.vote?.id}&msg_id=${data.messageId}",
                    roomId
                )
            )
        }

        itemView.findViewById<LinearLayout>(R.id.ll_vote).setOnLongClickListener {
            // The context is cast to ContextThemeWrapper and unwrapped to its base context, both
            // for the popup builder and for the popup itself.
            val popupView = XPopup.Builder((it.context as ContextThemeWrapper).baseContext)
                .isDestroyOnDismiss(true)
                .isCenterHorizontal(true)
                .atView(it)
                .isViewMode(true)
                .hasShadowBg(false)
                .asCustom(
                    ChatAttachPopup(
                        (it.context as ContextThemeWrapper).baseContext,
                        data as BaseUiModel<Message>,
                        object : ChatAttachPopup.PopItemClickListener{
                            // Only index 3 acts: it asks the adapter's listener to delete this
                            // message in roomId. Indexes 0 to 2 match branches that contain no
                            // statements.
                            override fun result(index: Int) {
                                when(index) {
                                    0 -> {

                                    }
                                    1 -> {

                                    }
                                    2 -> {

                                    }
                                    3 -> {
                                        actionSelectListener.deleteMessage(roomId, data.messageId)
                                    }
                                }
                            }
                        },
                        hasPermission
                    )
                )
            popupView.show()
            // Returning true consumes the long press, so the card's click listener does not also
            // open the web view.
            true
        }

    }
}
