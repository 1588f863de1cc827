package chat.rocket.android.files.uimodel

/** A file of a room as the files list shows it; [url] is the file's full address with the reader's credentials. */
data class FileUiModel(
    val id: String?,
    val name: String?,
    val type: String?,
    val url: String?,
    val uploader: String?,
    val uploadDate: String?,
    val isImage: Boolean,
    val isMedia: Boolean
)
