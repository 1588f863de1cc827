/*
 * Builds one user's chat list the way the app wires it. It uses preference stores named after the
 * user, a client for the stub server, an in-memory Room database and a lifecycle owner fixed at
 * RESUMED. logIn must run before the presenter or the view model is used. It logs in, records the
 * server, user id, token and current user, and refreshes the settings. Tests then read rooms from
 * the view model or drive a presenter over the same stores. close cancels the jobs, disconnects
 * and closes the database. The companion provides an activity to start screens from and a wait
 * that advances the main looper.
 */
package chat.rocket.android.chatrooms

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.room.Room
import chat.rocket.android.chatrooms.adapter.RoomItemHolder
import chat.rocket.android.chatrooms.adapter.RoomUiModelMapper
import chat.rocket.android.chatrooms.adapter.model.RoomUiModel
import chat.rocket.android.chatrooms.domain.FetchChatRoomsInteractor
import chat.rocket.android.chatrooms.infrastructure.ChatRoomsRepository
import chat.rocket.android.chatrooms.presentation.ChatRoomsPresenter
import chat.rocket.android.chatrooms.presentation.ChatRoomsView
import chat.rocket.android.chatrooms.viewmodel.ChatRoomsViewModel
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.db.DatabaseManager
import chat.rocket.android.db.DatabaseManagerFactory
import chat.rocket.android.db.RCDatabase
import chat.rocket.android.helper.ChatRoomRoleHelper
import chat.rocket.android.helper.UserHelper
import chat.rocket.android.infrastructure.LocalRepository
import chat.rocket.android.infrastructure.SharedPreferencesLocalRepository
import chat.rocket.android.main.presentation.MainNavigator
import chat.rocket.android.server.domain.GetCurrentServerInteractor
import chat.rocket.android.server.domain.GetCurrentUserInteractor
import chat.rocket.android.server.domain.GetSettingsInteractor
import chat.rocket.android.server.domain.PermissionsInteractor
import chat.rocket.android.server.domain.RefreshPermissionsInteractor
import chat.rocket.android.server.domain.RefreshSettingsInteractor
import chat.rocket.android.server.domain.SaveCurrentServerInteractor
import chat.rocket.android.server.domain.SortingAndGroupingInteractor
import chat.rocket.android.server.infrastructure.ConnectionManager
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory
import chat.rocket.android.server.infrastructure.DatabaseMessageMapper
import chat.rocket.android.server.infrastructure.DatabaseMessagesRepository
import chat.rocket.android.server.infrastructure.RocketChatClientFactory
import chat.rocket.android.server.infrastructure.SharedPreferencesCurrentServerRepository
import chat.rocket.android.server.infrastructure.SharedPreferencesPermissionsRepository
import chat.rocket.android.server.infrastructure.SharedPreferencesSettingsRepository
import chat.rocket.android.server.infrastructure.SharedPreferencesSortingAndGroupingRepository
import chat.rocket.android.server.infrastructure.SharedPreferencesTokenRepository
import chat.rocket.common.model.User
import chat.rocket.common.util.PlatformLogger
import chat.rocket.core.internal.rest.login
import chat.stub.StubServer
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The chat list of one user of the stub server, put together as the app's Dagger graph does:
 * the client, an in-memory database, the connection manager, the room mapper and the view model.
 */
