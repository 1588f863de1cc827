/*
 * Immutable data class pairing a RoomUiModel with an integer type and a room id.
 */
package chat.rocket.android.chatrooms.ui

import chat.rocket.android.chatrooms.adapter.model.RoomUiModel

data class ZoneChatLongClickEvent(val data: RoomUiModel,
                                  val type: Int,
                                  val roomId: String
)
