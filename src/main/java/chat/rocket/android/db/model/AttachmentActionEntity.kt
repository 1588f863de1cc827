package chat.rocket.android.db.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/** A button of an attachment: opens a url (in a web view or not) or posts a message. */
@Entity(
    tableName = "attachment_action",
    indices = [Index(value = ["attachmentId"])],
    foreignKeys = [
        ForeignKey(entity = AttachmentEntity::class, parentColumns = ["_id"], childColumns = ["attachmentId"],
            onDelete = ForeignKey.CASCADE)
    ]
)
data class AttachmentActionEntity(
    @PrimaryKey(autoGenerate = true) val id: Long? = null,
    val attachmentId: String,
    val type: String,
    val text: String?,
    val url: String?,
    val isWebView: Boolean?,
    val webViewHeightRatio: String?,
    val imageUrl: String?,
    val message: String?,
    val isMessageInChatWindow: Boolean?
)
