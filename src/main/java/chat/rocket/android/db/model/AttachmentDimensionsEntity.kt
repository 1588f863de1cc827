/*
 * Maps attachment_dimensions, tied to attachments by attachmentId with a cascading delete, so
 * removing an attachment removes its sizes.
 */
package chat.rocket.android.db.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/** The width and height of an attachment's image or video. */
@Entity(
    tableName = "attachment_dimensions",
    indices = [Index(value = ["attachmentId"])],
    foreignKeys = [
        ForeignKey(entity = AttachmentEntity::class, parentColumns = ["_id"], childColumns = ["attachmentId"],
            onDelete = ForeignKey.CASCADE)
    ]
)
/**
 * id stays null until SQLite assigns it on insert.
 */
data class AttachmentDimensionsEntity(
    @PrimaryKey(autoGenerate = true) val id: Long? = null,
    val attachmentId: String,
    val width: Int,
    val height: Int
)
