package chat.rocket.android.chatrooms.ui

import android.content.Context
import android.content.Intent

private const val BUNDLE_LOCATION_CHATROOM_ID = "bundle_chatroom_id"

/**
 * The receiving activity must read the room id under this same key.
 */
fun Context.getLocationActivityIntent(chatRoomId: String): Intent =
        Intent(this, LocationActivity::class.java).apply {
            putExtra(BUNDLE_LOCATION_CHATROOM_ID, chatRoomId)
        }
