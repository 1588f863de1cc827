/*
 * Builds server URLs that carry the user's id and token, both read through the Preference
 * delegate. getAvatar passes them to the avatarUrl extension. authenticationAttachmentUrl puts the
 * server base in front of relative attachment paths and appends the id and token as rc_uid and
 * rc_token query parameters.
 */
package chat.rocket.android.util

import chat.rocket.android.util.extensions.avatarUrl
import okhttp3.HttpUrl

class AuthenticationUtil {

    companion object {

        private var xAuthToken: String by Preference("x_auth_token", "")
        private var xAuthUserId: String by Preference("x_auth_user_id", "")

        fun getAvatar(name: String): String {
            return "https://chat.example:33000/".avatarUrl(name, xAuthToken, xAuthUserId)
        }

        fun authenticationAttachmentUrl(url: String?): String? {
            // Null or empty input gives null, and the bare return below exits this whole function,
            // not just the let block.
            return url?.takeIf { it.isNullOrEmpty() == false }?.let {
                // Absolute URLs are returned unchanged; relative ones get the server prefix and auth parameters
                val urls = if (it.startsWith("http")) {
                    return it
                } else {
                    val value = "https://chat.example:33000/"
                    value + it
                }
                val httpUrl = HttpUrl.parse(urls)
                // If HttpUrl cannot parse the joined string, that string comes back without the
                // query parameters.
                httpUrl?.let { http ->
                    val newBuilder = http.newBuilder()
                    newBuilder.addQueryParameter("rc_uid", xAuthUserId)
                    newBuilder.addQueryParameter("rc_token", xAuthToken)
                    newBuilder.build().toString()
                }?: urls
            }
        }
    }

}
