package chat.rocket.android.chatroom.uimodel

import chat.rocket.core.model.Message

/**
 * One row of a message list: the message, what the row shows of it ([rawData]) and its kind
 * ([viewType], one of [ViewType]'s numbers). A message gives one row, or several when it carries
 * attachments or a link preview.
 */
interface BaseUiModel<out T> {
    val message: Message
    val rawData: T
    val messageId: String
    val viewType: Int
    /** The avatar url of the sender. */
    val avatar: String
    /** "1" when the current user sent the message, else "0". */
    val kzType: String?
    /** The message this one quotes, if any. */
    var preview: Message?
    var reactions: List<ReactionUiModel>
    var nextDownStreamMessage: BaseUiModel<*>?
    var currentDayMarkerText: String
    var showDayMarker: Boolean

    enum class ViewType(val viewType: Int) {
        RECEIVER_MESSAGE(0),
        SYSTEM_MESSAGE(1),
        URL_MESSAGE(2),
        ATTACHMENT_MESSAGE(3),
        REPLY_MESSAGE(4),
        SENDER_MESSAGE(5),
        VIDEO_MESSAGE(6),
        VOICE_MESSAGE(7),
        IMAGE_MESSAGE(8),
        FILE_MESSAGE(9),
        QUOTE_MESSAGE(10),
        VOTE_MESSAGE(11),
        RED_PACKET_MESSAGE(12),
        MAP_MESSAGE(13),
        SELECT_RECORD_MESSAGE(14),
        UNKNOWN_MESSAGE(15)
    }
}
