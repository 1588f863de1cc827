/*
 * Loads every stored room synchronously, keeps the rooms that match searchTerm, and converts each
 * one into a core ChatRoom bound to the presenter's client, using the same field mapping as the
 * single-room loader.
 */
package chat.rocket.android.chatroom.presentation

import chat.rocket.common.model.roomTypeOf
import chat.rocket.core.model.ChatRoom

fun ChatRoomPresenter.loadChatRooms(searchTerm: String?): List<ChatRoom> {
    val chatRooms = dbManager.chatRoomDao().getAllSync()
    // Matching is exact and case-sensitive on name or fullname, with no substring search. For
    // example, "general" keeps a room named "general" but drops "General" and "general-chat". A
    // null searchTerm keeps every room.
    val roomList = chatRooms.filter { (searchTerm == null || it.chatRoom.name == searchTerm || it.chatRoom.fullname == searchTerm) }
    // The list is presized to the filtered count, so mapTo fills it without growing it.
    val roomEntities = ArrayList<ChatRoom>(roomList.size)
    roomList.mapTo(roomEntities) {
        with(it.chatRoom) {
                // topic, description, announcement and lastMessage stay null, and the nullable
                // flags default to false.
                ChatRoom(
                        id = id,
                        subscriptionId = subscriptionId,
                        parentId = parentId,
                        type = type.roomTypeOf(),
                        name = name,
                        fullname = fullname,
                        topic = null,
                        description = null,
                        announcement = null,
                        timestamp = timestamp,
                        lastSeen = lastSeen,
                        open = open,
                        isDefault = it.chatRoom.isDefault ?: false,
                        favorite = it.chatRoom.favorite ?: false,
                        ro = readonly,
                        updatedAt = updatedAt,
                        lastMessage = null,
                        client = client,
                        unread = unread,
                        userMentions = userMentions,
                        groupMentions = groupMentions,
                        broadcast = it.chatRoom.broadcast ?: false,
                        alert = it.chatRoom.alert,
                        isSetTopMessage = it.chatRoom.isSetTopMessage)

        }
    }
    return roomEntities
}
