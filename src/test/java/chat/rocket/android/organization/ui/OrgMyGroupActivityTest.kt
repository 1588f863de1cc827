/*
 * Opens "my groups" in picker mode under Robolectric, with InjectingApp giving the screen its user
 * helper and a presenter built as in the presenter tests. The group list loads from the stub
 * server. The test keeps laying out the list until its first row exists, then taps it. It expects
 * the screen to finish with RESULT_CODE_ORG_MY_GROUP and the group's id and name as extras.
 */
package chat.rocket.android.organization.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import chat.rocket.android.R
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.db.DatabaseManager
import chat.rocket.android.db.RCDatabase
import chat.rocket.android.helper.UserHelper
import chat.rocket.android.infrastructure.SharedPreferencesLocalRepository
import chat.rocket.android.organization.presenter.OrgGroupInjectPresenter
import chat.rocket.android.organization.presenter.OrgTestSupport
import chat.rocket.android.server.StubServerTestRunner
import chat.rocket.android.server.domain.GetCurrentServerInteractor
import chat.rocket.android.server.infrastructure.SharedPreferencesCurrentServerRepository
import chat.rocket.android.server.infrastructure.SharedPreferencesSettingsRepository
import com.squareup.moshi.Moshi
import dagger.android.AndroidInjector
import dagger.android.HasActivityInjector
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** "My groups" as the forward screen's picker: the chosen group goes back to the caller. */
@RunWith(StubServerTestRunner::class)
@Config(application = OrgMyGroupActivityTest.InjectingApp::class)
class OrgMyGroupActivityTest {

    @Test
    fun aPickedGroupIsReturnedWithItsIdAndName() {
        // Logs in before the screen is created, so the stored token is there when the screen first
        // loads.
        OrgTestSupport.logIn("alice", "alice123")
        val picker = Robolectric.buildActivity(
            OrgMyGroupActivity::class.java,
            Intent().putExtra("isFromRepeat", true)
        ).setup().get()
        val groups = picker.findViewById<RecyclerView>(R.id.rcv_my_group)
        OrgTestSupport.awaitMain {
            // The list is measured and laid out by hand on each poll, at 1080 by 1920. A row has a
            // view holder only after the data has arrived and a layout has run.
            groups.measure(0, 0)
            groups.layout(0, 0, 1080, 1920)
            groups.findViewHolderForAdapterPosition(0) != null
        }
        groups.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // The tap finishes the screen at once, with no wait.
        assertTrue(picker.isFinishing)
        val result = shadowOf(picker).resultIntent
        // The result code is the constant shared with the screen's callers.
        assertEquals(RESULT_CODE_ORG_MY_GROUP, shadowOf(picker).resultCode)
        assertEquals("PROJECTX", result.getStringExtra("channelId"))
        assertEquals("项目X", result.getStringExtra("name"))
    }

    /** Injects the screen as its Dagger module would. */
    class InjectingApp : Application(), HasActivityInjector {
        /**
         * Runs for each injected activity and builds every dependency anew, including an in-memory
         * database.
         */
        override fun activityInjector(): AndroidInjector<Activity> = AndroidInjector { activity ->
            val screen = activity as OrgMyGroupActivity
            val preferences = getSharedPreferences("org-my-group-test", 0)
            val local = SharedPreferencesLocalRepository(preferences, Moshi.Builder().build())
            val settings = SharedPreferencesSettingsRepository(local)
            val users = UserHelper(local, GetCurrentServerInteractor(SharedPreferencesCurrentServerRepository(preferences)), settings)
            val database = Room.inMemoryDatabaseBuilder(this, RCDatabase::class.java).allowMainThreadQueries().build()
            screen.userHelper = users
            // The cancel strategy follows the screen's own lifecycle, and a second login gives
            // this presenter its own client factory.
            screen.presenter = OrgGroupInjectPresenter(
                CancelStrategy(screen as LifecycleOwner, Job()), OrgTestSupport.SERVER, DatabaseManager(database),
                OrgTestSupport.logIn("alice", "alice123"), settings, users, local
            )
        }
    }
}
