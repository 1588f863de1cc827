/*
 * Immutable holder for one message string, compared and copied by value.
 */
package chat.rocket.android.chatrooms.ui

data class AddAtMessage(val message: String)
