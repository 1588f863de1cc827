/*
 * Mutable holder for a single boolean flag, with data class equality.
 */
package chat.rocket.android.chatrooms.ui

data class RepeatSuccess(var success: Boolean)
