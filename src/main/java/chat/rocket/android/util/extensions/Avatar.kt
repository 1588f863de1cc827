package chat.rocket.android.util.extensions

import android.net.Uri

/**
 * The avatar of the user [avatar] (a username) on the server at this url, or of the room whose
 * id is [avatar] when [isGroupOrChannel] is true: `<server>/avatar/<username>` or
 * `<server>/avatar/room/<rid>`. The credentials, when known, go along as `rc_uid` and `rc_token`.
 */
fun String.avatarUrl(
    avatar: String,
    userId: String? = null,
    token: String? = null,
    isGroupOrChannel: Boolean = false
): String {
    val builder = StringBuilder(trimEnd('/')).append("/avatar/")
    if (isGroupOrChannel) builder.append("room/")
    builder.append(Uri.encode(avatar.trim('/')))
    val query = listOfNotNull(
        userId?.takeIf { it.isNotEmpty() }?.let { "rc_uid=${Uri.encode(it)}" },
        token?.takeIf { it.isNotEmpty() }?.let { "rc_token=${Uri.encode(it)}" }
    )
    if (query.isNotEmpty()) builder.append('?').append(query.joinToString("&"))
    return builder.toString()
}

/** [avatarUrl] with the server given as [baseUrl] and the username as [account]. */
@JvmName("avatarUrlOf")
fun avatarUrl(
    baseUrl: String,
    account: String,
    userId: String? = null,
    token: String? = null,
    isGroupOrChannel: Boolean = false
): String = baseUrl.avatarUrl(account, userId, token, isGroupOrChannel)
