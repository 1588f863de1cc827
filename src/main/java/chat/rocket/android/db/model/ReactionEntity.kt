package chat.rocket.android.db.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/** An emoji reaction on a message, with who reacted (usernames and names, comma-joined). */
@Entity(
    tableName = "reactions",
    indices = [Index(value = ["messageId"])],
    foreignKeys = [
        ForeignKey(entity = MessageEntity::class, parentColumns = ["id"], childColumns = ["messageId"],
            onDelete = ForeignKey.CASCADE)
    ]
)
data class ReactionEntity(
    @PrimaryKey val reaction: String,
    val messageId: String,
    val count: Int,
    val usernames: String,
    val names: String
)
