/*
 * Reports whether the context's primary locale has the language code "zh". A null context gives
 * false.
 */
package chat.rocket.android.util

import android.content.Context
import android.os.Build

object Utils {

    /** Whether the app is shown in Chinese. */
    @JvmStatic
    fun isZh(context: Context?): Boolean {
        val configuration = (context ?: return false).resources.configuration
        // From API 24 on, the configuration holds a list of locales, and its first entry is the
        // primary one.
        val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.locales[0]
        } else {
            @Suppress("DEPRECATION")
            configuration.locale
        }
        return locale?.language == "zh"
    }
}
