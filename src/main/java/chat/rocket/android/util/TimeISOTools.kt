package chat.rocket.android.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** Times sent by the servers, as milliseconds since the epoch. */
object TimeISOTools {

    private val isoPatterns = listOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX")
    private val plainPatterns = listOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd")

    /** An ISO 8601 time ("2021-03-04T05:06:07.890Z"); 0 when [iso] is null or not such a time. */
    @JvmStatic
    fun getDateByISO(iso: String?): Long = parse(iso, isoPatterns, TimeZone.getTimeZone("UTC")) ?: 0L

    /**
     * An ISO 8601 time, a time in local time ("2021-03-04 05:06:07"), or a number of
     * milliseconds; 0 when [time] is none of these.
     */
    @JvmStatic
    fun getDateBy(time: String?): Long {
        if (time.isNullOrBlank()) return 0L
        time.trim().toLongOrNull()?.let { return it }
        return parse(time, isoPatterns, TimeZone.getTimeZone("UTC"))
            ?: parse(time, plainPatterns, TimeZone.getDefault())
            ?: 0L
    }

    private fun parse(text: String?, patterns: List<String>, zone: TimeZone): Long? {
        if (text.isNullOrBlank()) return null
        for (pattern in patterns) {
            val format = SimpleDateFormat(pattern, Locale.US).apply { timeZone = zone; isLenient = false }
            try {
                return format.parse(text.trim())?.time
            } catch (ex: ParseException) {
                // try the next pattern
            }
        }
        return null
    }
}
