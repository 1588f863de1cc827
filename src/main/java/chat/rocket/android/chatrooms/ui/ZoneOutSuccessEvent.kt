package chat.rocket.android.chatrooms.ui

//退出成功
data class ZoneOutSuccessEvent(val type: Int)
