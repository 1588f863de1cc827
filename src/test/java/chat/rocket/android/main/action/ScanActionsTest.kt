/*
 * Checks how scanned calendar-event and contact results become insert intents for the calendar and
 * contacts apps. It runs under Robolectric so that Intent and ContentValues behave as on a device.
 * Each test builds an HmsScan value by hand and passes it through CalendarEventAction or
 * ContactInfoAction. It then reads back the extras and data rows that the action put on the
 * intent.
 */
package chat.rocket.android.main.action

import android.content.ContentValues
import android.provider.CalendarContract
import android.provider.ContactsContract.CommonDataKinds
import android.provider.ContactsContract.Data
import android.provider.ContactsContract.Intents
import com.huawei.hms.ml.scan.HmsScan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class ScanActionsTest {

    @Test
    fun anEventsMonthCountsFromOneAndAMissingEndStopsTheFilling() {
        // One begin time is shared by both intents, so the second intent differs from the first
        // only in its missing fields.
        val begin = HmsScan.EventTime(2024, 5, 20, 9, 30, 0)
        val intent = CalendarEventAction.getCalendarEventIntent(HmsScan.EventInfo("周会", "本周进展", "A-302", "张伟", "confirmed",
            begin, HmsScan.EventTime(2024, 5, 20, 10, 30, 0)))
        // Calendar.MAY is 4, while the EventTime above passes 5, so the assertion proves that the
        // event's month counts from one (5 means May).
        val expected = Calendar.getInstance().apply { set(2024, Calendar.MAY, 20, 9, 30, 0) }.timeInMillis
        // Calendar.set leaves the milliseconds of the current time in place, so both sides are cut
        // to whole seconds before comparing.
        assertEquals(expected / 1000, intent.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0) / 1000)
        assertEquals("周会", intent.getStringExtra(CalendarContract.Events.TITLE))
        assertEquals("A-302", intent.getStringExtra(CalendarContract.Events.EVENT_LOCATION))

        // Only the title and begin are given, and the end is null.
        val open = CalendarEventAction.getCalendarEventIntent(HmsScan.EventInfo("周会", null, null, null, null, begin, null))
        // Even without an end, the intent still targets the events content URI.
        assertEquals(CalendarContract.Events.CONTENT_URI, open.data)
        assertTrue(open.hasExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME))
        // With no end, the filling stops after the begin time. Neither the end nor the title that
        // comes later is set, even though a title was given.
        assertFalse(open.hasExtra(CalendarContract.EXTRA_EVENT_END_TIME))
        assertNull(open.getStringExtra(CalendarContract.Events.TITLE))
    }

    @Test
    fun aContactsRowsComeInOrderWithTheirTypes() {
        // The card holds two addresses (one with null lines), two phones (fax and a use type of 7
        // that has no named constant), one home email and one website.
        val card = HmsScan.ContactDetail(HmsScan.PeopleName("李娜"), "设计师", "示例公司",
            arrayOf(HmsScan.AddressInfo(arrayOf("苏州市", "星湖街1号"), HmsScan.AddressInfo.OFFICE_TYPE),
                HmsScan.AddressInfo(null, HmsScan.AddressInfo.RESIDENTIAL_USE_TYPE)),
            arrayOf(HmsScan.TelPhoneNumber("051288880000", HmsScan.TelPhoneNumber.FAX_USE_TYPE),
                HmsScan.TelPhoneNumber("13800000000", 7)),
            arrayOf(HmsScan.EmailContent("lina@chat.example", null, null, HmsScan.EmailContent.RESIDENTIAL_USE_TYPE)),
            arrayOf("https://chat.example"))
        val intent = ContactInfoAction.getContactInfoIntent(card)
        assertEquals("李娜", intent.getStringExtra(Intents.Insert.NAME))
        assertEquals("设计师", intent.getStringExtra(Intents.Insert.JOB_TITLE))
        assertEquals("示例公司", intent.getStringExtra(Intents.Insert.COMPANY))

        // The per-item fields travel as a parcelable list of ContentValues under
        // Intents.Insert.DATA. The !! makes the test fail if that extra is missing.
        val rows = intent.getParcelableArrayListExtra<ContentValues>(Intents.Insert.DATA)!!
        // This local helper reads one raw value from the row at index i.
        fun row(i: Int, key: String) = rows[i].get(key)
        // The address without lines is left out; fax and an unknown use get their own types.
        assertEquals(listOf(CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE, CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
            CommonDataKinds.Phone.CONTENT_ITEM_TYPE, CommonDataKinds.Email.CONTENT_ITEM_TYPE,
            CommonDataKinds.Website.CONTENT_ITEM_TYPE), rows.map { it.getAsString(Data.MIMETYPE) })
        // The address lines are joined with no separator: "苏州市" + "星湖街1号".
        assertEquals("苏州市星湖街1号", row(0, CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS))
        // OFFICE_TYPE on the scanned address becomes the contacts provider's TYPE_WORK.
        assertEquals(CommonDataKinds.StructuredPostal.TYPE_WORK, row(0, CommonDataKinds.StructuredPostal.TYPE))
        assertEquals(CommonDataKinds.Phone.TYPE_OTHER_FAX, row(1, CommonDataKinds.Phone.TYPE))
        // Use type 7 matches no known case and falls back to TYPE_OTHER.
        assertEquals(CommonDataKinds.Phone.TYPE_OTHER, row(2, CommonDataKinds.Phone.TYPE))
        // RESIDENTIAL_USE_TYPE on an email maps to TYPE_HOME.
        assertEquals(CommonDataKinds.Email.TYPE_HOME, row(3, CommonDataKinds.Email.TYPE))
        assertEquals("https://chat.example", row(4, CommonDataKinds.Website.URL))
    }
}
