/*
 * Holds the data of the reply row: the shared BaseUiModel fields plus a MessageReply carrying a
 * room name and a permalink. The view type is fixed.
 */
package chat.rocket.android.chatroom.uimodel

import chat.rocket.core.model.Message

/** The "reply in the room" row under a message forwarded from another room. */
data class MessageReplyUiModel(
    override val message: Message,
    override val rawData: MessageReply,
    override val messageId: String,
    override val avatar: String,
    override var currentDayMarkerText: String,
    override var showDayMarker: Boolean,
    override var reactions: List<ReactionUiModel>,
    override var nextDownStreamMessage: BaseUiModel<*>? = null,
    override var preview: Message? = null,
    override val kzType: String? = null
) : BaseUiModel<MessageReply> {
    /**
     * This is a getter, not a constructor value, so every instance reports REPLY_MESSAGE (4), and
     * copy() cannot change it.
     */
    override val viewType: Int
        get() = BaseUiModel.ViewType.REPLY_MESSAGE.viewType
}

data class MessageReply(val roomName: String, val permalink: String)
