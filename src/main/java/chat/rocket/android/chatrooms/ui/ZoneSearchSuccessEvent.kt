/*
 * Immutable data class with one integer type field, compared by value.
 */
package chat.rocket.android.chatrooms.ui

data class ZoneSearchSuccessEvent(val type: Int)
