/*
 * Holds one room as the user sees it: the room's own fields, the subscription's state (unread
 * count, mentions, favorite, open, alert) and the client it came from. The primary constructor
 * takes these in one order, with defaults for the trailing userId, user, status, roles and
 * archived. The secondary constructor takes the same values in another order, under the names
 * fullName, default and readonly for fullname, isDefault and ro, and with no defaults, so each
 * value must be passed. Because client is a constructor property, it takes part in equals,
 * hashCode and copy like every other field.
 */
package chat.rocket.core.model

import chat.rocket.common.model.RoomType
import chat.rocket.common.model.SimpleUser
import chat.rocket.core.RocketChatClient

/**
 * A room as the user sees it: the room joined with the user's subscription to it
 * ([chat.rocket.core.internal.rest.chatRooms]).
 */
data class ChatRoom(
    val id: String,
    val subscriptionId: String,
    val parentId: String?,
    val type: RoomType,
    val name: String,
    val fullname: String?,
    val topic: String?,
    val description: String?,
    val announcement: String?,
    val timestamp: Long?,
    val lastSeen: Long?,
    val open: Boolean,
    val isDefault: Boolean,
    val favorite: Boolean,
    val ro: Boolean?,
    val updatedAt: Long?,
    val lastMessage: Message?,
    val client: RocketChatClient,
    val unread: Long,
    val userMentions: Long?,
    val groupMentions: Long?,
    val broadcast: Boolean,
    val alert: Boolean,
    val isSetTopMessage: Boolean,
    /** The room's owner (for a direct message, the other user). */
    val userId: String? = null,
    val user: SimpleUser? = null,
    val status: String? = null,
    val roles: kotlin.collections.List<String>? = null,
    val archived: Boolean = false
) {
    /** The same room built with `fullName`, `default` and `readonly` for `fullname`, `isDefault` and `ro`. */
    constructor(
        id: String,
        subscriptionId: String,
        parentId: String?,
        type: RoomType,
        unread: Long,
        broadcast: Boolean,
        alert: Boolean,
        fullName: String?,
        name: String,
        favorite: Boolean,
        default: Boolean,
        readonly: Boolean?,
        open: Boolean,
        userId: String?,
        userMentions: Long?,
        client: RocketChatClient,
        groupMentions: Long?,
        lastSeen: Long?,
        timestamp: Long?,
        updatedAt: Long?,
        isSetTopMessage: Boolean,
        user: SimpleUser?,
        status: String?,
        topic: String?,
        description: String?,
        announcement: String?,
        roles: kotlin.collections.List<String>?,
        archived: Boolean,
        lastMessage: Message?
    ) : this(
        id, subscriptionId, parentId, type, name, fullName, topic, description, announcement, timestamp,
        lastSeen, open, default, favorite, readonly, updatedAt, lastMessage, client, unread, userMentions,
        groupMentions, broadcast, alert, isSetTopMessage, userId, user, status, roles, archived
    )

    /**
     * Reads fullname, so both names give the same value; as a body property it is not part of
     * equals, copy or the component functions.
     */
    val fullName: String? get() = fullname
}
