package chat.rocket.android.chatroom.ui

import android.content.Context
import android.content.Intent

// Minimal stand-in (written by the chat list, a8) for the chat room's intent helpers, which the
// chat room area writes: only the two forms the chat list calls, with the extras of that area.

private fun Context.chatRoomIntentOf(
    chatRoomId: String,
    chatRoomName: String,
    chatRoomType: String,
    isReadOnly: Boolean,
    chatRoomLastSeen: Long,
    isSubscribed: Boolean,
    isCreator: Boolean,
    isFavorite: Boolean
): Intent = Intent().setClassName(this, "chat.rocket.android.chatroom.ui.ChatRoomActivity").apply {
    putExtra("chat_room_id", chatRoomId)
    putExtra("chat_room_name", chatRoomName)
    putExtra("chat_room_type", chatRoomType)
    putExtra("chat_room_is_read_only", isReadOnly)
    putExtra("chat_room_last_seen", chatRoomLastSeen)
    putExtra("is_chat_room_subscribed", isSubscribed)
    putExtra("is_chat_room_creator", isCreator)
    putExtra("is_chat_room_favorite", isFavorite)
}

fun Context.chatRoomTwoIntent(
    chatRoomId: String,
    chatRoomName: String,
    chatRoomType: String,
    isReadOnly: Boolean,
    lastSeen: Long,
    isSubscribed: Boolean,
    isCreator: Boolean,
    isFavorite: Boolean,
    userId1: String?,
    token1: String?,
    username: String? = null,
    usernames: String? = null
): Intent = chatRoomIntentOf(chatRoomId, chatRoomName, chatRoomType, isReadOnly, lastSeen,
    isSubscribed, isCreator, isFavorite)

fun Context.chatRoomllIntent(
    chatRoomId: String,
    chatRoomName: String,
    chatRoomType: String,
    isReadOnly: Boolean,
    chatRoomLastSeen: Long,
    isSubscribed: Boolean = true,
    isCreator: Boolean = false,
    isFavorite: Boolean = false,
    userId: String? = null,
    token: String? = null,
    isSetTop: Boolean = false
): Intent = chatRoomIntentOf(chatRoomId, chatRoomName, chatRoomType, isReadOnly, chatRoomLastSeen,
    isSubscribed, isCreator, isFavorite)
