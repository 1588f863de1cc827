/*
 * Immutable data class wrapping one integer type, so equality compares only that value.
 */
package chat.rocket.android.chatrooms.ui

data class ZoneClientIdSuccessEvent(val type: Int)
