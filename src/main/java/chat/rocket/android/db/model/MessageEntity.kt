package chat.rocket.android.db.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * A message of a room. Its sender and editor are users stored first; its attachments, urls,
 * reactions, vote and location live in their own tables and go with it when it is deleted.
 */
@Entity(
    tableName = "messages",
    foreignKeys = [
        ForeignKey(entity = UserEntity::class, parentColumns = ["id"], childColumns = ["senderId"]),
        ForeignKey(entity = UserEntity::class, parentColumns = ["id"], childColumns = ["editedBy"])
    ]
)
data class MessageEntity(
    @PrimaryKey val id: String,
    val roomId: String,
    val message: String,
    val timestamp: Long,
    val senderId: String? = null,
    val updatedAt: Long? = null,
    val editedAt: Long? = null,
    val editedBy: String? = null,
    val senderAlias: String? = null,
    val avatar: String? = null,
    val type: String? = null,
    val groupable: Boolean = false,
    val parseUrls: Boolean = false,
    val pinned: Boolean = false,
    val role: String? = null,
    val synced: Boolean = true,
    val unread: Boolean? = null,
    val readStatus: String? = null,
    val remindRoomId: String? = null,
    val remindRoomFname: String? = null,
    val universalJson: String? = null,
    val gotRedPacket: Boolean? = null,
    val isRemoved: Boolean? = null
)
