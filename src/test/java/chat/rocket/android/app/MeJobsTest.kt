/*
 * Drives the Me tab's settings through the running app against the stub server. One test logs out
 * and checks that the launcher returns and stays on the log-in form; the other sets a presence and
 * checks it both on the settings screen and on the server. Both reach the settings by tapping the
 * Me tab and then the image_bg view, and take the next started activity as the settings screen.
 */
package chat.rocket.android.app

import android.app.Activity
import android.view.View
import chat.rocket.android.R
import chat.rocket.android.authentication.ui.AuthenticationActivity
import chat.rocket.android.server.StubServerTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import androidx.test.platform.app.InstrumentationRegistry
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The Me tab's jobs through the running app, from lina's log-in. */
@RunWith(StubServerTestRunner::class)
@Config(application = RocketChatApplication::class, shadows = [ShadowSoLoader::class])
class MeJobsTest {

    @Test
    fun loggingOutFromTheSettingsReturnsToTheLogInScreenWithTheAccountRemoved() {
        val main = AppStart.mainScreen("lina", "lina123")
        AppStart.tap(main, "Me")
        // The header background view opens the settings screen.
        main.findViewById<View>(R.id.image_bg).performClick()
        val settings = AppStart.next(main, "the settings")
        // Taps the settings entry that opens the log-out dialog.
        AppStart.tap(settings, "退出登录")
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        // The dialog is read through its decor view, and OK is tapped only once it is shown.
        AppStart.await("the log-out dialog") { "OK" in AppStart.texts(dialog) }
        AppStart.tap(dialog, "OK")

        // The log-out starts the launcher from the main screen's context.
        val launcher = AppStart.next(main, "the launcher after the log-out")
        // The system closes the cleared task's screens; nothing of lina's session stays behind.
        with(InstrumentationRegistry.getInstrumentation()) {
            // Each screen is taken through pause, stop and destroy, in that order.
            for (screen in listOf<Activity>(settings, main)) { callActivityOnPause(screen); callActivityOnStop(screen); callActivityOnDestroy(screen) }
        }
        assertEquals(AuthenticationActivity::class.java, launcher.javaClass)
        // With the account gone the launcher stays on the log-in form instead of opening the main screen.
        AppStart.await("the log-in screen") { launcher.findViewById<View>(R.id.button_log_in) != null }
    }

    @Test
    fun aPresenceChosenInTheSettingsIsShownThereAndSentToTheServer() {
        // Logs in as a different user than the log-out test.
        val main = AppStart.mainScreen("zhangwei", "zhangwei123")
        AppStart.tap(main, "Me")
        main.findViewById<View>(R.id.image_bg).performClick()
        val settings = AppStart.next(main, "the settings")
        // "Online" showing means the current presence has loaded before it is changed.
        AppStart.await("the settings' details") { "Online" in AppStart.texts(settings) }
        AppStart.tap(settings, "状态")
        // The status tap must start an activity for a result; checkNotNull fails the test
        // otherwise.
        val request = checkNotNull(shadowOf(settings).nextStartedActivityForResult)
        // The status screen is started from the same intent that settings asked for.
        val status = AppStart.start(request.intent)
        // Picks the option that the next checks expect to show as Busy.
        AppStart.tap(status, "忙碌")
        // Hands the status screen's result code and intent back to settings, as the system would
        // when it returns.
        shadowOf(settings).receiveResult(request.intent, shadowOf(status).resultCode, shadowOf(status).resultIntent)
        AppStart.await("the new presence") { "Busy" in AppStart.texts(settings) }
        // Another user's users.info lookup must report the status as busy.
        AppStart.await("the presence on the server") { "\"status\":\"busy\"" in Member("lina", "lina123").call("users.info?username=zhangwei") }
    }
}
