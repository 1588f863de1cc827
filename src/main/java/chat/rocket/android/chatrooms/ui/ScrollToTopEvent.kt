/*
 * Immutable holder for one boolean flag, compared by value.
 */
package chat.rocket.android.chatrooms.ui

data class ScrollToTopEvent(val toTop: Boolean)
