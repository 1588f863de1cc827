package chat.rocket.android.directory.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Dates as the red packet screens show them. */
public final class TimeUtil {

    private TimeUtil() {
    }

    /** "HH:mm"; "" for null. */
    public static String formatHour(Date date) {
        return format(date, "HH:mm");
    }

    /** "MM-dd HH:mm"; "" for null. */
    public static String sFormatStyle10(Date date) {
        return format(date, "MM-dd HH:mm");
    }

    private static String format(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
