package chat.rocket.android.db.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A room the user is subscribed to, joined with its subscription: the room's own fields, the
 * subscription's (open, alert, unread, mentions, lastSeen) and a copy of the last message.
 *
 * The callers build it positionally in this column order, often with only the first six values,
 * so every later value has a default. open defaults to true: a room built locally is one the user
 * has just opened or created.
 */
@Entity(
    tableName = "chatrooms",
    indices = [
        Index(value = ["userId"]),
        Index(value = ["ownerId"]),
        Index(value = ["subscriptionId"], unique = true),
        Index(value = ["updatedAt"]),
        Index(value = ["lastMessageUserId"])
    ],
    foreignKeys = [
        ForeignKey(entity = UserEntity::class, parentColumns = ["id"], childColumns = ["ownerId"]),
        ForeignKey(entity = UserEntity::class, parentColumns = ["id"], childColumns = ["userId"]),
        ForeignKey(entity = UserEntity::class, parentColumns = ["id"], childColumns = ["lastMessageUserId"])
    ]
)
data class ChatRoomEntity(
    @PrimaryKey val id: String,
    val subscriptionId: String,
    val parentId: String?,
    val type: String,
    val name: String,
    val fullname: String? = null,
    val userId: String? = null,
    val ownerId: String? = null,
    val readonly: Boolean? = null,
    val isDefault: Boolean? = null,
    val favorite: Boolean? = null,
    val topic: String? = null,
    val announcement: String? = null,
    val description: String? = null,
    val open: Boolean = true,
    val alert: Boolean = false,
    val unread: Long = 0,
    val userMentions: Long? = null,
    val groupMentions: Long? = null,
    val updatedAt: Long? = null,
    val timestamp: Long? = null,
    val lastSeen: Long? = null,
    val lastMessageText: String? = null,
    val lastMessageUserId: String? = null,
    val lastMessageTimestamp: Long? = null,
    val fname: String? = null,
    val broadcast: Boolean? = null,
    val muted: String? = null,
    val top: Boolean? = null,
    val isTop: Boolean = false,
    val isSetTopMessage: Boolean = false
)
