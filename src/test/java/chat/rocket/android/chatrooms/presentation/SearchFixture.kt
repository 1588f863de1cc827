/*
 * Builds, for one user, the objects the search presenters need, wired as the app wires them:
 * per-username shared preferences, Moshi, the repositories, the client factory, an in-memory Room
 * database and a CancelStrategy over its own lifecycle owner and job. Construction starts the
 * shared stub server, logs in, saves the current server and user, refreshes settings and fills the
 * database with the chat list's rooms, all before any presenter is built. awaitUntil runs the
 * Robolectric main looper where presenter callbacks land; awaitStarted uses it to take the next
 * started intent; close cancels the job and closes the database.
 */
package chat.rocket.android.chatrooms.presentation

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.room.Room
import chat.rocket.android.chatrooms.domain.FetchChatRoomsInteractor
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.db.DatabaseManager
import chat.rocket.android.db.DatabaseManagerFactory
import chat.rocket.android.db.RCDatabase
import chat.rocket.android.helper.ChatRoomRoleHelper
import chat.rocket.android.helper.UserHelper
import chat.rocket.android.infrastructure.SharedPreferencesLocalRepository
import chat.rocket.android.server.domain.GetCurrentServerInteractor
import chat.rocket.android.server.domain.PermissionsInteractor
import chat.rocket.android.server.domain.RefreshSettingsInteractor
import chat.rocket.android.server.domain.SaveCurrentServerInteractor
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory
import chat.rocket.android.server.infrastructure.RocketChatClientFactory
import chat.rocket.android.server.infrastructure.SharedPreferencesCurrentServerRepository
import chat.rocket.android.server.infrastructure.SharedPreferencesPermissionsRepository
import chat.rocket.android.server.infrastructure.SharedPreferencesSettingsRepository
import chat.rocket.android.server.infrastructure.SharedPreferencesTokenRepository
import chat.rocket.common.model.Token
import chat.rocket.common.model.User
import chat.rocket.common.util.PlatformLogger
import chat.rocket.core.internal.rest.login
import chat.stub.StubServer
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Every client and the raw OkHttp call in the search test use this base; the trailing slash lets
 * API paths be appended directly.
 */
internal const val URL = "https://chat.example:33000/"

/**
 * What the search presenters are built from, as the app builds it, for a user logged in to the
 * stub server with the chat list's rooms in the local database.
 */
internal class SearchFixture(username: String, password: String, userId: String, name: String) {
    val app = RuntimeEnvironment.getApplication()
    /**
     * Named per username, so two fixtures in one process keep separate token and settings stores;
     * mode 0 is the private mode.
     */
    private val preferences = app.getSharedPreferences("search-$username", 0)
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    private val tokens = SharedPreferencesTokenRepository(preferences, moshi)
    val localRepository = SharedPreferencesLocalRepository(preferences, moshi)
    val settingsRepository = SharedPreferencesSettingsRepository(localRepository)
    private val currentServerRepository = SharedPreferencesCurrentServerRepository(preferences)
    val serverInteractor = GetCurrentServerInteractor(currentServerRepository)
    /**
     * QuietLogger drops debug and info lines and prints warnings only.
     */
    val clients = RocketChatClientFactory(OkHttpClient(), tokens, QuietLogger)
    val client = clients.get(URL)
    /**
     * allowMainThreadQueries lets tests read the database synchronously, as getAllSync does in the
     * search test.
     */
    private val database = Room.inMemoryDatabaseBuilder(app, RCDatabase::class.java).allowMainThreadQueries().build()
    val dbManager = DatabaseManager(database)
    /**
     * A lifecycle owner with a bare registry whose state the fixture never moves; it gives
     * CancelStrategy an owner, while the job is what close cancels.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle = registry
    }
    private val job = Job()
    val strategy = CancelStrategy(owner, job)
    /**
     * The connection factory gets its own DatabaseManagerFactory over the same app and token
     * store.
     */
    val connections = ConnectionManagerFactory(clients, DatabaseManagerFactory(app, tokens))
    val userHelper = UserHelper(localRepository, serverInteractor, settingsRepository)
    val permissions: PermissionsInteractor
    val token: Token
    /** The screen the presenters start the chat room from. */
    val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    init {
        // The stub server must be up before login, so it is started first.
        StubServer.shared()
        // The order matters: login stores the token through tokens, the current server is saved
        // before settings and rooms are read for it, and the rooms are in the database before any
        // test searches them.
        token = runBlocking {
            val token = client.login(username, password)
            SaveCurrentServerInteractor(currentServerRepository).save(URL)
            // The current user is saved locally with status online and the role user.
            localRepository.saveCurrentUser(URL, User(userId, username, name, "online", 8f, roles = listOf("user")))
            RefreshSettingsInteractor(clients, settingsRepository).refresh(URL)
            FetchChatRoomsInteractor(client, dbManager).refreshChatRooms()
            token
        }
        // Built after the init steps because it is given the saved server's settings, the user
        // helper and the filled database.
        permissions = PermissionsInteractor(
            settingsRepository, SharedPreferencesPermissionsRepository(localRepository, moshi), serverInteractor,
            userHelper, ChatRoomRoleHelper(dbManager, strategy, URL, connections)
        )
    }

    fun close() {
        // Cancelling the job stops work launched through strategy before the database it may write
        // to is closed.
        job.cancel()
        database.close()
    }

    /** Runs the main looper (where the presenters and OkGo's callbacks work) until [done], for up to 15 s. */
    fun awaitUntil(what: String, done: () -> Boolean) {
        // A 15 s budget; once past it, check throws IllegalStateException naming what was awaited.
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            // idle runs everything queued on the main looper; the 10 ms sleep gives network
            // threads time to post their answers.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Waits for the next screen the presenters start from [activity] (the chat room) and takes it. */
    fun awaitStarted(): Intent {
        // Peeking leaves the intent queued, so the next line can take it.
        awaitUntil("a started screen") { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    /**
     * Keeps test output short: only warnings reach standard output.
     */
    private object QuietLogger : PlatformLogger {
        override fun debug(s: String) {}
        override fun info(s: String) {}
        override fun warn(s: String) = println(s)
    }
}
