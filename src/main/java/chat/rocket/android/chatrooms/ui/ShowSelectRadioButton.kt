/*
 * Mutable data class holding one integer type that callers may reassign.
 */
package chat.rocket.android.chatrooms.ui

data class ShowSelectRadioButton(var type:Int)
