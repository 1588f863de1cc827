/*
 * Immutable holder for one integer position, compared by value.
 */
package chat.rocket.android.chatrooms.ui

data class ScrollToNewChatEvent(val toPosition: Int)
