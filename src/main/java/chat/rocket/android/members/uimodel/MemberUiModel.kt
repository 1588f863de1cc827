package chat.rocket.android.members.uimodel

/** One user of a members or user list: the id, the username, the name shown and the avatar url. */
data class MemberUiModel(
    val userId: String,
    val username: String?,
    val displayName: String,
    val avatarUri: String?
)
