package chat.rocket.android.db.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/** A link found in a message, with the preview the server parsed for it. */
@Entity(
    tableName = "urls",
    indices = [Index(value = ["messageId"])],
    foreignKeys = [
        ForeignKey(entity = MessageEntity::class, parentColumns = ["id"], childColumns = ["messageId"],
            onDelete = ForeignKey.CASCADE)
    ]
)
data class UrlEntity(
    @PrimaryKey(autoGenerate = true) val urlId: Long? = null,
    val messageId: String,
    val url: String,
    val hostname: String?,
    val title: String?,
    val description: String?,
    val imageUrl: String?
)
