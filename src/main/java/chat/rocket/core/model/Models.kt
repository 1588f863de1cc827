package chat.rocket.core.model

import chat.rocket.common.internal.ISO8601Date
import chat.rocket.common.model.RoomType
import chat.rocket.common.model.SimpleUser
import chat.rocket.common.model.User
import com.squareup.moshi.Json

// Models of the REST answers. Those with a Kotshi adapter beside them take its field list.

/** The logged-in user (`GET /me`). */
data class Myself(
    @Json(name = "_id") val id: String,
    val username: String? = null,
    val name: String? = null,
    val status: String? = null,
    val utcOffset: Float? = null,
    val roles: kotlin.collections.List<String>? = null,
    val settings: MyselfSettings? = null
)

/** A user's roles in one room. */
data class ChatRoomRole(
    val id: String,
    val roomId: String,
    val user: SimpleUser?,
    val roles: kotlin.collections.List<String>?
)

/** The direct-message room that `createDirectMessage` opens. */
data class DirectMessage(
    val id: String,
    val updatedAt: Long?,
    val type: RoomType,
    val timestamp: Long,
    val usernames: kotlin.collections.List<String>
)

/** One hit of the directory. */
data class DirectoryResult(
    val id: String,
    val name: String?,
    val username: String?,
    val status: String?,
    val createdAt: Long?,
    val timestamp: Long?
)

/** A page of a longer list: [total] items in all, this page starting at [offset]. */
data class PagedResult<T>(val total: Long, val result: T, val offset: Long)

data class SpotlightResult(val users: kotlin.collections.List<User>, val rooms: kotlin.collections.List<Room>)

/** A room as the server sends it (`rooms.get`, the rooms-changed stream, spotlight). */
data class Room(
    @Json(name = "_id") val id: String,
    @Json(name = "t") val type: RoomType,
    val name: String? = null,
    val fname: String? = null,
    @Json(name = "u") val user: SimpleUser? = null,
    val topic: String? = null,
    val description: String? = null,
    val announcement: String? = null,
    @Json(name = "ro") val readonly: Boolean? = null,
    @Json(name = "_updatedAt") @ISO8601Date val updatedAt: Long? = null,
    val lastMessage: Message? = null,
    @Json(name = "ts") @ISO8601Date val timestamp: Long? = null
)

/** A file stored in a room (`getFiles`). */
data class RoomFile(
    @Json(name = "_id") val id: String,
    val name: String?,
    val type: String?,
    val size: Long?,
    val url: String?,
    @ISO8601Date val uploadedAt: Long?,
    val user: SimpleUser?
)

/** A server setting's value. */
data class Value<T>(val value: T)

// The custom search: SearchResult (and RelatedMessagesResult) with their items.

data class SearchResult(
    val success: Boolean,
    val time: String,
    val users: kotlin.collections.List<Users>?,
    val rooms: kotlin.collections.List<Rooms>?,
    val msgs: kotlin.collections.List<Msgs>?,
    val analyze: kotlin.collections.List<String>?
)

data class Users(val userId: String?, val name: String?, val username: String?, val fname: String?)

data class Rooms(val roomId: String?, val roomName: String?, val name: String?)

data class Msgs(val type: String?, val roomId: String?, val roomName: String?, val username: String?)

/** One related message (the type shadows kotlin's List where imported). */
data class List(
    val msgId: String?,
    val msg: String?,
    val username: String?,
    val name: String?,
    val time: String?
) {
    /** Whether the user starred it; set by the app, read as `collect` or `isCollect`. */
    @JvmField
    var collect: Boolean = false

    var isCollect: Boolean
        get() = collect
        set(value) {
            collect = value
        }
}

// The user's file and media permissions as the preferences stream sends a change of them.

data class Args(val diff: ArgsObject?, val type: String?)

data class ArgsObject(
    val file_access: Int?,
    val watermark: Int?,
    val file_upload: Int?,
    val image_access: Int?,
    val video_access: Int?,
    val outnet_access: Int?
)
