/*
 * Stores the vote attached to a message. It is keyed by the message, so each message holds at most
 * one vote.
 */
package chat.rocket.android.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/** The vote carried by a message; one per message. */
@Entity(
    tableName = "votes",
    indices = [Index(value = ["messageId"])],
    foreignKeys = [
        ForeignKey(entity = MessageEntity::class, parentColumns = ["id"], childColumns = ["messageId"],
            onDelete = ForeignKey.CASCADE)
    ]
)
/**
 * Three columns are renamed to _id, user_id and end_time. Every vote field stays the server's
 * string, times and flags included, so callers must parse them.
 */
data class VoteEntity(
    @ColumnInfo(name = "_id") val id: String,
    @PrimaryKey val messageId: String,
    val rid: String?,
    val title: String?,
    val content: String?,
    @ColumnInfo(name = "user_id") val userId: String?,
    val ts: String?,
    @ColumnInfo(name = "end_time") val endTime: String?,
    val multi: String?,
    val anonymous: String?
)
