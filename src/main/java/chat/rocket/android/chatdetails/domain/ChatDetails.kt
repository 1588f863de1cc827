package chat.rocket.android.chatdetails.domain

/** What the chat details screen shows of a room. */
data class ChatDetails(
    val name: String?,
    val fullName: String?,
    val type: String?,
    val topic: String?,
    val announcement: String?,
    val description: String?
)
