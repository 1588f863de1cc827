/*
 * Reads one room synchronously from the local database and rebuilds it as a core ChatRoom bound to
 * the presenter's client. It returns null when no row is stored for roomId, because the safe call
 * skips the mapping.
 */
package chat.rocket.android.chatroom.presentation

import chat.rocket.common.model.roomTypeOf
import chat.rocket.core.model.ChatRoom

fun ChatRoomPresenter.loadChatRoom(roomId: String): ChatRoom? {
    val dbRoom = dbManager.chatRoomDao().getSync(roomId)
    val room = dbRoom?.let {
        with(it) {
                    // The entity does not supply topic, description, announcement or lastMessage,
                    // so they stay null. The nullable isDefault, favorite and broadcast flags
                    // default to false, so a row with favorite = null yields favorite = false.
                    ChatRoom(
                            id = chatRoom.id,
                            subscriptionId = chatRoom.subscriptionId,
                            parentId = chatRoom.parentId,
                            type = chatRoom.type.roomTypeOf(),
                            name = chatRoom.name,
                            fullname = chatRoom.fullname,
                            topic = null,
                            description = null,
                            announcement = null,
                            timestamp = chatRoom.timestamp,
                            lastSeen = chatRoom.lastSeen,
                            open = chatRoom.open,
                            isDefault = chatRoom.isDefault ?: false,
                            favorite = chatRoom.favorite ?: false,
                            ro = chatRoom.readonly,
                            updatedAt = chatRoom.updatedAt,
                            lastMessage = null,
                            client = client,
                            unread = chatRoom.unread,
                            userMentions = chatRoom.userMentions,
                            groupMentions = chatRoom.groupMentions,
                            broadcast = chatRoom.broadcast ?: false,
                            alert = chatRoom.alert,
                            isSetTopMessage = chatRoom.isSetTopMessage)
            }
    }
    // Null here means no stored row matched roomId.
    return room
}
