/*
 * Renders a chat-room row whose message bundles a set of earlier messages, inside a multi-type
 * list adapter. The adapter calls convert for each bound row; it sets the day marker, the side and
 * avatar, the selection checkbox and the avatar gestures, then hands off to bindMessage.
 * bindMessage fills in the title and one preview line per bundled message, and wires the row's
 * long-press menu and its tap-to-open history screen. Selection state lives on data.message, so a
 * rebind restores whatever the user toggled earlier.
 */
package chat.rocket.android.chatroom.provider

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import chat.rocket.android.R
import chat.rocket.android.chatroom.adapter.RefactoringChatRoomAdapter
import chat.rocket.android.chatroom.ui.chatHistoryIntent
import chat.rocket.android.chatroom.uimodel.BaseUiModel
import chat.rocket.android.chatroom.uimodel.MessageUiModel
import chat.rocket.android.chatroom.uimodel.SendUserModel
import chat.rocket.android.chatrooms.ui.AddAtMessage
import chat.rocket.android.chatrooms.ui.CloseSoftKeyBoard
import chat.rocket.android.chatrooms.ui.SingleItemRepeat
import chat.rocket.android.util.extensions.toJsonObject
import chat.rocket.android.widget.ChatAttachPopup
import chat.rocket.core.model.Message
import chat.rocket.core.model.MessageType
import chat.rocket.core.model.isLocation
import chat.rocket.core.model.isRedPacket
import chat.rocket.core.model.isSelectRecordMessage
import chat.rocket.core.model.isVoteMessage

import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.lxj.xpopup.XPopup

import java.net.URLDecoder

import kotlinx.android.synthetic.main.item_provider_select_record_message.view.*
import org.greenrobot.eventbus.EventBus

/**
 * Row provider for the select-record view type; roomType and roomId are fixed per instance and
 * feed the direct-room checks, the delete call and the history intent.
 */
