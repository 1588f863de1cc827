/*
 * Data holder with a single mutable show flag, compared by value.
 */
package chat.rocket.android.chatrooms.ui

data class ChatRoomLoading(var show: Boolean)
