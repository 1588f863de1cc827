package chat.rocket.android.starredmessages.ui

import android.os.Bundle

import androidx.fragment.app.Fragment

private const val BUNDLE_CHAT_ROOM_ID = "chat_room_id"

const val TAG_PINNED_MESSAGES_FRAGMENT = "StarredMessagesFragment"

/**
 * Builds the fragment with the room id stored under BUNDLE_CHAT_ROOM_ID in its arguments.
 */
fun newInstance(chatRoomId: String): Fragment {
    val fragment = StarredMessagesFragment()
    val bundle = Bundle(1)
    bundle.putString(BUNDLE_CHAT_ROOM_ID, chatRoomId)
    fragment.arguments = bundle
    return fragment
}
