package chat.rocket.core.model.attachment

import com.squareup.moshi.Json

/** A file, image, video or audio that a message carries. */
data class Attachment(
    val title: String? = null,
    val type: String? = null,
    val description: String? = null,
    val text: String? = null,
    @Json(name = "title_link") val titleLink: String? = null,
    @Json(name = "title_link_download") val titleLinkDownload: Boolean = false,
    @Json(name = "image_url") val imageUrl: String? = null,
    @Json(name = "image_type") val imageType: String? = null,
    @Json(name = "image_size") val imageSize: Long? = null,
    @Json(name = "video_url") val videoUrl: String? = null,
    @Json(name = "video_type") val videoType: String? = null,
    @Json(name = "video_size") val videoSize: Long? = null,
    @Json(name = "audio_url") val audioUrl: String? = null,
    @Json(name = "audio_type") val audioType: String? = null,
    @Json(name = "audio_size") val audioSize: Long? = null,
    @Json(name = "message_link") val messageLink: String? = null,
    @Json(name = "image_dimensions") val dimensions: Dimensions? = null,
    val size: Long? = null,
    /** A quote: the quoted message's sender and its own attachments. */
    @Json(name = "author_name") val authorName: String? = null,
    val attachments: List<Attachment>? = null
) {
    /** The local upload's state, kept by the app (e.g. 2 = failed); read as `isUploading` or `isUploading()`. */
    @get:JvmName("uploadingState")
    @set:JvmName("uploadingState")
    var isUploading: Int? = null

    fun isUploading(): Int? = isUploading

    fun setUploading(state: Int?) {
        isUploading = state
    }
}

data class Dimensions(val width: Int?, val height: Int?)
