package chat.rocket.android.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import chat.rocket.android.db.model.ChatRoom
import chat.rocket.android.db.model.ChatRoomEntity

/** The stored rooms. Every call runs on the caller's thread, which must not be the main one. */
@Dao
interface ChatRoomDao {
    @Query("SELECT * FROM chatrooms WHERE id = :id")
    fun getSync(id: String): ChatRoom?

    @Query("SELECT * FROM chatrooms")
    fun getAllSync(): List<ChatRoom>

    /**
     * A page of 30 rooms, the most recently active first: by the last message's time, else by
     * the room's update time; rooms with neither come last.
     */
    @Query("""
        SELECT * FROM chatrooms
        ORDER BY COALESCE(lastMessageTimestamp, updatedAt) DESC, id
        LIMIT 30 OFFSET :offset
        """)
    fun getRecentRooms(offset: Int): List<ChatRoom>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(chatRoom: ChatRoomEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(chatRooms: List<ChatRoomEntity>)

    @Query("DELETE FROM chatrooms WHERE id = :id")
    fun delete(id: String)
}
