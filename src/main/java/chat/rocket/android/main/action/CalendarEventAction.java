/*
 * Builds an insert intent for the calendar provider from a scanned event: title, description,
 * location, organizer and status go in as extras. The begin and close times are turned into epoch
 * milliseconds by getTime, using the device's default time zone.
 */
package chat.rocket.android.main.action;

import android.content.Intent;
import android.icu.util.Calendar;
import android.provider.CalendarContract;
import android.util.Log;

import com.huawei.hms.ml.scan.HmsScan;

public class CalendarEventAction {

    public static Intent getCalendarEventIntent(HmsScan.EventInfo event) {
        Intent intent = new Intent(Intent.ACTION_INSERT);
        try {
            // If a getter or getTime throws NullPointerException, for example on a null close
            // time, the warning is logged and the intent is still returned with whatever extras
            // were set before the failure.
            intent.setData(CalendarContract.Events.CONTENT_URI)
                    .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, getTime(event.getBeginTime()))
                    .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, getTime(event.getCloseTime()))
                    .putExtra(CalendarContract.Events.TITLE, event.getTheme())
                    .putExtra(CalendarContract.Events.DESCRIPTION, event.getAbstractInfo())
                    .putExtra(CalendarContract.Events.EVENT_LOCATION, event.getPlaceInfo())
                    .putExtra(CalendarContract.Events.ORGANIZER, event.getSponsor())
                    .putExtra(CalendarContract.Events.STATUS,event.getCondition());
        } catch (NullPointerException exception) {
            Log.w("getCalendarEventIntent", exception);
        }
        return intent;
    }

    private static long getTime(HmsScan.EventTime time) {
        Calendar calendar = Calendar.getInstance();
        // Scanned months run from one but Calendar months from zero, so a scanned month of 3
        // (March) is stored as 2.
        calendar.set(time.getYear(), time.getMonth()-1, time.getDay(),
                time.getHours(), time.getMinutes(), time.getSeconds());
        return calendar.getTime().getTime();
    }
}
