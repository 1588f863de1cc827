package chat.rocket.android.directory.ui

import android.content.Context
import android.content.Intent

/**
 * Extra key under which the room id is carried in the intent.
 */
private const val BUNDLE_CHAT_ROOM_ID = "BUNDLE_CHAT_ROOM_ID"

fun Context.intentDirectoryActivity(roomId: String): Intent =
        Intent(this, DirectoryActivity::class.java).putExtra(BUNDLE_CHAT_ROOM_ID, roomId)
