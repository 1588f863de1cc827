/*
 * Pairs a RoomUiModel with an integer type code in one value.
 */
package chat.rocket.android.chatrooms.ui

import chat.rocket.android.chatrooms.adapter.model.RoomUiModel

data class ZonePublishSuccessEvent(
    val data: RoomUiModel,val type: Int
)
