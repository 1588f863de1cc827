package chat.rocket.android.chatrooms.ui

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import chat.rocket.android.R
import chat.rocket.android.server.StubServerTestRunner
import chat.rocket.android.widget.UpDataUIDialog
import chat.stub.StubServer
import com.solvefen.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The update check from the About screen: an older version is offered the newest release (which it may skip,
 * unless it is older than the oldest one allowed), the newest version is told there is none; Update downloads the
 * APK named by the server.
 */
@RunWith(StubServerTestRunner::class)
class AboutTcActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun anOlderVersionIsOfferedTheUpdateItMaySkipAndUpdateDownloadsIt() {
        val dialog = checkAs("1.4.8") as UpDataUIDialog
        assertEquals(View.VISIBLE, dialog.findViewById<TextView>(R.id.tv_cancel)!!.visibility)
        assertEquals("1. 新增工作台\n2. 修复已知问题", dialog.findViewById<TextView>(R.id.tv_content)!!.text.toString())

        dialog.findViewById<TextView>(R.id.tv_update)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The system download manager takes it where external storage is mounted, else DownloadService.
        val downloads = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        val requested = shadowOf(app).nextStartedService?.getStringExtra(Constants.APK_DOWNLOAD_URL)
            ?: shadowOf(downloads.getRequest(1)).uri.toString()
        assertEquals("https://chat.example:33000/download/tinchat.apk", requested)
    }

    @Test
    fun aVersionOlderThanTheOldestAllowedMustUpdate() {
        val dialog = checkAs("1.2.0")!!
        assertEquals(View.GONE, dialog.findViewById<TextView>(R.id.tv_cancel)!!.visibility)
        assertTrue(dialog.isShowing)
    }

    @Test
    fun theNewestVersionHasNoUpdate() {
        assertNull(checkAs("1.5.0"))
        assertEquals(app.getString(R.string.dialog_msg_new), ShadowToast.getTextOfLatestToast())
    }

    /** The dialog the About screen shows after "check for updates" when the app is [version], or null. */
    private fun checkAs(version: String): android.app.Dialog? {
        StubServer.shared()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = version
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val about = Robolectric.buildActivity(AboutTcActivity::class.java, Intent().putExtra("userName", "alice")).setup().get()
        assertEquals("V$version", about.findViewById<TextView>(R.id.tv_version).text.toString())
        about.findViewById<View>(R.id.relative_layout).performClick()
        val deadline = System.currentTimeMillis() + 10_000
        while (ShadowDialog.getLatestDialog() == null && ShadowToast.getLatestToast() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return ShadowDialog.getLatestDialog()
    }
}
