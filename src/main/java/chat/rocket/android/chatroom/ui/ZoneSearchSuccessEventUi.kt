/*
 * Handles a zone search success event by emptying the chat list when the event's type is 1.
 */
package chat.rocket.android.chatroom.ui

import chat.rocket.android.chatrooms.ui.ZoneSearchSuccessEvent

fun ChatRoomFragment.zoneSearchSuccessEventUi(zoneSearchSuccessEvent: ZoneSearchSuccessEvent) {
    if (activity != null && view != null && context != null) {
        activity!!
        // Any other type value leaves the list unchanged.
        when (zoneSearchSuccessEvent.type) {
            1 -> {
                chatRoomAdapter.clearData()
                // Redraws the whole list after the clear.
                chatRoomAdapter.notifyDataSetChanged()
            }
        }

    }
}
