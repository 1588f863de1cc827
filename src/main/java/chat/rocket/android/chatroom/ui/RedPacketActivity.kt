package chat.rocket.android.chatroom.ui

import android.content.Context
import android.content.Intent

private const val INTENT_IS_DIRECT = "is_d"
private const val INTENT_ROOM_ID = "room_id"
private const val INTENT_ROOM_MEMBERS_NUM = "room_members_num"
private const val INTENT_ROOM_NAME = "room_name"

/**
 * Builds the RedPacketActivity intent, storing room id, room name and the direct-room flag under
 * the keys above.
 */
fun Context.createRedPacketIntent(
    roomId: String,
    roomName: String,
    isDirect: Boolean
): Intent {
    val intent = Intent(this, RedPacketActivity::class.java)
    intent.putExtra(INTENT_ROOM_ID, roomId)
    intent.putExtra(INTENT_IS_DIRECT, isDirect)
    intent.putExtra(INTENT_ROOM_NAME, roomName)
    return intent
}
