/*
 * Drives DisPlayActivity with a scan result in its "SCAN_RESULT" extra and checks where each
 * result type leads. A plain-text result is forwarded to ScanResultActivity, and the screen
 * finishes. Phone and email results stay on screen, labelled with their type, and an action button
 * starts a dial or sendto intent. The show helper builds the activity and runs it through its
 * start-up lifecycle, so the assertions see the screen after it has handled the result.
 */
package chat.rocket.android.main.ui

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import chat.rocket.android.R
import chat.rocket.android.directory.util.ApplicationContext
import com.huawei.hms.ml.scan.HmsScan
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DisPlayActivityTest {

    @Before
    fun app() {
        // The static application holder is filled before any activity is built in a test.
        ApplicationContext.application = RuntimeEnvironment.getApplication()
    }

    private fun show(scan: HmsScan): DisPlayActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), DisPlayActivity::class.java).putExtra("SCAN_RESULT", scan)
        // setup() drives the activity through create, start and resume, so its handling of the
        // result has run by the time get() returns it.
        return Robolectric.buildActivity(DisPlayActivity::class.java, intent).setup().get()
    }

    @Test
    fun aTextResultGoesToTheTextScreen() {
        val activity = show(HmsScan("会议室 A-302", HmsScan.PURE_TEXT_FORM))
        // The shadow records every startActivity call, and nextStartedActivity takes the oldest
        // one not yet read.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ScanResultActivity::class.java.name, started.component!!.className)
        assertEquals("会议室 A-302", started.getStringExtra(ScanResultActivity.EXTRA_RESULT_CONTENT))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aPhoneNumberOrAnEMailIsHandedToItsApp() {
        val phone = show(HmsScan("tel:+8651288880000", HmsScan.TEL_PHONE_NUMBER_FORM, null,
            HmsScan.TelPhoneNumber("+8651288880000", HmsScan.TelPhoneNumber.OFFICE_USE_TYPE), null, null))
        assertEquals(phone.getString(R.string.scan_type_phone), phone.findViewById<TextView>(R.id.tv_scan_type).text.toString())
        assertEquals("tel:+8651288880000", phone.findViewById<TextView>(R.id.tv_content).text.toString())
        val call = phone.findViewById<TextView>(R.id.tv_scan_action)
        assertEquals(phone.getString(R.string.scan_action_phone), call.text.toString())
        // performClick runs the button's listener at once, so the dial intent is recorded before
        // the next line reads it.
        call.performClick()
        val dial = shadowOf(phone).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(Uri.parse("tel:+8651288880000"), dial.data)

        // The raw MATMSG text is only shown on screen. The recipient, subject and body that reach
        // the intent come from the parsed EmailContent.
        val mail = show(HmsScan("MATMSG:TO:lina@chat.example;SUB:周报;BODY:见附件;;", HmsScan.EMAIL_CONTENT_FORM,
            HmsScan.EmailContent("lina@chat.example", "周报", "见附件", HmsScan.EmailContent.OFFICE_USE_TYPE), null, null, null))
        mail.findViewById<TextView>(R.id.tv_scan_action).performClick()
        val send = shadowOf(mail).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, send.action)
        assertEquals(Uri.parse("mailto:lina@chat.example"), send.data)
        // The recipient is carried twice: in the mailto URI and in the EXTRA_EMAIL array.
        assertArrayEquals(arrayOf("lina@chat.example"), send.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals("周报", send.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("见附件", send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
