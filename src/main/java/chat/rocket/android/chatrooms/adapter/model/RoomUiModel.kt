package chat.rocket.android.chatrooms.adapter.model

import chat.rocket.common.model.RoomType

/**
 * A room as the chat list shows it, and as the chat room reads it back (name, broadcast,
 * favorite, canModerate). [unread] is the badge text, null when nothing is unread.
 */
data class RoomUiModel(
    val id: String,
    val type: RoomType,
    val name: CharSequence,
    val avatar: String,
    val open: Boolean = true,
    val date: CharSequence? = null,
    val unread: String? = null,
    val alert: Boolean = false,
    val lastMessage: CharSequence? = null,
    val username: String? = null,
    val muted: String? = null,
    val favorite: Boolean? = null,
    val broadcast: Boolean = false,
    val canModerate: Boolean = false
)
