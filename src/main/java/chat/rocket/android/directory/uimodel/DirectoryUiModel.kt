package chat.rocket.android.directory.uimodel

/**
 * One row of the directory: a channel ([username] null) or a user. [name] is what the row shows,
 * [avatarUri] the picture of the channel or user.
 */
data class DirectoryUiModel(
    val id: String,
    val name: String,
    val username: String?,
    val status: String?,
    val avatarUri: String
) {
    val isUser: Boolean get() = username != null
}
