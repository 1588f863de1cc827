/*
 * Logs lina in against the stub server, stores the state the log in screen would leave, and logs
 * out through MinePresenter. It then checks that every local trace of the session is gone and that
 * the server refuses the old token. The collaborators are built as fields over one
 * SharedPreferences file. The accounts repository is kept in its own field, so the test can save
 * an account and check its removal. The test calls logout and then deleteId, and waits until the
 * view's hideLoading. It then checks the repositories, the invalidated token, the navigation to
 * AuthenticationActivity and the server's answer.
 */
package chat.rocket.android.mine.presentation

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.room.Room
import chat.rocket.android.authentication.ui.AuthenticationActivity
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
import chat.rocket.android.server.StubServerTestRunner
import chat.rocket.android.server.domain.AnalyticsTrackingInteractor
import chat.rocket.android.server.domain.GetCurrentServerInteractor
import chat.rocket.android.server.domain.PermissionsInteractor
import chat.rocket.android.server.domain.RemoveAccountInteractor
import chat.rocket.android.server.domain.SaveCurrentLanguageInteractor
import chat.rocket.android.server.domain.model.Account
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
import chat.rocket.android.util.Preference
import chat.rocket.common.RocketChatAuthException
import chat.rocket.common.model.User
import chat.rocket.common.util.PlatformLogger
import chat.rocket.core.Clients
import chat.rocket.core.internal.rest.login
import chat.rocket.core.internal.rest.me
import chat.stub.StubServer
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Log out from the Me tab (the LoginOutEvent path): the account goes, and the app is back at the log in screen. */
@RunWith(StubServerTestRunner::class)
class MinePresenterLogoutTest {
    /**
     * This string keys the client, the current server, the current user and the saved account, so
     * all must use exactly this value.
     */
    private val server = "https://chat.example:33000/"
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The preferences file is separate from the one MineSession uses.
     */
    private val preferences = app.getSharedPreferences("logout-test", 0)
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    private val tokens = SharedPreferencesTokenRepository(preferences, moshi)
    private val localRepository = SharedPreferencesLocalRepository(preferences, moshi)
    /**
     * Held in a field because the test saves an account here and expects load() to be empty after
     * log out.
     */
    private val accounts = SharedPreferencesAccountsRepository(preferences, moshi)
    private val currentServers = SharedPreferencesCurrentServerRepository(preferences)
    private val settings = SharedPreferencesSettingsRepository(localRepository)
    private val clients = RocketChatClientFactory(OkHttpClient(), tokens, QuietLogger)
    private val connections = ConnectionManagerFactory(clients, DatabaseManagerFactory(app, tokens))
    /**
     * Main-thread queries are allowed because the test and the presenter's answers run on the main
     * thread.
     */
    private val database = Room.inMemoryDatabaseBuilder(app, RCDatabase::class.java).allowMainThreadQueries().build()
    /**
     * The activity is only created. Its shadow records the intents the navigator starts and
     * whether it was finished.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()
    private val strategy = CancelStrategy(activity, Job())
    private val getCurrentServer = GetCurrentServerInteractor(currentServers)
    private val userHelper = UserHelper(localRepository, getCurrentServer, settings)
    private val view = RecordingView()
    /**
     * The presenter is built when the test class is instantiated, before the test body writes the
     * logged-in state.
     */
    private val presenter = MinePresenter(
        view,
        strategy,
        MainNavigator(activity),
        server,
        userHelper,
        AnalyticsTrackingInteractor(SharedPreferencesAnalyticsTrackingRepository(preferences)),
        tokens,
        PermissionsInteractor(
            settings,
            SharedPreferencesPermissionsRepository(localRepository, moshi),
            getCurrentServer,
            userHelper,
            ChatRoomRoleHelper(DatabaseManager(database), strategy, server, connections)
        ),
        clients,
        DynamicLinksForFirebase(app),
        SaveCurrentLanguageInteractor(SharedPreferencesLanguageRepository(preferences)),
        getCurrentServer,
        RemoveAccountInteractor(accounts),
        DatabaseManagerFactory(app, tokens),
        connections,
        localRepository
    )

