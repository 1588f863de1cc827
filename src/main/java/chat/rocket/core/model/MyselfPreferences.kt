/*
 * Holds optional integer preference values; each field is null when absent.
 */
package chat.rocket.core.model

data class MyselfPreferences(
    val file_access: Int?,
    val watermark: Int?,
    val file_upload: Int?,
    val image_access: Int?,
    val video_access: Int?,
    val outnet_access: Int?
)
