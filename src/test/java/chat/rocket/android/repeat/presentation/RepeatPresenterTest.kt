/*
 * Builds a RepeatPresenter from real repositories over one SharedPreferences file, an in-memory
 * Room database and a client factory aimed at URL. RecordingView records what the presenter tells
 * its view. Each test logs alice in, calls a presenter method whose work runs on other threads,
 * and then uses waitFor, which keeps idling the Robolectric main looper so posted view callbacks
 * run. Forwarding is checked by reading room history back through alice's client. Paging is
 * checked against the pages the view collected from 65 rooms seeded in the database.
 */
package chat.rocket.android.repeat.presentation

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.room.Room
import chat.rocket.android.analytics.AnalyticsManager
import chat.rocket.android.chatroom.domain.UriInteractor
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.db.DatabaseManager
import chat.rocket.android.db.RCDatabase
import chat.rocket.android.db.model.ChatRoomEntity
import chat.rocket.android.directory.uimodel.DirectoryUiModelMapper
import chat.rocket.android.directory.util.ApplicationContext
import chat.rocket.android.infrastructure.SharedPreferencesLocalRepository
import chat.rocket.android.repeat.ui.RepeatActivity
import chat.rocket.android.repeat.uimodel.RecentRoomBean
import chat.rocket.android.server.StubServerTestRunner
import chat.rocket.android.server.domain.GetCurrentServerInteractor
import chat.rocket.android.server.domain.GetSettingsInteractor
import chat.rocket.android.server.infrastructure.RocketChatClientFactory
import chat.rocket.android.server.infrastructure.SharedPreferencesCurrentServerRepository
import chat.rocket.android.server.infrastructure.SharedPreferencesSettingsRepository
import chat.rocket.android.server.infrastructure.SharedPreferencesTokenRepository
import chat.rocket.android.util.Preference
import chat.rocket.common.model.roomTypeOf
import chat.rocket.common.util.PlatformLogger
import chat.rocket.core.internal.rest.history
import chat.rocket.core.internal.rest.historyRecords
import chat.rocket.core.internal.rest.login
import chat.rocket.core.internal.rest.sendMessage
import chat.stub.StubServer
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/** Forwarding against the stub server, as alice, and the recent rooms it offers as targets. */
@RunWith(StubServerTestRunner::class)
class RepeatPresenterTest {
    private val app = RuntimeEnvironment.getApplication()
    private val preferences = app.getSharedPreferences("repeat-test", 0)
    /**
     * KotlinJsonAdapterFactory lets Moshi read and write Kotlin classes by reflection, without
     * generated adapters.
     */
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    private val tokens = SharedPreferencesTokenRepository(preferences, moshi)
    private val localRepository = SharedPreferencesLocalRepository(preferences, moshi)
    private val settings = GetSettingsInteractor(SharedPreferencesSettingsRepository(localRepository))
    private val clients = RocketChatClientFactory(OkHttpClient(), tokens, QuietLogger)
    /**
     * allowMainThreadQueries lets the test seed and read the database from its own thread, which
     * Room otherwise refuses.
     */
    private val database = Room.inMemoryDatabaseBuilder(app, RCDatabase::class.java).allowMainThreadQueries().build()
    /**
     * The test never moves this registry to any state; it only gives CancelStrategy an owner to
     * observe.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle = registry
    }
    private val view = RecordingView()
    private val presenter = RepeatPresenter(
        view, RepeatNavigator(RepeatActivity()), CancelStrategy(owner, Job()), URL, DatabaseManager(database),
        clients, DirectoryUiModelMapper(settings, URL, tokens), localRepository, UriInteractor(app), settings,
        GetCurrentServerInteractor(SharedPreferencesCurrentServerRepository(preferences)), AnalyticsManager()
    )

    @After
    fun close() = database.close()

    /** Logs alice in, keeping her token where the app's own requests read it. */
    private fun logIn() = runBlocking {
        StubServer.shared()
        // Logs in through the same client factory and token repository that the presenter was
        // built with.
        val token = clients.get(URL).login("alice", "alice123")
        ApplicationContext.application = app
        // Assigning through these delegated properties is what stores the values; the local vars
        // themselves are never read.
        var xAuthToken by Preference("x_auth_token", "")
        var xAuthUserId by Preference("x_auth_user_id", "")
        xAuthToken = token.authToken
        xAuthUserId = token.userId
    }