internal class ChatList(private val username: String, private val password: String) {
    val app = RuntimeEnvironment.getApplication()
    /**
     * A preferences file per username keeps two users' tokens and settings apart within one
     * process.
     */
    private val preferences = app.getSharedPreferences("chat-list-$username", 0)
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    val tokens = SharedPreferencesTokenRepository(preferences, moshi)
    val localRepository = SharedPreferencesLocalRepository(preferences, moshi)
    val settingsRepository = SharedPreferencesSettingsRepository(localRepository)
    val permissionsRepository = SharedPreferencesPermissionsRepository(localRepository, moshi)
    private val currentServerRepository = SharedPreferencesCurrentServerRepository(preferences)
    val currentServer = GetCurrentServerInteractor(currentServerRepository)
    /**
     * QuietLogger drops debug and info output and prints only warnings.
     */
    val clients = RocketChatClientFactory(OkHttpClient(), tokens, QuietLogger)
    /**
     * This single client serves the login, the connection manager and the fetch interactor.
     */
    val client = clients.get(URL)
    /**
     * The database is in memory, so every ChatList starts with no rooms; main-thread queries are
     * allowed because the tests and the looper both run on the main thread.
     */
    val database = Room.inMemoryDatabaseBuilder(app, RCDatabase::class.java).allowMainThreadQueries().build()
    val dbManager = DatabaseManager(database)
    /**
     * The manager uses this database, while connectionManagerFactory below builds its own through
     * DatabaseManagerFactory for the role helper and the presenter.
     */
    val manager = ConnectionManager(client, DatabaseMessagesRepository(dbManager, DatabaseMessageMapper(dbManager)))
    val owner = object : LifecycleOwner {
        // The owner is set to RESUMED at once and never moved, so the strategy sees a live
        // lifecycle for the whole test.
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle(): Lifecycle = registry
    }
    /**
     * close cancels strategy.jobs, which ends every coroutine started under this strategy.
     */
    val strategy = CancelStrategy(owner, Job())
    val connectionManagerFactory = ConnectionManagerFactory(clients, DatabaseManagerFactory(app, tokens))
    val userHelper = UserHelper(localRepository, currentServer, settingsRepository)
    /**
     * Permissions depend on the role helper, which reads roles through this database and strategy.
     */
    val permissions = PermissionsInteractor(
        settingsRepository, permissionsRepository, currentServer, userHelper,
        ChatRoomRoleHelper(dbManager, strategy, URL, connectionManagerFactory)
    )
    /**
     * The mapper reads the current user from this database's user table.
     */
    val mapper = RoomUiModelMapper(
        app, settingsRepository, GetCurrentUserInteractor(tokens, URL, database.userDao()), tokens, URL, permissions
    )
    val viewModel = ChatRoomsViewModel(
        manager, FetchChatRoomsInteractor(client, dbManager), ChatRoomsRepository(database.chatRoomDao()), mapper
    )

    /** Logs in as the app does: the token, the current server and user, the id and token for the hand-made calls, the settings. */
    fun logIn(): ChatList = apply {
        // The shared stub server must be up before the first call.
        StubServer.shared()
        runBlocking {
            // Logging in comes first, because every value saved below comes from the returned
            // token.
            val token = client.login(username, password)
            SaveCurrentServerInteractor(currentServerRepository).save(URL)
            localRepository.save(LocalRepository.USER_ID_KEY, token.userId)
            localRepository.save(LocalRepository.TOKEN_KEY, token.authToken)
            // The username also serves as the display name here.
            localRepository.saveCurrentUser(URL, User(token.userId, username, username, "online", 8f, roles = listOf("user")))
            // Settings are refreshed last, after the saved token lets the client authenticate.
            RefreshSettingsInteractor(clients, settingsRepository).refresh(URL)
        }
    }

    /** The presenter of the tab, showing on [view] and starting its screens from [activity]. */
    fun presenter(view: ChatRoomsView, activity: AppCompatActivity) = ChatRoomsPresenter(
        view, strategy, MainNavigator(activity), permissions, URL,
        SortingAndGroupingInteractor(SharedPreferencesSortingAndGroupingRepository(preferences)), dbManager, manager,
        localRepository, userHelper, settingsRepository, RefreshSettingsInteractor(clients, settingsRepository),
        RefreshPermissionsInteractor(clients, permissionsRepository), connectionManagerFactory, clients, URL,
        GetSettingsInteractor(settingsRepository), currentServer
    )

    /** The rooms the view model lists now. */
    fun rooms(): List<RoomUiModel> =
        viewModel.getChatRooms().value.orEmpty().map { (it as RoomItemHolder).data }

    fun close() {
        // Jobs are cancelled before the manager disconnects and the database closes.
        strategy.jobs.cancel()
        manager.disconnect()
        database.close()
    }

    companion object {
        /**
         * The same server URL as the sessions in the room tests.
         */
        const val URL = "https://chat.example:33000/"

        /** An activity to start screens from. */
        fun activity(): AppCompatActivity {
            val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
            // The theme is set before setup, because an AppCompatActivity needs an AppCompat theme
            // when it is created.
            controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
            return controller.setup().get()
        }

        /** Runs the main looper until [condition] holds, at most [timeoutMillis] of real time. */
        fun await(what: String, timeoutMillis: Long = 15_000, condition: () -> Boolean) {
            // The deadline is in real time, 15 000 ms by default.
            val end = System.currentTimeMillis() + timeoutMillis
            while (!condition()) {
                // fail throws, which ends the test with the name of what it waited for.
                if (System.currentTimeMillis() > end) fail("Timed out waiting for $what")
                // Idles for 10 ms of the looper's clock too, for the delays of retried calls.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
                // The real sleep gives network threads time to deliver answers to the looper.
                Thread.sleep(10)
            }
        }
    }

    private object QuietLogger : PlatformLogger {
        override fun debug(s: String) {}
        override fun info(s: String) {}
        override fun warn(s: String) = println(s)
    }
}
