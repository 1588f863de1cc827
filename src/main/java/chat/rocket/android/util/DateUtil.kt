package chat.rocket.android.util

import java.util.Date

object DateUtil {

    /** [time] ("2021-03-04 05:06:07" in local time, ISO 8601, or milliseconds) as a date; null if it is none of these. */
    @JvmStatic
    fun stringToDate(time: String?): Date? =
        TimeISOTools.getDateBy(time).takeIf { it != 0L }?.let { Date(it) }
}
