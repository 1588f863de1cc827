/*
 * Immutable value holder for one room id string, compared by value.
 */
package chat.rocket.android.chatrooms.ui

data class RemovedRoomEvent(val roomId: String)
