package chat.rocket.android.chatrooms.ui

/**
 * 收到新消息提醒
 */
data class StartRemindChatroom(var roomId:String?,var roomName:String?)
