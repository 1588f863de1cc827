/*
 * Maps the attachments table. Each row is keyed by the string column _id and tied to messages
 * through message_id with a cascading delete, so removing a message removes its attachments.
 * ColumnInfo gives snake_case column names. The child tables' foreign keys and any hand-written
 * query must use those names, for example _id rather than id.
 */
package chat.rocket.android.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * An attachment of a message (file, image, video, audio, quote). Its fields, dimensions, actions
 * and nested attachments are rows of their own tables, flagged here by the has_* columns.
 */
@Entity(
    tableName = "attachments",
    foreignKeys = [
        ForeignKey(entity = MessageEntity::class, parentColumns = ["id"], childColumns = ["message_id"],
            onDelete = ForeignKey.CASCADE)
    ]
)
data class AttachmentEntity(
    @PrimaryKey @ColumnInfo(name = "_id") val id: String,
    @ColumnInfo(name = "message_id") val messageId: String,
    val title: String?,
    val type: String?,
    val description: String?,
    val text: String?,
    @ColumnInfo(name = "author_name") val authorName: String?,
    @ColumnInfo(name = "author_icon") val authorIcon: String?,
    @ColumnInfo(name = "author_link") val authorLink: String?,
    @ColumnInfo(name = "thumb_url") val thumbUrl: String?,
    val color: String?,
    val fallback: String?,
    @ColumnInfo(name = "title_link") val titleLink: String?,
    @ColumnInfo(name = "title_link_download") val titleLinkDownload: Boolean,
    @ColumnInfo(name = "image_url") val imageUrl: String?,
    @ColumnInfo(name = "image_type") val imageType: String?,
    @ColumnInfo(name = "image_size") val imageSize: Long?,
    @ColumnInfo(name = "video_url") val videoUrl: String?,
    @ColumnInfo(name = "video_type") val videoType: String?,
    @ColumnInfo(name = "video_size") val videoSize: Long?,
    @ColumnInfo(name = "audio_url") val audioUrl: String?,
    @ColumnInfo(name = "audio_type") val audioType: String?,
    @ColumnInfo(name = "audio_size") val audioSize: Long?,
    @ColumnInfo(name = "message_link") val messageLink: String?,
    val timestamp: Long?,
    @ColumnInfo(name = "has_actions") val hasActions: Boolean,
    @ColumnInfo(name = "has_dimensions") val hasDimensions: Boolean,
    @ColumnInfo(name = "has_fields") val hasFields: Boolean,
    @ColumnInfo(name = "has_attachments") val hasAttachments: Boolean,
    @ColumnInfo(name = "button_alignment") val buttonAlignment: String?,
    val width: Int,
    val height: Int,
    @ColumnInfo(name = "cover_image_url") val coverImageUrl: String?,
    val isUploading: Int,
    val size: Long
)
