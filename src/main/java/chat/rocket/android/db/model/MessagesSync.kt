package chat.rocket.android.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The timestamp up to which a room's messages have been fetched from the server. */
@Entity(tableName = "messages_sync")
data class MessagesSync(
    @PrimaryKey val roomId: String,
    val timestamp: Long
)
