package chat.rocket.android.chatrooms.ui

//通知聊天界面是否置顶
data class ZoneNotifyChatRoomIsTopEvent(val isSetTop:Boolean)
