/*
 * Immutable data class carrying one integer type and nothing else.
 */
package chat.rocket.android.chatrooms.ui

data class ZoneOutPeopleEvent(val type:Int)
