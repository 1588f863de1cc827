/*
 * Maps attachment_fields, one row per field, deleted with its parent attachment through the
 * cascading foreign key on attachmentId.
 */
package chat.rocket.android.db.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/** A title/value field of an attachment. */
@Entity(
    tableName = "attachment_fields",
    indices = [Index(value = ["attachmentId"])],
    foreignKeys = [
        ForeignKey(entity = AttachmentEntity::class, parentColumns = ["_id"], childColumns = ["attachmentId"],
            onDelete = ForeignKey.CASCADE)
    ]
)
/**
 * title and value are non-null; id stays null until SQLite assigns it.
 */
data class AttachmentFieldEntity(
    @PrimaryKey(autoGenerate = true) val id: Long? = null,
    val attachmentId: String,
    val title: String,
    val value: String
)
