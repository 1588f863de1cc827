package chat.rocket.core.internal.model

import chat.rocket.common.internal.ISO8601Date
import chat.rocket.common.model.RoomType
import chat.rocket.common.model.SimpleUser
import com.squareup.moshi.Json

/** The user's membership of a room as the server sends it (`subscriptions.get`, subscriptions-changed). */
data class Subscription(
    @Json(name = "_id") val id: String,
    @Json(name = "rid") val roomId: String,
    @Json(name = "t") val type: RoomType,
    val name: String? = null,
    val fname: String? = null,
    val open: Boolean = true,
    @Json(name = "f") val favorite: Boolean = false,
    val unread: Long = 0,
    val userMentions: Long? = null,
    val groupMentions: Long? = null,
    @Json(name = "ls") @ISO8601Date val lastSeen: Long? = null,
    @Json(name = "ts") @ISO8601Date val timestamp: Long? = null,
    @Json(name = "_updatedAt") @ISO8601Date val updatedAt: Long? = null,
    val alert: Boolean = false,
    /** Pinned to the top of the user's chat list (room.top). */
    val top: Boolean = false,
    val roles: List<String>? = null,
    @Json(name = "u") val user: SimpleUser? = null
)