class SelectRecordMessageProvider(
    private val actionSelectListener: RefactoringChatRoomAdapter.OnActionSelected,
    private val avatarListener: (sendUserModel: SendUserModel) -> Unit,
    private val roomType: String,
    private val roomId: String,
    private val activity: Activity,
) : BaseItemProvider<MessageUiModel, BaseViewHolder>() {

    /**
     * Ties this provider to the adapter's SELECT_RECORD_MESSAGE slot, so only models tagged with
     * that view type reach convert.
     */
    override fun viewType(): Int = BaseUiModel.ViewType.SELECT_RECORD_MESSAGE.viewType

    override fun layout(): Int = R.layout.item_provider_select_record_message

    /**
     * A tap anywhere on the row posts a CloseSoftKeyBoard event, only when both the holder and the
     * model are present.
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

    /**
     * Binds one recycled row, so every view state below is set on both branches to clear what a
     * previous binding left behind.
     */
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder?, data: MessageUiModel?, position: Int) {
        if (helper != null && data != null) {
            with(helper.itemView) {
                findViewById<TextView>(R.id.day).text = data.currentDayMarkerText
                day_marker_layout.visibility = if (data.showDayMarker) View.VISIBLE else View.GONE
                // A kzType of "1" right-aligns the bubble and shows only the sender-side avatar;
                // any other value, including null, takes the left-aligned branch with a name
                // label.
                if (data.kzType == "1") {
                    ll_history.gravity = Gravity.RIGHT
                    text_name_receive.visibility = View.GONE
                    image_avatar_sender.visibility = View.VISIBLE
                    image_avatar_receiver.visibility = View.GONE
                    image_avatar_sender.setImageURI(
                        data.avatar
                    )
                } else {
                    ll_history.gravity = Gravity.LEFT
                    text_name_receive.visibility = View.VISIBLE
                    // The display name falls back from fname to name; if both are null the label
                    // is cleared.
                    text_name_receive.text = data.preview?.sender?.fname ?: data.preview?.sender?.name
                    // INVISIBLE rather than GONE keeps the sender avatar's space reserved on the
                    // left-aligned layout.
                    image_avatar_sender.visibility = View.INVISIBLE
                    image_avatar_receiver.visibility = View.VISIBLE
                    image_avatar_receiver.setImageURI(
                        data.avatar
                    )
                }
                bindMessage(this, data)
                // The checkbox area and the tap overlay share the same flag, so both appear only
                // when isShowSelectButton is exactly true; null hides them.
                layout_checkBox.visibility =
                    if (data.message.isShowSelectButton == true) View.VISIBLE else View.GONE
                checkBox.isChecked = data.message.isSelected ?: false
                view_select.visibility =
                    if (data.message.isShowSelectButton == true) View.VISIBLE else View.GONE
                view_select.setOnClickListener {
                    checkBox.isChecked = !checkBox.isChecked
                    data.message.isSelected = checkBox.isChecked
                }

                image_avatar_receiver.setOnClickListener {
                    // Nothing is reported when the sender has no id; otherwise a fresh
                    // SendUserModel carrying id, name and username goes to avatarListener.
                    data.message.sender?.id?.let {
                        SendUserModel().apply {
                            this.userId = it
                            this.name = data.message.sender?.name
                            this.username = data.message.sender?.username
                        }.also(avatarListener)
                    }
                }

                image_avatar_receiver.setOnLongClickListener {
                    // no @-mention in direct messages
                    if (roomType == "d") {
                        return@setOnLongClickListener true
                    }

                    // For a sender with fname "Ann(Ops)" the split keeps "Ann", so the posted text
                    // is "@Ann "; with no names at all it posts "@ ".
                    val username = data.message.sender?.fname ?: data.message.sender?.username ?: ""
                    EventBus.getDefault().post(AddAtMessage("@${username.split("(")[0]} "))

                    // Returning true consumes the long press so the avatar's click listener does
                    // not also fire.
                    return@setOnLongClickListener true
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindMessage(view: View, data: MessageUiModel) {
        try {
            // The title is the message text followed by a fixed suffix; when the text is empty
            // this is replaced below.
            val message = "${data.message.message}的聊天记录"
            with(view) {
                findViewById<TextView>(R.id.tv_history_title).text = message
                if (data.message.message.isEmpty()) {
                    // For an empty message text, direct rooms ("d") and all other rooms get
                    // different fixed titles, then a "title" field from universalJson overrides
                    // both if it parses; a parse failure leaves the fixed title.
                    if (roomType == "d") {
                        findViewById<TextView>(R.id.tv_history_title).text = "聊天记录"
                    } else findViewById<TextView>(R.id.tv_history_title).text = "群聊的聊天记录"
                    try {
                        val json = data.message.universalJson?.toJsonObject()
                        if (json != null) findViewById<TextView>(R.id.tv_history_title).text =
                            "${json.optString("title")}的聊天记录"
                    } catch (exception: Exception) {
                    }
                }
                val messageList = findViewById<LinearLayout>(R.id.linearlayout)
                // Clears preview lines added by an earlier binding of this recycled view before
                // new ones are appended.
                messageList.removeAllViews()
                data.messageHistory?.let { messageHistoryList ->
                    if (messageHistoryList.isNotEmpty()) {
                        // Preview lines are ordered by updatedAt ascending, so the oldest bundled
                        // message appears first.
                        val sortedObjects: List<Message> = messageHistoryList.sortedBy { it.updatedAt }
                        for (messageItem in sortedObjects) {
                            // Each preview is a single-line, end-ellipsized small TextView, so
                            // long messages never grow the row.
                            val textView = TextView(mContext).apply {
                                this.textSize = 11f
                                this.maxLines = 1 // 设置最大行数为1
                                this.ellipsize = TextUtils.TruncateAt.END
                                this.setTextColor(mContext.getColor(R.color.color_bb))
                            }
                            val title = messageItem.sender?.name
                            // Special message kinds get a fixed bracketed label; the checks run in
                            // order, so a message matching several kinds takes the first one.
                            // Locations append the address.
                            val content: String? = when {
                                messageItem.isVoteMessage() -> {
                                    "[投票消息]"
                                }

                                messageItem.isSelectRecordMessage() -> {
                                    "[聊天记录]"
                                }

                                messageItem.isRedPacket() -> {
                                    "[红包消息]"
                                }

                                messageItem.isLocation() -> {
                                    "[位置]" + messageItem.location?.address
                                }

                                else -> {
                                    // Only the first attachment is inspected, with priority image,
                                    // then video, then audio, then a file type that has a
                                    // titleLink, then a message link.
                                    if (!messageItem.attachments.isNullOrEmpty()) {
                                        val hasImage = !messageItem.attachments!![0].imageUrl.isNullOrEmpty()
                                        val hasVideo = !messageItem.attachments!![0].videoUrl.isNullOrEmpty()
                                        val hasAudio = !messageItem.attachments!![0].audioUrl.isNullOrEmpty()
                                        val hasFile = messageItem.attachments!![0].type == "file" && !messageItem.attachments!![0].titleLink.isNullOrEmpty()
                                        val hasMessageLink = !messageItem.attachments!![0].messageLink.isNullOrEmpty()

                                        when {
                                            hasImage -> "[图片]"
                                            hasVideo -> "[视频]"
                                            hasAudio -> "[语音]"
                                            hasFile -> {
                                                "[文件]" + URLDecoder.decode(messageItem.message)
                                            }

                                            hasMessageLink -> {
                                                // For message links, markdown-style links of the
                                                // form [text](url) that point at the fixed server
                                                // prefix are stripped and the remainder trimmed,
                                                // leaving only the user's own text.
                                                val regex = """\[[^\]]+\]\(https://host.example:33000/[^)]+\)""".toRegex()
                                                val result = regex.replace(messageItem.message, "")
                                                result.trim()
                                            }

                                            else -> messageItem.message
                                        }
                                    } else {
                                        when (messageItem.type) {
                                            is MessageType.RoomChangedAnnouncement -> {
                                                "@all " + messageItem.message
                                            }

                                            else -> {
                                                messageItem.message
                                            }
                                        }
                                    }
                                }
                            }


                            // String templates render a null sender name or null content as the
                            // word null.
                            textView.text = "$title: $content"
                            findViewById<LinearLayout>(R.id.linearlayout).addView(textView)
                        }
                    }
                }
            }
        } catch (exception: Exception) {
        }

        // Long-pressing the history block opens a ChatAttachPopup anchored to the row, without a
        // shadow background; the popup is destroyed when it is dismissed.
        view.findViewById<LinearLayout>(R.id.ll_history).setOnLongClickListener {
            // The popup is built from the base context behind the view's ContextThemeWrapper, and
            // this cast throws if the view's context is of another type.
            XPopup.Builder((view.ll_history?.context as ContextThemeWrapper).baseContext)
                .isDestroyOnDismiss(true)
                .isCenterHorizontal(false)
                .atView(view)
                .isViewMode(true)
                .hasShadowBg(false) // 去掉半透明背景
                .asCustom(
                    ChatAttachPopup(
                        (view.ll_history?.context as ContextThemeWrapper).baseContext,
                        data,
                        object : ChatAttachPopup.PopItemClickListener {
                            override fun result(position: Int) {

                                when (position) {
                                    0 -> {

                                    }
                                    1 -> {

                                    }

                                    2 -> {
                                        // Menu index 2 posts a SingleItemRepeat event carrying
                                        // this message's id.
                                        EventBus.getDefault().post(SingleItemRepeat(data.messageId))
                                    }

                                    3 -> {
                                        // Menu index 3 asks the adapter's action listener to
                                        // delete this message in the provider's room.
                                        actionSelectListener.deleteMessage(roomId, data.messageId)
                                    }
                                }
                            }
                        },
                        false
                    )
                )
                .show()
            // Consuming the long press keeps the tap listener below from also opening the history
            // screen.
            return@setOnLongClickListener true
        }

        // A tap opens the history screen with the message id and whatever title text is currently
        // shown, including any fallback or JSON title set above.
        view.findViewById<LinearLayout>(R.id.ll_history).setOnClickListener {
            mContext?.apply {
                startActivity(chatHistoryIntent(data.messageId, view.findViewById<TextView>(R.id.tv_history_title).text.toString()))
            }
        }
    }
}
