/*
 * Mutable pair of a nullable RecentRoomBean and a letter string.
 */
package chat.rocket.android.chatrooms.ui

import chat.rocket.android.repeat.uimodel.RecentRoomBean

data class SearchSingleRepeat(var room: RecentRoomBean?,var letter: String)
