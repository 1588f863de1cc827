/*
 * Records which rooms a message names, one row per message and room; the rows are deleted together
 * with their message.
 */
package chat.rocket.android.db.model

import androidx.room.Entity
import androidx.room.ForeignKey

/** A room (channel) named in a message. */
@Entity(
    tableName = "message_channels",
    primaryKeys = ["messageId", "roomId"],
    foreignKeys = [
        ForeignKey(entity = MessageEntity::class, parentColumns = ["id"], childColumns = ["messageId"],
            onDelete = ForeignKey.CASCADE)
    ]
)
/**
 * The two-column key lets a room appear only once per message, and roomName may be null.
 */
data class MessageChannels(
    val messageId: String,
    val roomId: String,
    val roomName: String?
)
