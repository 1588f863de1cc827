/*
 * Drives the status-description screen under Robolectric, with its presenter handed in through the
 * test Application's activity injector and backed by the session's local repository. Text longer
 * than 18 characters is cut as it is set, and the counter shows the kept length. Tapping complete
 * saves the text and finishes the screen with the caller's result code and the text. The Me tab's
 * presenter then reads the same text back as the user's status.
 */
package chat.rocket.android.mine.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import chat.rocket.android.R
import chat.rocket.android.mine.MineSession
import chat.rocket.android.mine.presentation.SetStatusDescriptionPresenter
import chat.rocket.android.server.StubServerTestRunner
import dagger.android.AndroidInjector
import dagger.android.HasActivityInjector
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The status text from the settings screen: at most 18 characters, saved, and read back by the Me tab. */
@RunWith(StubServerTestRunner::class)
@Config(application = SetStatusDescriptionActivityTest.App::class)
class SetStatusDescriptionActivityTest {
    /** Injects the screen's presenter as the Dagger component would. */
    class App : Application(), HasActivityInjector {
        /**
         * Defaults to doing nothing, so a test must assign it before building the activity or the
         * screen is created without a presenter.
         */
        var inject: (Activity) -> Unit = {}
        /**
         * Reads inject when the activity is injected, so the lambda assigned in the test is the
         * one that runs.
         */
        override fun activityInjector(): AndroidInjector<Activity> = AndroidInjector { inject(it) }
    }

    private val session = MineSession("zhangwei", "zhangwei123")

    @After
    fun close() = session.close()

    @Test
    fun anOverLongTextIsCutTo18CharactersThenSavedAndReadBack() {
        (session.app as App).inject = {
            (it as SetStatusDescriptionActivity).presenter = SetStatusDescriptionPresenter(session.localRepository)
        }
        // The screen starts empty and must hand 3004 back as its result code.
        val intent = Intent(session.app, SetStatusDescriptionActivity::class.java)
            .putExtra(SetStatusDescriptionActivity.EXTRA_STATUS_DES, "")
            .putExtra(SetStatusDescriptionActivity.EXTRA_RESULT_CODE, 3004)
        val activity = Robolectric.buildActivity(SetStatusDescriptionActivity::class.java, intent).setup().get()
        // Seventeen characters, so only the first of the six appended digits fits: 17 + 6 = 23
        // characters are cut to 18.
        val typed = "今天全天在客户现场开会，有事请留言"

        val content = activity.findViewById<EditText>(R.id.et_content)
        content.setText(typed + "123456")
        assertEquals(typed + "1", content.text.toString())
        assertEquals("18/18", activity.findViewById<TextView>(R.id.tv_number).text.toString())
        activity.findViewById<View>(R.id.tv_complete).performClick()
        // Saving is asynchronous, and the screen finishing marks it done.
        session.await("the status text was not saved") { activity.isFinishing }

        assertEquals(3004, shadowOf(activity).resultCode)
        assertEquals(typed + "1", shadowOf(activity).resultIntent.getStringExtra("des"))
        val screen = MineSession.MineScreen()
        // A fresh screen and presenter, so the text comes from the stored user detail rather than
        // from this activity.
        session.minePresenter(screen).getUserDetail()
        session.await("no details") { screen.detail != null }
        assertEquals(typed + "1", screen.detail!!.userInfo.statusText)
        // The display name must be unchanged by the save.
        assertEquals("张伟", screen.detail!!.userInfo.fname)
    }
}
