/*
 * Links a message to each user it mentions, one row per message and user.
 */
package chat.rocket.android.db.model

import androidx.room.Entity
import androidx.room.ForeignKey

/** A user mentioned in a message. */
@Entity(
    tableName = "message_mentions",
    primaryKeys = ["messageId", "userId"],
    foreignKeys = [
        ForeignKey(entity = MessageEntity::class, parentColumns = ["id"], childColumns = ["messageId"],
            onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = UserEntity::class, parentColumns = ["id"], childColumns = ["userId"])
    ]
)
/**
 * The user row must exist before this row is inserted. These rows go away when their message is
 * deleted.
 */
data class MessageMentionsRelation(
    val messageId: String,
    val userId: String
)
