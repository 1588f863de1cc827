package chat.rocket.android.chatroom.callback

/** A tap on a quoted message: opens what the quoted message holds. */
interface OnClickQuoteListener {
    fun openDocument(url: String, fileName: String, messageId: String)
    fun openImage(url: String)
    fun openText(content: String)
    fun playMedia(url: String, msgId: String)
}
