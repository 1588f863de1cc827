package chat.rocket.android.repeat.uimodel

import chat.rocket.android.util.extensions.avatarUrl

/**
 * A forwarding target: a room ([id]), or a user ([userId], with the username in [name]) whose
 * direct room the server finds or makes. A recent direct room has both.
 */
data class RecentRoomBean(
    val id: String? = null,
    val name: String? = null,
    val fullName: String? = null,
    val userId: String? = null,
    val is_CHANNEL_NAME: Boolean = false
) {
    var isSelected = false
    var isMultiple = false

    /**
     * The avatar url, which also tells the chosen targets apart: a user's by username, a room's by
     * id.
     */
    val avatar: String?
        get() = if (userId.isNullOrEmpty()) {
            AVATAR_SERVER.avatarUrl(id ?: "", isGroupOrChannel = true)
        } else {
            AVATAR_SERVER.avatarUrl(name ?: "")
        }

    private companion object {
        const val AVATAR_SERVER = "https://chat.example:33000"
    }
}
