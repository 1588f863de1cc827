/*
 * Builds, for tests, a user logged in to the stub server together with the collaborators that the
 * Me tab's presenters need. One SharedPreferences file backs the token, local, current-server and
 * settings repositories, so whatever one writes the others read. The client factory talks to the
 * server with the tokens that repository holds. Constructing a session logs in and stores the
 * resulting state, so no further setup is needed. minePresenter wires a MinePresenter from the
 * same pieces, await pumps the main looper until a view condition holds, and close releases the
 * in-memory database.
 */
package chat.rocket.android.mine

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.room.Room
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.db.DatabaseManager
import chat.rocket.android.db.DatabaseManagerFactory
import chat.rocket.android.db.RCDatabase
import chat.rocket.android.directory.util.ApplicationContext
import chat.rocket.android.dynamiclinks.DynamicLinksForFirebase
import chat.rocket.android.helper.ChatRoomRoleHelper
import chat.rocket.android.helper.UserHelper
import chat.rocket.android.infrastructure.LocalRepository
import chat.rocket.android.infrastructure.SharedPreferencesLocalRepository
import chat.rocket.android.main.presentation.MainNavigator
import chat.rocket.android.mine.presentation.MinePresenter
import chat.rocket.android.mine.presentation.MineView
import chat.rocket.android.server.domain.AnalyticsTrackingInteractor
import chat.rocket.android.server.domain.GetCurrentServerInteractor
import chat.rocket.android.server.domain.PermissionsInteractor
import chat.rocket.android.server.domain.RemoveAccountInteractor
import chat.rocket.android.server.domain.SaveCurrentLanguageInteractor
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory
import chat.rocket.android.server.infrastructure.RocketChatClientFactory
import chat.rocket.android.server.infrastructure.SharedPreferencesAccountsRepository
import chat.rocket.android.server.infrastructure.SharedPreferencesAnalyticsTrackingRepository
import chat.rocket.android.server.infrastructure.SharedPreferencesCurrentServerRepository
import chat.rocket.android.server.infrastructure.SharedPreferencesLanguageRepository
import chat.rocket.android.server.infrastructure.SharedPreferencesPermissionsRepository
import chat.rocket.android.server.infrastructure.SharedPreferencesSettingsRepository
import chat.rocket.android.server.infrastructure.SharedPreferencesTokenRepository
import chat.rocket.android.userdetails.di.DetailBean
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
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A user logged in to the stub server as the log in screen leaves it (token, current server, current user,
 * the ids the hand-written calls read), with the pieces the Me tab's presenters are built from.
 */
