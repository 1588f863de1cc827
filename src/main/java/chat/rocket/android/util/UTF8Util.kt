package chat.rocket.android.util

import java.net.URLEncoder

object UTF8Util {

    /** [text] url-encoded as UTF-8; null for null. */
    @JvmStatic
    fun getUtf8Encode(text: String?): String? = text?.let { URLEncoder.encode(it, "UTF-8") }
}
