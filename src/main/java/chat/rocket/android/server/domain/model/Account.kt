package chat.rocket.android.server.domain.model

/** A server the user has logged in to, as the server list shows it. */
data class Account(
    val serverName: String?,
    val serverUrl: String,
    val serverLogoUrl: String?,
    val userName: String,
    val userAvatarUrl: String?,
    val authToken: String?,
    val displayName: String?
)
