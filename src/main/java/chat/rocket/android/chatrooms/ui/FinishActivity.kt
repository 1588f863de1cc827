/*
 * Holds one integer type value, with data-class equality and copy.
 */
package chat.rocket.android.chatrooms.ui

data class FinishActivity(val type: Int)
