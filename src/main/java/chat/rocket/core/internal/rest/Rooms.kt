/*
 * Fetches rooms and the user's subscriptions from the REST API and joins them into ChatRoom
 * values. It also wraps single calls that open, hide or mark a room read, search the directory,
 * list a room's members and invite users. Each function extends RocketChatClient, goes through its
 * getJson or postJson, and reads the needed answer field with readList or readValue. Only
 * chatRooms combines two calls: rooms() must answer first, because each subscription is matched
 * against its id map.
 */
package chat.rocket.core.internal.rest

import chat.rocket.common.model.RoomType
import chat.rocket.common.model.User
import chat.rocket.core.RocketChatClient
import chat.rocket.core.internal.model.Subscription
import chat.rocket.core.model.ChatRoom
import chat.rocket.core.model.DirectMessage
import chat.rocket.core.model.DirectoryResult
import chat.rocket.core.model.PagedResult
import chat.rocket.core.model.Room

/** The rooms the user is in, each joined with the user's subscription to it. */
suspend fun RocketChatClient.chatRooms(): List<ChatRoom> {
    // Rooms keyed by id; if two share an id, the later one is kept.
    val rooms = rooms().associateBy { it.id }
    val subscriptions: List<Subscription> = readList(getJson("subscriptions.get")["update"])
    // A subscription whose room id is not in rooms.get is dropped, so the list follows the
    // subscriptions' order and may be shorter.
    return subscriptions.mapNotNull { sub ->
        val room = rooms[sub.roomId] ?: return@mapNotNull null
        // The name prefers the subscription's, then the room's, then "": a null subscription name
        // with room name "general" gives "general".
        ChatRoom(
            id = room.id,
            subscriptionId = sub.id,
            parentId = null,
            type = room.type,
            name = sub.name ?: room.name ?: "",
            fullname = sub.fname ?: room.fname,
            topic = room.topic,
            description = room.description,
            announcement = room.announcement,
            timestamp = sub.timestamp,
            lastSeen = sub.lastSeen,
            open = sub.open,
            isDefault = false,
            favorite = sub.favorite,
            ro = room.readonly,
            updatedAt = room.updatedAt,
            lastMessage = room.lastMessage,
            client = this,
            unread = sub.unread,
            userMentions = sub.userMentions,
            groupMentions = sub.groupMentions,
            broadcast = false,
            alert = sub.alert,
            isSetTopMessage = sub.top,
            user = room.user,
            roles = sub.roles
        )
    }
}

internal suspend fun RocketChatClient.rooms(): List<Room> = readList(getJson("rooms.get")["update"])

/** Opens (or finds) the direct-message room with [username]. */
suspend fun RocketChatClient.createDirectMessage(username: String): DirectMessage =
    readValue(postJson("im.create", mapOf("username" to username))["room"])

/** Shows the room in the user's list again (opens the subscription). */
suspend fun RocketChatClient.show(roomId: String, roomType: RoomType): Boolean {
    // The endpoint's prefix comes from kindOf for the room type; the answer is not read, so the
    // true only says the call returned.
    postJson("${kindOf(roomType)}.open", mapOf("roomId" to roomId))
    return true
}

/** Opens or closes (hides) a direct-message room in the user's list. */
suspend fun RocketChatClient.setDirectMessageOpen(roomId: String, open: Boolean) {
    postJson(if (open) "im.open" else "im.close", mapOf("roomId" to roomId))
}

/** Marks the room read: no unread messages or mentions left. */
suspend fun RocketChatClient.markAsRead(roomId: String) {
    // This endpoint takes the room id under rid.
    postJson("subscriptions.read", mapOf("rid" to roomId))
}

/** What the directory searches. */
sealed class DirectoryRequestType(internal val code: String) {
    class Channels : DirectoryRequestType("channels")
    class Users : DirectoryRequestType("users")
}

suspend fun RocketChatClient.directory(
    query: String,
    type: DirectoryRequestType,
    offset: Long = 0,
    count: Long = 60
): PagedResult<List<DirectoryResult>> {
    // The search is sent as a JSON string in the query parameter, e.g.
    // {"text":"dev","type":"channels"} for Channels.
    val filter = moshi.adapter(Any::class.java).toJson(mapOf("text" to query, "type" to type.code))
    val json = getJson("directory", "query" to filter, "offset" to offset.toString(), "count" to count.toString())
    val result: List<DirectoryResult> = readList(json["result"])
    // Without a numeric total the page size stands in: three hits and no total give total 3, at
    // the offset asked for.
    return PagedResult((json["total"] as? Number)?.toLong() ?: result.size.toLong(), result, offset)
}

/** The room's members (`roomMembers.get`), the owner first. */
suspend fun RocketChatClient.getMembers(roomId: String): List<User> {
    @Suppress("UNCHECKED_CAST")
    val members = getJson("roomMembers.get", "roomId" to roomId)["result"] as List<Map<String, Any?>>
    @Suppress("UNCHECKED_CAST")
    return members.map {
        User(it["id"] as String, it["username"] as String?, it["name"] as String?, it["status"] as String?, null,
            roles = it["roles"] as List<String>?)
    }
}

/** Adds the users [userIds] to the private group [roomId] (`groups.invites`). */
suspend fun RocketChatClient.inviteUsers(roomId: String, userIds: List<String>) {
    // The ids go as one comma-joined string: ["a","b"] sends "a,b".
    postJson("groups.invites", mapOf("roomId" to roomId, "userIds" to userIds.joinToString(",")))
}
