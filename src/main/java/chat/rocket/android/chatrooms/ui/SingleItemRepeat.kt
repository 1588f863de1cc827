package chat.rocket.android.chatrooms.ui

/**
 *  重复标记
 *
 * */
data class SingleItemRepeat(var messageId:String)
