/*
 * Immutable data class holding a single integer type, compared by value.
 */
package chat.rocket.android.chatrooms.ui

data class ZoneCreateGroupSuccessEvent(val type: Int)
