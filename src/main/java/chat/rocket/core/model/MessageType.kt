package chat.rocket.core.model

/**
 * A message's kind, the `t` code on the wire; plain text messages have none. Codes this library
 * does not know are kept as [Unspecified].
 */
sealed class MessageType(val code: String) {
    object MessageRemoved : MessageType("rm")
    object RoomChangedAnnouncement : MessageType("room_changed_announcement")
    object JitsiCallStarted : MessageType("jitsi_call_started")
    /** A reminder that points at another room (the message's linkedGroup). */
    object RemindMessage : MessageType("remind_message")
    /** A red envelope (red packet) sent by a user. */
    object RedEnvelopesMessage : MessageType("red_envelopes")
    /** The system's notice about a red envelope (e.g. that it was taken). */
    object SysRedEnvelopesMessage : MessageType("sys_red_envelopes")
    class Unspecified(code: String) : MessageType(code)

    override fun toString(): String = code
    override fun equals(other: Any?): Boolean = other is MessageType && other.code == code
    override fun hashCode(): Int = code.hashCode()
}

internal fun messageTypeOf(code: String): MessageType = when (code) {
    MessageType.MessageRemoved.code -> MessageType.MessageRemoved
    MessageType.RoomChangedAnnouncement.code -> MessageType.RoomChangedAnnouncement
    MessageType.JitsiCallStarted.code -> MessageType.JitsiCallStarted
    MessageType.RemindMessage.code -> MessageType.RemindMessage
    MessageType.RedEnvelopesMessage.code -> MessageType.RedEnvelopesMessage
    MessageType.SysRedEnvelopesMessage.code -> MessageType.SysRedEnvelopesMessage
    else -> MessageType.Unspecified(code)
}
