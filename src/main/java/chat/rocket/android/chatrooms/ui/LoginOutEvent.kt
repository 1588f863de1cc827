/*
 * Immutable event carrying one integer type, with value equality from the data class.
 */
package chat.rocket.android.chatrooms.ui

data class LoginOutEvent(val type:Int)
