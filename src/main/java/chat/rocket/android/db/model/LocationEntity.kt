package chat.rocket.android.db.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/** The place shared by a location message; coordinates are kept as the server's strings. */
@Entity(
    tableName = "location",
    indices = [Index(value = ["messageId"])],
    foreignKeys = [
        ForeignKey(entity = MessageEntity::class, parentColumns = ["id"], childColumns = ["messageId"],
            onDelete = ForeignKey.CASCADE)
    ]
)
data class LocationEntity(
    @PrimaryKey val messageId: String,
    val longitude: String?,
    val latitude: String?,
    val desc: String?,
    val address: String?
)
