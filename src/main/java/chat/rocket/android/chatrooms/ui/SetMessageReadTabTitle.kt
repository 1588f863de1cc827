/*
 * Immutable pair of a title string and an integer position.
 */
package chat.rocket.android.chatrooms.ui

data class SetMessageReadTabTitle(val title: String, val position: Int)
