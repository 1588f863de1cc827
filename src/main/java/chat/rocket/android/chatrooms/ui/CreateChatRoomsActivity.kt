package chat.rocket.android.chatrooms.ui

import android.content.Context
import android.content.Intent

private const val INTENT_CHAT_ROOM_ID = "chat_room_id"
private const val INTENT_CHAT_ROOM_NAME = "chat_room_name"
private const val INTENT_CHAT_ROOM_TYPE = "chat_room_type"
private const val INTENT_CHAT_ROOM_IS_READ_ONLY = "chat_room_is_read_only"
private const val INTENT_CHAT_ROOM_LAST_SEEN = "chat_room_last_seen"
private const val INTENT_CHAT_IS_SUBSCRIBED = "is_chat_room_subscribed"
private const val INTENT_CHAT_ROOM_IS_CREATOR = "chat_room_is_creator"
private const val INTENT_CHAT_ROOM_IS_FAVORITE = "chat_room_is_favorite"
private const val INTENT_CHAT_ROOM_MESSAGE = "chat_room_message"

/**
 * Builds the launch intent for CreateChatRoomsActivity. Every argument goes into an extra under
 * the keys above. A null chatRoomMessage is still put, as a null String extra. By default the room
 * is subscribed, not created by the user and not a favorite.
 */
fun Context.CreateRoomIntent(
        chatRoomId: String,
        chatRoomName: String,
        chatRoomType: String,
        isReadOnly: Boolean,
        chatRoomLastSeen: Long,
        isSubscribed: Boolean = true,
        isCreator: Boolean = false,
        isFavorite: Boolean = false,
        chatRoomMessage: String? = null
): Intent {
    val intent = Intent(this, CreateChatRoomsActivity::class.java)
    intent.putExtra(INTENT_CHAT_ROOM_ID, chatRoomId)
    intent.putExtra(INTENT_CHAT_ROOM_NAME, chatRoomName)
    intent.putExtra(INTENT_CHAT_ROOM_TYPE, chatRoomType)
    intent.putExtra(INTENT_CHAT_ROOM_IS_READ_ONLY, isReadOnly)
    intent.putExtra(INTENT_CHAT_ROOM_LAST_SEEN, chatRoomLastSeen)
    intent.putExtra(INTENT_CHAT_IS_SUBSCRIBED, isSubscribed)
    intent.putExtra(INTENT_CHAT_ROOM_IS_CREATOR, isCreator)
    intent.putExtra(INTENT_CHAT_ROOM_IS_FAVORITE, isFavorite)
    intent.putExtra(INTENT_CHAT_ROOM_MESSAGE, chatRoomMessage)
    return intent
}
