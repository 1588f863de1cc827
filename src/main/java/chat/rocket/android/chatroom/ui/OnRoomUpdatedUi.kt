/*
 * Applies an updated room model to the screen: it stores the room name and shows it in the
 * toolbar, rebuilds the composer, records the broadcast and favorite state, and then has the
 * activity rebuild its options menu.
 */
package chat.rocket.android.chatroom.ui

import chat.rocket.android.chatrooms.adapter.model.RoomUiModel
import chat.rocket.android.util.extension.orFalse

internal fun ChatRoomFragment.onRoomUpdatedUi(roomUiModel: RoomUiModel) {
    activity?.run {
        view?.run {
            this@onRoomUpdatedUi.context?.run {
                roomChangedName = roomUiModel.name.toString()
                setupToolbar(roomUiModel.name.toString())
                setupMessageComposer(roomUiModel)
                isBroadcastChannel = roomUiModel.broadcast
                setFavorite(roomUiModel.favorite.orFalse())
                // The menu is disabled only for a broadcast room the user cannot moderate; for
                // example, broadcast true with canModerate false gives true, and any other pair
                // gives false.
                disableMenu = roomUiModel.broadcast && !roomUiModel.canModerate
                // This runs last so the rebuilt menu sees the new disableMenu and favorite values.
                this@onRoomUpdatedUi.activity?.invalidateOptionsMenu()
            }
        }
    }
}
