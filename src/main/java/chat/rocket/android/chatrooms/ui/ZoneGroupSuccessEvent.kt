/*
 * Single-field immutable data class; two instances are equal when their types match.
 */
package chat.rocket.android.chatrooms.ui

data class ZoneGroupSuccessEvent(val type: Int)