    @After
    fun close() = database.close()

    @Test
    fun logOutForgetsTheAccountAndReturnsToTheLogInScreen() = runBlocking {
        // The stub server must be running before the login below reaches it.
        StubServer.shared()
        ApplicationContext.application = app
        // Logged in as lina, as the log in screen leaves it.
        val token = clients.get(server).login("lina", "lina123")
        currentServers.save(server)
        localRepository.save(LocalRepository.USER_ID_KEY, token.userId)
        localRepository.save(LocalRepository.TOKEN_KEY, token.authToken)
        localRepository.saveCurrentUser(server, User(token.userId, "lina", "李娜", "online", 8f, roles = listOf("user")))
        // One saved account for this server gives log out something to remove.
        accounts.save(Account(null, server, null, "lina", null, token.authToken, "李娜"))
        // This local property is delegated to Preference under the key "x_auth_token" with "" as
        // its default. Assigning writes the stored value, and reading it later returns whatever
        // log out left there.
        var xAuthToken: String by Preference("x_auth_token", "")
        xAuthToken = token.authToken

        presenter.logout()
        // deleteId is called right after logout, with the application as context. The wait below
        // covers both calls.
        presenter.deleteId(app)
        awaitDone()

        assertTrue(accounts.load().isEmpty())
        assertNull(tokens.get(server))
        assertNull(getCurrentServer.get())
        assertNull(localRepository.getCurrentUser(server))
        assertNull(localRepository.get(LocalRepository.USER_ID_KEY))
        assertNull(localRepository.get(LocalRepository.TOKEN_KEY))
        assertEquals("", xAuthToken)
        // Exactly one invalidation is expected, carrying the token from this login.
        assertEquals(listOf(token.authToken), view.invalidatedTokens)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(AuthenticationActivity::class.java.name, next.component?.className)
        // The clear-task flag means the log in screen replaces the whole task, not just this
        // activity.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(activity.isFinishing)
        // The server no longer takes the token.
        val old = Clients.new()
        old.tokenRepository.save(Clients.URL, token)
        try {
            // me() must be refused with an auth error. Any other exception escapes and fails the
            // test.
            old.me()
            fail("the token still works after log out")
        } catch (e: RocketChatAuthException) {
        }
    }

    /**
     * The loop has the same shape as MineSession.await but is tied to view.done, with the same
     * 20,000 ms limit.
     */
    private fun awaitDone() {
        val deadline = System.currentTimeMillis() + 20_000
        while (!view.done && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("the log out did not finish", view.done)
    }

    private class RecordingView : MineView {
        /**
         * Tokens are kept in call order, so a second invalidation would show up in the list.
         */
        val invalidatedTokens = mutableListOf<String>()
        var done = false

        override fun invalidateToken(token: String) {
            invalidatedTokens += token
        }

        override fun showLoading() {}
        /**
         * Any hideLoading ends the wait, whatever path the presenter took. The assertions that
         * follow decide whether the log out worked.
         */
        override fun hideLoading() {
            done = true
        }

        override fun showMessage(resId: Int) {}
        override fun showMessage(message: String) {}
        override fun showGenericErrorMessage() {}
        override fun userDetail(mBean: DetailBean) {}
        override fun showDownloadUrl(url: String) {}
        override fun setupSettingsView(
            avatar: String, displayName: String, status: String, isAdministrationEnabled: Boolean,
            isAnalyticsTrackingEnabled: Boolean, isDeleteAccountEnabled: Boolean, serverVersion: String, username: String
        ) {}
    }

    private object QuietLogger : PlatformLogger {
        override fun debug(s: String) {}
        override fun info(s: String) {}
        override fun warn(s: String) = println(s)
    }
}
