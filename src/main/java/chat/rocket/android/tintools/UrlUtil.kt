package chat.rocket.android.tintools

import android.content.Context
import android.net.Uri
import chat.rocket.android.util.CommonUtil

object UrlUtil {

    private const val UPDATE_URL = "https://chat.example:33000/api/v1/app.version"

    /**
     * The update check's address for this app's version. [type] 0 is the check the main screen makes
     * by itself, 1 the one the user asks for.
     */
    fun getUpdateUrl(context: Context?, type: Int): String {
        val version = context?.let { CommonUtil.getVersion(it) } ?: ""
        return Uri.parse(UPDATE_URL).buildUpon()
            .appendQueryParameter("platform", "android")
            .appendQueryParameter("version", version)
            .appendQueryParameter("type", type.toString())
            .build().toString()
    }
}
