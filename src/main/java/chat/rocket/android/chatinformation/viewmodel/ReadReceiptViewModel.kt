package chat.rocket.android.chatinformation.viewmodel

/** One reader of a message: their avatar, name and when they read it. */
data class ReadReceiptViewModel(
    val avatar: String,
    val name: String,
    val username: String,
    val time: String
)
