package chat.rocket.android.chatroom.uimodel

import chat.rocket.common.model.LocationBean
import chat.rocket.common.model.SimpleVote
import chat.rocket.core.model.Message

/** A row that shows a message's text: a plain, system, vote, red packet, location or forwarded-record message. */
data class MessageUiModel(
    override val message: Message,
    override val rawData: Message,
    override val messageId: String,
    override val avatar: String,
    val time: CharSequence,
    val senderName: CharSequence,
    val content: CharSequence,
    val isPinned: Boolean,
    override var currentDayMarkerText: String,
    override var showDayMarker: Boolean,
    override var reactions: List<ReactionUiModel>,
    override var nextDownStreamMessage: BaseUiModel<*>? = null,
    override var preview: Message? = null,
    var isFirstUnread: Boolean = false,
    override val kzType: String? = null,
    override val viewType: Int = BaseUiModel.ViewType.RECEIVER_MESSAGE.viewType,
    var vote: SimpleVote? = null,
    val linkedVote: SimpleVote? = null,
    val location: LocationBean? = null,
    val redPacket: RedPacketUiModel? = null,
    var gotRedPacket: Boolean? = null,
    /** The forwarded messages of a chat-record message. */
    val messageHistory: List<Message>? = null
) : BaseUiModel<Message>

/** What a red packet message shows: its greeting and state (1 = yes for [receive] and [expired]). */
data class RedPacketUiModel(
    val redId: String?,
    val note: String?,
    val receive: Int? = null,
    val expired: Int? = null
)
