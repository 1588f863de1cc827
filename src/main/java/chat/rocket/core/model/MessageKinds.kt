package chat.rocket.core.model

// Each check has two forms, `isX(message)` and `message.isX()`; the app calls both.

/** Shown as a notice, not as a bubble: a removal, an announcement change, a red envelope notice. */
fun isSystemMessage(message: Message): Boolean = when (message.type) {
    is MessageType.MessageRemoved, is MessageType.RoomChangedAnnouncement, is MessageType.SysRedEnvelopesMessage -> true
    else -> false
}

/** Carries a vote. */
fun isVote(message: Message): Boolean = message.vote != null

/** Points at a vote (a vote's notice in the room). */
fun isVoteMessage(message: Message): Boolean = message.linkedVote != null

/** Carries a location. */
fun isLocation(message: Message): Boolean = message.location != null

/** Forwards a selection of chat records (their JSON in `universalJson`). */
fun isSelectRecordMessage(message: Message): Boolean = message.universalJson != null

fun isRedPacket(message: Message): Boolean = message.type is MessageType.RedEnvelopesMessage

@JvmName("messageIsSystemMessage")
fun Message.isSystemMessage(): Boolean = isSystemMessage(this)

@JvmName("messageIsVote")
fun Message.isVote(): Boolean = isVote(this)

@JvmName("messageIsVoteMessage")
fun Message.isVoteMessage(): Boolean = isVoteMessage(this)

@JvmName("messageIsLocation")
fun Message.isLocation(): Boolean = isLocation(this)

@JvmName("messageIsSelectRecordMessage")
fun Message.isSelectRecordMessage(): Boolean = isSelectRecordMessage(this)

@JvmName("messageIsRedPacket")
fun Message.isRedPacket(): Boolean = isRedPacket(this)
