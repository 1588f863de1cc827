package chat.rocket.core.model

import chat.rocket.common.model.LinkedGroup
import chat.rocket.common.model.LocationBean
import chat.rocket.common.model.SimpleRoom
import chat.rocket.common.model.SimpleUser
import chat.rocket.common.model.SimpleVote
import chat.rocket.core.model.attachment.Attachment
import chat.rocket.core.model.url.Url

/**
 * A chat message. KotshiMessageJsonAdapter maps it (the JSON names are there); the parameter order
 * is the adapter's.
 */
data class Message(
    val id: String,
    val roomId: String,
    val message: String = "",
    val timestamp: Long,
    val sender: SimpleUser? = null,
    val updatedAt: Long? = null,
    val editedAt: Long? = null,
    val editedBy: SimpleUser? = null,
    val senderAlias: String? = null,
    val avatar: String? = null,
    val type: MessageType? = null,
    val groupable: Boolean = false,
    val parseUrls: Boolean = false,
    val urls: kotlin.collections.List<Url>? = null,
    val mentions: kotlin.collections.List<SimpleUser>? = null,
    val channels: kotlin.collections.List<SimpleRoom>? = null,
    val attachments: kotlin.collections.List<Attachment>? = null,
    val pinned: Boolean = false,
    val starred: kotlin.collections.List<SimpleUser>? = null,
    val reactions: Reactions? = null,
    val role: String? = null,
    val synced: Boolean = true,
    val unread: Boolean? = null,
    val readStatus: String? = null,
    val linkedGroup: LinkedGroup? = null,
    var remindRoomId: String? = null,
    var remindRoomFname: String? = null,
    val vote: SimpleVote? = null,
    val linkedVote: SimpleVote? = null,
    val location: LocationBean? = null,
    val universalJson: String? = null,
    val grabUsers: kotlin.collections.List<SimpleUser>? = null,
    var gotRedPacket: Boolean? = null,
    val isRemoved: Boolean? = null,
    var isShowSelectButton: Boolean? = null,
    var isSelected: Boolean? = null,
    val solitaire: GroupNoteBean? = null,
    val isAttend: Int? = null
) {
    /** Set on a message kept locally whose sending failed; never on the wire. */
    var sendingFailed: Boolean = false

    /** A message built locally before it is sent: `createdAt` is its time, `content` its text. */
    constructor(
        id: String,
        roomId: String,
        createdAt: Long,
        content: String,
        sender: SimpleUser?,
        avatar: String?,
        reactions: kotlin.collections.List<Reactions>,
        attachments: kotlin.collections.List<Attachment>?,
        sendingFailed: Boolean,
        updatedAt: Long?,
        unread: Boolean?
    ) : this(
        id = id,
        roomId = roomId,
        message = content,
        timestamp = createdAt,
        sender = sender,
        updatedAt = updatedAt,
        avatar = avatar,
        attachments = attachments,
        reactions = reactions.fold(Reactions()) { all, r -> all.apply { putAll(r) } }.takeIf { it.isNotEmpty() },
        synced = false,
        unread = unread
    ) {
        this.sendingFailed = sendingFailed
    }

    fun copy(sendingFailed: Boolean): Message = copy().also { it.sendingFailed = sendingFailed }
}

/** The group note ("solitaire") a message may carry; its content is not read by the app. */
class GroupNoteBean
