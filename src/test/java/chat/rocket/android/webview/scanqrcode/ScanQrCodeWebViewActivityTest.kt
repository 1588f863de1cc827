/*
 * Drives ScanQrCodeWebViewActivity against the stub server, with its presenter supplied by a
 * swapped-in activity injector instead of the app's dependency graph. scan logs the user in twice:
 * once through the stub helper that stores the id and token in preferences, and once through the
 * client factory so that its token repository holds a token. It then builds the activity with the
 * address as its "url" extra. The group test prepares a joinable group as its owner, scans the
 * group's code as a non-member and idles the main looper until the screen finishes and starts the
 * chat. The other test expects the page only to be loaded.
 */
package chat.rocket.android.webview.scanqrcode

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.room.Room
import chat.rocket.android.R
import chat.rocket.android.chatrooms.presentation.GroupDetailPresent
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.db.DatabaseManager
import chat.rocket.android.db.RCDatabase
import chat.rocket.android.server.StubServerTestRunner
import chat.rocket.android.server.infrastructure.RocketChatClientFactory
import chat.rocket.android.server.infrastructure.SharedPreferencesTokenRepository
import chat.rocket.android.workspace.StubUsers
import chat.rocket.common.util.PlatformLogger
import chat.rocket.core.internal.rest.login
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.tencent.smtt.sdk.WebView
import dagger.android.AndroidInjector
import dagger.android.HasActivityInjector
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A scanned address: a group's QR code joins the group and opens its chat; any other address is just shown. */
@RunWith(StubServerTestRunner::class)
@Config(application = ScanQrCodeWebViewActivityTest.App::class)
class ScanQrCodeWebViewActivityTest {

    /** Injects the screen's presenter as the app's Dagger component does. */
    class App : Application(), HasActivityInjector {
        /**
         * Starts as a no-op, and scan replaces it before building the activity, so injection
         * during creation sets the presenter the test wants.
         */
        var injector = AndroidInjector<Activity> { }
        override fun activityInjector(): AndroidInjector<Activity> = injector
    }

    private val app = RuntimeEnvironment.getApplication() as App
    /**
     * An in-memory Room database that allows main-thread queries, so the test's getRoom lookups
     * need no background thread; the After method closes it after each test.
     */
    private val database = Room.inMemoryDatabaseBuilder(app, RCDatabase::class.java).allowMainThreadQueries().build()
    private val db = DatabaseManager(database)
    /**
     * Tokens are kept in a test-only preferences file through a Moshi instance with Kotlin
     * reflection, and the logger drops all output.
     */
    private val clients = RocketChatClientFactory(OkHttpClient(),
        SharedPreferencesTokenRepository(app.getSharedPreferences("scan-test", 0), Moshi.Builder().add(KotlinJsonAdapterFactory()).build()),
        object : PlatformLogger {
            override fun debug(s: String) {}
            override fun info(s: String) {}
            override fun warn(s: String) {}
        })

    @After
    fun close() = database.close()

    private fun scan(url: String, username: String, password: String): ScanQrCodeWebViewActivity {
        StubUsers.logIn(username, password)
        // The client factory keeps its own token store, so logging in through it gives the
        // presenter's client a session for the same user.
        runBlocking { clients.get(StubUsers.HOST).login(username, password) }
        app.injector = AndroidInjector { activity ->
            val screen = activity as ScanQrCodeWebViewActivity
            // The presenter is built for this screen with a CancelStrategy holding a fresh Job,
            // the stub host, the in-memory database and the shared client factory.
            screen.presenter = GroupDetailPresent(screen, CancelStrategy(screen, Job()), StubUsers.HOST, db, clients)
        }
        val intent = Intent(app, ScanQrCodeWebViewActivity::class.java).putExtra("url", url)
        return Robolectric.buildActivity(ScanQrCodeWebViewActivity::class.java, intent).setup().get()
    }

    @Test
    fun aGroupsCodeJoinsTheGroupAndOpensItsChat() {
        // The owner lets the group be joined by its code and shows the code; bob, not in the group, scans it.
        val zhangwei = StubUsers.logIn("zhangwei", "zhangwei123")
        val group = StubUsers.newGroup(zhangwei, "扫码入群", "lina")
        val api = "https://messaging.example:33000//api/v1"
        // Both calls must report success before the scan: the first makes the group public and the
        // second enables its QR code.
        assertTrue(StubUsers.post(zhangwei, "$api/groups.setPublic", "{\"roomId\":\"$group\",\"public\":1}").getBoolean("success"))
        assertTrue(StubUsers.post(zhangwei, "$api/groups.qrcode", "{\"roomId\":\"$group\"}").getBoolean("success"))

        // The scanned link carries the new group's id as its roomId query parameter.
        val link = "https://messaging.example:33000/qrcode/group?roomId=$group"
        val screen = scan(link, "bob", "bob123")
        assertEquals(link, screen.findViewById<WebView>(R.id.webView).url)
        // waitFor idles the main looper every 20 ms, for up to ten seconds, until the screen
        // reports that it is finishing.
        StubUsers.waitFor("the group's chat to open") { screen.isFinishing }

        val chat = shadowOf(screen).nextStartedActivity
        assertEquals("chat.rocket.android.chatroom.ui.ChatRoomActivity", chat.component!!.className)
        assertEquals(group, chat.getStringExtra("chat_room_id"))
        // newGroup appends a dash and a nanosecond timestamp to the given name, so the room name
        // that opens is the given name, a dash, then a number.
        assertTrue(chat.getStringExtra("chat_room_name")!!.startsWith("扫码入群-"))
        // Filling the local room list is checked apart from the chat launch, so it gets its own
        // wait.
        StubUsers.waitFor("the group in the local list") { runBlocking { db.getRoom(group) } != null }
        // bob is a member now: the group's history is his to read.
        val bob = StubUsers.logIn("bob", "bob123")
        // The test takes a successful history read by the scanning user as proof that the join
        // reached the server.
        assertTrue(StubUsers.get(bob, "${StubUsers.HOST}/api/v1/groups.history?roomId=$group").getBoolean("success"))
    }

    @Test
    fun anyOtherAddressIsOnlyShown() {
        val page = "${StubUsers.HOST}/workspace/page/notice"
        val screen = scan(page, "alice", "alice123")
        // Runs pending main-looper work so that any reaction to the loaded address has already
        // happened before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(page, screen.findViewById<WebView>(R.id.webView).url)
        // The screen not finishing, together with no started activity, shows that a non-group
        // address neither joins a group nor navigates away.
        assertFalse(screen.isFinishing)
        assertNull(shadowOf(screen).nextStartedActivity)
    }
}
