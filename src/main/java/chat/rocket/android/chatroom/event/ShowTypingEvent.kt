package chat.rocket.android.chatroom.event

/** Shows or hides who is typing in a room of [roomType]. */
data class ShowTypingEvent(val show: Boolean, val text: String?, val roomType: String)