class MineSession(val username: String, password: String) {
    /**
     * This one string keys the client, the saved current server and the stored current user, so
     * all three must use exactly this value.
     */
    val server = "https://chat.example:33000/"
    val app = RuntimeEnvironment.getApplication()
    /**
     * Mode 0 is MODE_PRIVATE. Every repository below is built on this one file.
     */
    private val preferences = app.getSharedPreferences("mine-test", 0)
    /**
     * KotlinJsonAdapterFactory lets Moshi read and write Kotlin classes through reflection, which
     * the token and local repositories rely on.
     */
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    val tokens = SharedPreferencesTokenRepository(preferences, moshi)
    val localRepository = SharedPreferencesLocalRepository(preferences, moshi)
    private val currentServers = SharedPreferencesCurrentServerRepository(preferences)
    private val settings = SharedPreferencesSettingsRepository(localRepository)
    /**
     * The client factory reads tokens from the same repository that the login in init fills.
     */
    val clients = RocketChatClientFactory(OkHttpClient(), tokens, QuietLogger)
    val connections = ConnectionManagerFactory(clients, DatabaseManagerFactory(app, tokens))
    /**
     * The in-memory database disappears when close is called. Main-thread queries are allowed
     * because test code runs on the main thread.
     */
    private val database = Room.inMemoryDatabaseBuilder(app, RCDatabase::class.java).allowMainThreadQueries().build()
    /**
     * The activity is built but not moved through its lifecycle. It serves only as the host for
     * CancelStrategy and MainNavigator.
     */
    val activity: AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).get()
    val strategy = CancelStrategy(activity, Job())
    val getCurrentServer = GetCurrentServerInteractor(currentServers)
    val userHelper = UserHelper(localRepository, getCurrentServer, settings)
    /**
     * The permissions interactor shares the same settings, current server and user helper as the
     * rest of the session, so it sees the logged-in user.
     */
    val permissions = PermissionsInteractor(
        settings,
        SharedPreferencesPermissionsRepository(localRepository, moshi),
        getCurrentServer,
        userHelper,
        ChatRoomRoleHelper(DatabaseManager(database), strategy, server, connections)
    )
    /**
     * This is assigned once in init, from the server's login answer.
     */
    val token: Token

    init {
        // The stub server must be running before the login call below reaches it.
        StubServer.shared()
        ApplicationContext.application = app
        // runBlocking waits for the suspending login. A wrong password throws, so the session
        // cannot be constructed for a user the server refuses.
        token = runBlocking { clients.get(server).login(username, password) }
        // The current server is saved first. The user id, auth token and current user after it are
        // the values the presenters read back for that server.
        currentServers.save(server)
        localRepository.save(LocalRepository.USER_ID_KEY, token.userId)
        localRepository.save(LocalRepository.TOKEN_KEY, token.authToken)
        // The current user is stored under the server key with the role "user", so permission
        // checks see an ordinary user.
        localRepository.saveCurrentUser(server, User(token.userId, username, null, "online", 8f, roles = listOf("user")))
    }

    /**
     * Each call builds a new presenter over the same shared state, wired to the given view.
     */
    fun minePresenter(view: MineView) = MinePresenter(
        view, strategy, MainNavigator(activity), server, userHelper,
        AnalyticsTrackingInteractor(SharedPreferencesAnalyticsTrackingRepository(preferences)), tokens, permissions,
        clients, DynamicLinksForFirebase(app), SaveCurrentLanguageInteractor(SharedPreferencesLanguageRepository(preferences)),
        getCurrentServer, RemoveAccountInteractor(SharedPreferencesAccountsRepository(preferences, moshi)),
        DatabaseManagerFactory(app, tokens), connections, localRepository
    )

    fun close() = database.close()

    /** Runs the main looper until [done] holds (the presenters answer there), for at most 20 s. */
    fun await(what: String, done: () -> Boolean) {
        // The deadline is 20,000 ms from now.
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // idle runs every task queued on the main looper. The short sleep then gives
            // background work time to post more.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The final check reports the given message when the condition still fails after the
        // deadline.
        assertTrue(what, done())
    }

    /** The Me tab as the user sees it: what setupView and getUserDetail deliver. */
    class MineScreen : MineView {
        /**
         * Each field stays null until the presenter delivers the matching callback, so a test can
         * wait for it to become non-null.
         */
        var status: String? = null
        var detail: DetailBean? = null
        var downloadUrl: String? = null

        override fun setupSettingsView(
            avatar: String, displayName: String, status: String, isAdministrationEnabled: Boolean,
            isAnalyticsTrackingEnabled: Boolean, isDeleteAccountEnabled: Boolean, serverVersion: String, username: String
        ) {
            // Of everything setupSettingsView receives, only the status is kept.
            this.status = status
        }

        override fun userDetail(mBean: DetailBean) {
            detail = mBean
        }

        override fun showDownloadUrl(url: String) {
            downloadUrl = url
        }

        /**
         * The remaining callbacks are accepted and ignored.
         */
        override fun invalidateToken(token: String) {}
        override fun showLoading() {}
        override fun hideLoading() {}
        override fun showMessage(resId: Int) {}
        override fun showMessage(message: String) {}
        override fun showGenericErrorMessage() {}
    }

    /**
     * Debug and info output is dropped, and only warnings are printed.
     */
    private object QuietLogger : PlatformLogger {
        override fun debug(s: String) {}
        override fun info(s: String) {}
        override fun warn(s: String) = println(s)
    }
}
