package chat.rocket.android.chatrooms.ui

/**
 * 收起键盘
 */
data class CloseSoftKeyBoard(val type: Int)
