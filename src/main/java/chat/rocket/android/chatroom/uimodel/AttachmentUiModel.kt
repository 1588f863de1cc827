package chat.rocket.android.chatroom.uimodel

import chat.rocket.core.model.Message
import chat.rocket.core.model.attachment.Attachment
import chat.rocket.core.model.attachment.Dimensions

/** A row that shows one attachment of a message: an image, video, voice, file or quoted message. */
data class AttachmentUiModel(
    override val message: Message,
    override val rawData: Attachment,
    override val messageId: String,
    override val avatar: String,
    override val viewType: Int,
    /** The row's number among the message's rows. */
    val id: Long,
    val title: CharSequence?,
    val titleLink: String?,
    val text: String?,
    val authorName: String?,
    /** The text of a quoted message. */
    val quoteText: CharSequence?,
    val hasMessage: Boolean,
    val hasVideo: Boolean,
    var imageUrl: String?,
    var videoUrl: String?,
    val audioUrl: String?,
    val cover_image_url: String? = null,
    val image_dimensions: Dimensions = Dimensions(null, null),
    val size: Long = 0,
    override var currentDayMarkerText: String,
    override var showDayMarker: Boolean,
    override var reactions: List<ReactionUiModel>,
    override var nextDownStreamMessage: BaseUiModel<*>? = null,
    override var preview: Message? = null,
    override val kzType: String? = null,
    /** Set while this device uploads the attachment; the row then shows [uploadProgress]. */
    var isLocalUpload: Boolean = false,
    var uploadProgress: Int = 0
) : BaseUiModel<Attachment>
