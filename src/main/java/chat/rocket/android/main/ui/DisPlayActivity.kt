/*
 * initData reads the scan and, for the four known forms, stores an Intent and sets the labels. The
 * button listener from initView reads the stored Intent only when tapped, so it works whichever of
 * the two runs first.
 */
package chat.rocket.android.main.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import android.widget.TextView

import chat.rocket.android.R
import chat.rocket.android.base.BaseActivity
import chat.rocket.android.chatrooms.widet.BarStyle4
import chat.rocket.android.main.action.CalendarEventAction
import chat.rocket.android.main.action.ContactInfoAction
import chat.rocket.android.main.action.DialAction
import chat.rocket.android.main.action.EmailAction
import chat.rocket.android.util.extensions.showToast

import com.huawei.hms.ml.scan.HmsScan

/**
 * Shows a scanned code that is not a web address (extra "SCAN_RESULT", an [HmsScan]). An event,
 * a contact card, a phone number or an e-mail is shown with the button that hands it to the
 * calendar, the contacts, the dialer or the mail app; any other code is plain text and goes to
 * [ScanResultActivity].
 */
class DisPlayActivity : BaseActivity() {

    /**
     * Stays null until show runs, and a tap while it is null does nothing.
     */
    private var action: Intent? = null

    override fun attachLayoutRes(): Int = R.layout.activity_display

    override fun initView() {
        findViewById<BarStyle4>(R.id.createper_bar).setTitle(getString(R.string.scan_result_title))
        findViewById<BarStyle4>(R.id.createper_bar).displayLeft(R.mipmap.ic_back, View.OnClickListener {
            finish()
        })
        findViewById<TextView>(R.id.tv_scan_action).setOnClickListener {
            try {
                // Starting the Intent sits inside try so that a device with no app for it shows a
                // toast instead of crashing.
                action?.let { startActivity(it) }
            } catch (e: ActivityNotFoundException) {
                showToast(getString(R.string.scan_no_app))
            }
        }
    }

    override fun initData() {
        // A missing extra closes the screen at once. return finish() leaves initData, since both
        // return Unit.
        val scan = intent.getParcelableExtra<HmsScan>(SCAN_RESULT) ?: return finish()
        when (scan.scanTypeForm) {
            HmsScan.EVENT_INFO_FORM -> show(scan, R.string.scan_type_event, R.string.scan_action_event,
                CalendarEventAction.getCalendarEventIntent(scan.eventInfo))
            HmsScan.CONTACT_DETAIL_FORM -> show(scan, R.string.scan_type_contact, R.string.scan_action_contact,
                ContactInfoAction.getContactInfoIntent(scan.contactDetail))
            HmsScan.TEL_PHONE_NUMBER_FORM -> show(scan, R.string.scan_type_phone, R.string.scan_action_phone,
                DialAction.getDialIntent(scan.telPhoneNumber))
            HmsScan.EMAIL_CONTENT_FORM -> show(scan, R.string.scan_type_email, R.string.scan_action_email,
                EmailAction.getEmailInfo(scan.emailContent))
            else -> {
                // The raw value is passed on, or an empty string when the scan has none. This
                // screen then finishes, so going back skips it.
                ScanResultActivity.newInstence(this, scan.originalValue ?: "")
                finish()
            }
        }
    }

    private fun show(scan: HmsScan, type: Int, button: Int, intent: Intent) {
        // A later tap starts this stored Intent. The scan's raw text is shown, not the parsed
        // fields.
        action = intent
        findViewById<TextView>(R.id.tv_scan_type).setText(type)
        findViewById<TextView>(R.id.tv_content).text = scan.originalValue
        findViewById<TextView>(R.id.tv_scan_action).setText(button)
    }

    /**
     * Left empty: all setup happens in initView and initData.
     */
    override fun start() {
    }

    companion object {
        /**
         * Key under which callers put the HmsScan.
         */
        const val SCAN_RESULT = "SCAN_RESULT"
    }
}