    /** Runs the main looper until [done]; the calls themselves run on other threads. */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done()) {
            // Fails the test after 15 seconds instead of looping forever when the view is never
            // called.
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            // Runs whatever has been posted to the main looper so far; without this, callbacks
            // posted there would never reach the view.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun forwardsTwoMessagesOneByOneIntoEachRoomAndCombinedAsOneChatRecord() = runBlocking {
        logIn()
        val client = clients.get(URL)
        val texts = listOf("first ${UUID.randomUUID()}", "second ${UUID.randomUUID()}")
        // Posts two uniquely marked messages to GENERAL and keeps their ids as the messages to
        // forward.
        val ids = texts.map { client.sendMessage(null, "GENERAL", it).id }
        presenter.attachView()

        // PROJECTX by room id, bob by user id (his direct room with alice).
        presenter.sendRepeatMessage(1, listOf("PROJECTX", "u-bob"), ids, "", "")
        // The wait checks for exactly 1, so a second sendSuccess for this one call would make it
        // time out instead.
        waitFor { view.sent == 1 }
        // The direct room's id is the two user ids joined, alice's first. History returns newest
        // first, which is why the texts are expected reversed.
        for ((room, type) in listOf("PROJECTX" to "p", "u-aliceu-bob" to "d")) {
            val latest = client.history(room, roomTypeOf(type), count = 2).result.map { it.message }
            assertEquals(texts.reversed(), latest)
        }

        presenter.sendRepeatMessage(2, listOf("PROJECTX"), ids, "general", "")
        waitFor { view.sent == 2 }
        // With 2 and "general", the test expects one combined message in PROJECTX: its
        // universalJson mentions "general", and its historyRecords give back both texts in sending
        // order.
        val record = client.history("PROJECTX", roomTypeOf("p"), count = 1).result.single()
        assertTrue(record.universalJson!!.contains("general"))
        assertEquals(texts, client.historyRecords(record.id).result.map { it.message })
    }

    @Test
    fun recentRoomsComePageByPageWithoutRepeatsOrGaps() {
        logIn()
        val rooms = (1..65).map {
            // Room rN gets timestamp N*10, so r65 is the newest (650) and r1 the oldest (10).
            ChatRoomEntity("r$it", "s$it", null, "c", "room$it", lastMessageTimestamp = it * 10L)
        }
        runBlocking { DatabaseManager(database).insertOrReplaceRooms(emptyList(), rooms) }

        for (offset in listOf(0, 30, 60)) {
            presenter.loadRecentRooms(offset)
            // Offsets 0, 30 and 60 expect the page count to reach 1, 2 and 3, so each wait is for
            // that call's own page.
            waitFor { view.pages.size == offset / 30 + 1 }
        }
        // 65 rooms in pages of 30 split into 30, 30 and 5.
        assertEquals(listOf(30, 30, 5), view.pages.map { it.size })
        // Taken together, the pages must list every room exactly once, newest first, with no
        // repeat or gap at the page boundaries.
        assertEquals((65 downTo 1).map { "r$it" }, view.pages.flatten().map { it.id })
        // The short last page is expected to lead to loadMoreEmd.
        assertTrue(view.ended)
    }

    private class RecordingView : RepeatView {
        val pages = mutableListOf<List<RecentRoomBean>>()
        var sent = 0
        var ended = false
        override fun getChatRoomId(bitmapChatRoomId: String) {}
        override fun showRecentRooms(recentRooms: List<RecentRoomBean>) {
            pages += recentRooms
        }
        override fun loadMoreEmd() {
            ended = true
        }
        override fun showLoading() {}
        override fun hideLoading() {}
        /**
         * Any message the presenter shows is treated as a failure, with that message as the
         * reason.
         */
        override fun showMessage(msg: String) = throw AssertionError(msg)
        override fun sendRepeatMessage(room: RecentRoomBean?) {}
        override fun sendSuccess() {
            sent++
        }
    }

    /**
     * Drops the client's debug and info output and prints only warnings.
     */
    private object QuietLogger : PlatformLogger {
        override fun debug(s: String) {}
        override fun info(s: String) {}
        override fun warn(s: String) = println(s)
    }

    private companion object {
        /**
         * The same address is given to the presenter, the directory mapper and the client factory.
         */
        const val URL = "https://chat.example:33000/"
    }
}
