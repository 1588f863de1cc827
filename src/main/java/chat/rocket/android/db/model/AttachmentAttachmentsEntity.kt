/*
 * Maps the attachment_attachments table, which links each row to its parent row in attachments
 * through attachmentId. Deleting the parent deletes these rows as well. The index on attachmentId
 * lets that lookup and cascade find the rows without scanning the whole table.
 */
package chat.rocket.android.db.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/** An attachment nested in another one (a quoted message's file, for instance). */
@Entity(
    tableName = "attachment_attachments",
    indices = [Index(value = ["attachmentId"])],
    foreignKeys = [
        ForeignKey(entity = AttachmentEntity::class, parentColumns = ["_id"], childColumns = ["attachmentId"],
            onDelete = ForeignKey.CASCADE)
    ]
)
/**
 * id is left null on insert so SQLite assigns it. messageId is plain text with no foreign key, so
 * only the parent attachment triggers deletion.
 */
data class AttachmentAttachmentsEntity(
    @PrimaryKey(autoGenerate = true) val id: Long? = null,
    val attachmentId: String,
    val messageId: String,
    val title: String?,
    val type: String?,
    val description: String?,
    val text: String?,
    val authorName: String?,
    val authorIcon: String?,
    val authorLink: String?,
    val thumbUrl: String?,
    val color: String?,
    val fallback: String?,
    val titleLink: String?,
    val titleLinkDownload: Boolean,
    val imageUrl: String?,
    val imageType: String?,
    val imageSize: Long?,
    val videoUrl: String?,
    val videoType: String?,
    val videoSize: Long?,
    val audioUrl: String?,
    val audioType: String?,
    val audioSize: Long?,
    val messageLink: String?,
    val timestamp: Long?,
    val isUploading: Int?
)
