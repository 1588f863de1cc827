package chat.rocket.android.chatrooms.infrastructure

import chat.rocket.android.chatrooms.viewmodel.Query
import chat.rocket.android.db.ChatRoomDao
import chat.rocket.android.db.model.ChatRoom

/** The stored rooms in the order of the chat list. Runs on the caller's thread, which must not be the main one. */
class ChatRoomsRepository(private val dao: ChatRoomDao) {

    fun getChatRooms(query: Query): List<ChatRoom> {
        val rooms = dao.getAllSync()
        return when (query) {
            is Query.ByActivity -> rooms.sortedWith(PINNED_FIRST.then(unreadFirst(query.unreadOnTop)).then(BY_ACTIVITY))
            is Query.ByName -> rooms.sortedWith(PINNED_FIRST.then(unreadFirst(query.unreadOnTop)).then(BY_NAME))
            is Query.Search -> rooms.filter {
                it.chatRoom.name.contains(query.query, ignoreCase = true) ||
                    it.chatRoom.fullname?.contains(query.query, ignoreCase = true) == true
            }.sortedWith(BY_ACTIVITY)
        }
    }

    private fun unreadFirst(unreadOnTop: Boolean): Comparator<ChatRoom> =
        compareByDescending { unreadOnTop && it.chatRoom.unread > 0 }

    private companion object {
        /** The rooms the user pinned to the top (the group details' switch) come first. */
        val PINNED_FIRST: Comparator<ChatRoom> = compareByDescending { it.chatRoom.isSetTopMessage }
        /** As ChatRoomDao.getRecentRooms: the last message's time, else the room's update time, latest first; rooms with neither last. */
        val BY_ACTIVITY: Comparator<ChatRoom> =
            compareByDescending<ChatRoom> { it.chatRoom.lastMessageTimestamp ?: it.chatRoom.updatedAt ?: Long.MIN_VALUE }
                .thenBy { it.chatRoom.id }
        val BY_NAME: Comparator<ChatRoom> = compareBy { (it.chatRoom.fullname ?: it.chatRoom.name).lowercase() }
    }
}
