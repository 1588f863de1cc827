/*
 * Subscribes the presenter's client to room updates, with RoomMessageListener as the callback.
 */
package chat.rocket.android.chatrooms.presentation

import chat.rocket.core.internal.realtime.subscribeRooms

suspend fun ChatRoomsPresenter.subscribeRoomMessagesAction() {
    client.subscribeRooms(RoomMessageListener)
}
