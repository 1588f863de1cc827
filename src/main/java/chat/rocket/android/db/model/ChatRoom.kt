package chat.rocket.android.db.model

import androidx.room.Embedded

/** A row of the room queries: the stored room, read by the callers as `chatRoom`. */
data class ChatRoom(
    @Embedded val chatRoom: ChatRoomEntity
)
