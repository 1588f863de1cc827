package chat.rocket.android.push

/** One notification: where it came from, what it says, and the room it opens. */
data class PushMessage(
    val title: String,
    val message: String,
    val host: String,
    val roomId: String?,
    val notificationId: Int
)
