package chat.rocket.android.helper

import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

/** Dates and times as the lists and screens show them. */
object DateTimeHelper {

    private val timeFormat = DateTimeFormatter.ofPattern("HH:mm")
    private val dayFormat = DateTimeFormatter.ofPattern("MM-dd HH:mm")
    private val dateFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")

    /** [timestamp] (ms since the epoch) in the device's time zone. */
    @JvmStatic
    fun getLocalDateTime(timestamp: Long): LocalDateTime =
        LocalDateTime.ofInstant(Instant.ofEpochMilli(timestamp), ZoneId.systemDefault())

    /**
     * "HH:mm" for a time today, "MM-dd HH:mm" for another day this year, "yyyy-MM-dd HH:mm"
     * otherwise.
     */
    @JvmStatic
    fun getDateTime(localDateTime: LocalDateTime): String {
        val today = LocalDate.now()
        val date = localDateTime.toLocalDate()
        val format = when {
            date == today -> timeFormat
            date.year == today.year -> dayFormat
            else -> dateFormat
        }
        return localDateTime.format(format)
    }

    /** A date as the Chinese QR code screen shows it: "2021年3月4日". */
    @JvmStatic
    fun getQrCodeTime(localDateTime: LocalDateTime): String =
        localDateTime.format(DateTimeFormatter.ofPattern("yyyy年M月d日", Locale.CHINA))

    /** A date as the English QR code screen shows it: "Mar 4, 2021". */
    @JvmStatic
    fun getENQrCodeTime(localDateTime: LocalDateTime): String =
        localDateTime.format(DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.ENGLISH))
}
