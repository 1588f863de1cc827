package chat.rocket.android.chatrooms.ui

/**
 * 收到指定聊天室消息提醒
 */
data class StartRemindChatroomNew(var roomId:String?,var roomName:String?)
