/*
 * Tests LoginPresenter and TwoFAPresenter against the stub server, using real repositories over
 * one SharedPreferences file so the assertions can read back what the presenters stored. A
 * RecordingView stands in for both views: it collects the messages shown and flags the end of the
 * work when loading is hidden. awaitDone runs the main looper until that flag is set, because the
 * log-in call runs on OkHttp threads and its results are posted back to the main thread. Each test
 * then checks the tokens, the current server, the accounts, the local user data and the next
 * started activity.
 */
package chat.rocket.android.authentication.login.presentation

import android.os.Looper
import chat.rocket.android.analytics.AnalyticsManager
import chat.rocket.android.authentication.presentation.AuthenticationNavigator
import chat.rocket.android.authentication.twofactor.presentation.TwoFAPresenter
import chat.rocket.android.authentication.twofactor.presentation.TwoFAView
import chat.rocket.android.authentication.ui.AuthenticationActivity
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.db.DatabaseManagerFactory
import chat.rocket.android.directory.util.ApplicationContext
import chat.rocket.android.infrastructure.LocalRepository
import chat.rocket.android.infrastructure.SharedPreferencesLocalRepository
import chat.rocket.android.server.StubServerTestRunner
import chat.rocket.android.server.domain.GetAccountsInteractor
import chat.rocket.android.server.domain.GetConnectingServerInteractor
import chat.rocket.android.server.domain.GetCurrentServerInteractor
import chat.rocket.android.server.domain.GetSettingsInteractor
import chat.rocket.android.server.domain.RefreshSettingsInteractor
import chat.rocket.android.server.domain.SaveAccountInteractor
import chat.rocket.android.server.domain.SaveConnectingServerInteractor
import chat.rocket.android.server.domain.SaveCurrentServerInteractor
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory
import chat.rocket.android.server.infrastructure.RocketChatClientFactory
import chat.rocket.android.server.infrastructure.SharedPreferencesAccountsRepository
import chat.rocket.android.server.infrastructure.SharedPreferencesCurrentServerRepository
import chat.rocket.android.server.infrastructure.SharedPreferencesSettingsRepository
import chat.rocket.android.server.infrastructure.SharedPreferencesTokenRepository
import chat.rocket.android.util.Preference
import chat.rocket.common.util.PlatformLogger
import chat.stub.StubServer
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.Job
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Logging in through the log in screen's presenter, and the two-factor screen's, against the stub server. */
@RunWith(StubServerTestRunner::class)
class LoginPresenterTest {
    private val server = "https://chat.example:33000/"
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every repository below shares this one preferences file, so a value one presenter saves can
     * be read back by the assertions.
     */
    private val preferences = app.getSharedPreferences("login-test", 0)
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    private val tokens = SharedPreferencesTokenRepository(preferences, moshi)
    private val localRepository = SharedPreferencesLocalRepository(preferences, moshi)
    private val accounts = SharedPreferencesAccountsRepository(preferences, moshi)
    private val currentServers = SharedPreferencesCurrentServerRepository(preferences)
    private val settings = SharedPreferencesSettingsRepository(localRepository)
    /**
     * The clients log through QuietLogger, so only warnings are printed.
     */
    private val clients = RocketChatClientFactory(OkHttpClient(), tokens, QuietLogger)
    /**
     * Only constructed, not created: it gives the presenters a context and records the activities
     * they start.
     */
    private val activity = Robolectric.buildActivity(AuthenticationActivity::class.java).get()
    private val view = RecordingView()
    /**
     * Built as the fields initialize, before the init block has run.
     */
    private val presenter = LoginPresenter(
        view,
        CancelStrategy(activity, Job()),
        AuthenticationNavigator(activity),
        tokens,
        localRepository,
        GetSettingsInteractor(settings),
        AnalyticsManager(),
        SaveCurrentServerInteractor(currentServers),
        SaveAccountInteractor(accounts),
        clients,
        SaveConnectingServerInteractor(
            SharedPreferencesCurrentServerRepository(preferences, SharedPreferencesCurrentServerRepository.CONNECTING_SERVER_KEY)
        ),
        GetAccountsInteractor(accounts),
        null,
        RefreshSettingsInteractor(clients, settings),
        ConnectionManagerFactory(clients, DatabaseManagerFactory(app, tokens)),
        GetCurrentServerInteractor(currentServers)
    )

    /**
     * Runs after the fields are built: the application context and the stub server are set up
     * before the presenter's view is set to the test server.
     */
    init {
        ApplicationContext.application = app
        StubServer.shared()
        presenter.setupView(server)
    }

    @Test
    fun aGoodPasswordStoresTheAccountAndOpensTheMainScreen() {
        // Starts the log-in; awaitDone then waits for the presenter to hide its progress.
        presenter.authenticateWithUserAndPassword("zhangwei", "zhangwei123")
        awaitDone()

        // No message at all means no error was shown.
        assertEquals(listOf<String>(), view.messages)
        assertEquals(server, currentServers.get())
        // The token is stored under the server's URL, and the same user id and token are mirrored
        // into the local repository.
        assertEquals("u-zhangwei", tokens.get(server)?.userId)
        assertEquals("u-zhangwei", localRepository.get(LocalRepository.USER_ID_KEY))
        assertEquals(tokens.get(server)?.authToken, localRepository.get(LocalRepository.TOKEN_KEY))
        // The stored current user carries the server's display name for that account.
        assertEquals("张伟", localRepository.getCurrentUser(server)?.name)
        // single() also fails if the account was saved more than once.
        val account = accounts.load().single()
        assertEquals("zhangwei", account.userName)
        assertEquals(server, account.serverUrl)
        // zhangwei's preferences on the server turn the organization screens' watermark on.
        assertTrue(app.getSharedPreferences(Preference.FILE_NAME, 0).getBoolean("isShowWatermark", false))
        // The launcher starts over; it now finds the account and goes on to the main screen.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(AuthenticationActivity::class.java.name, next.component?.className)
        // The log-in screen finishes itself after starting the launcher again.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aWrongPasswordShowsTheServersMessageAndStoresNothing() {
        presenter.authenticateWithUserAndPassword("zhangwei", "wrong")
        awaitDone()

        // The server's error text reaches the view unchanged.
        assertEquals(listOf("Unauthorized"), view.messages)
        // Nothing is saved on failure: no current server, no token, no account, and no activity is
        // started.
        assertNull(currentServers.get())
        assertNull(tokens.get(server))
        assertTrue(accounts.load().isEmpty())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun theTwoFactorScreenStoresTheAccountItLogsInToAndOpensTheMainScreen() {
        // Shares the same view and repositories; its connecting server is read from the same key
        // the log-in presenter's saver writes.
        val twoFactor = TwoFAPresenter(
            view, CancelStrategy(activity, Job()), AuthenticationNavigator(activity), tokens, localRepository,
            SaveCurrentServerInteractor(currentServers), AnalyticsManager(), clients, SaveAccountInteractor(accounts),
            GetConnectingServerInteractor(
                SharedPreferencesCurrentServerRepository(preferences, SharedPreferencesCurrentServerRepository.CONNECTING_SERVER_KEY)
            ),
            GetSettingsInteractor(settings)
        )
        // Logs in with a two-factor code added to the same credentials.
        twoFactor.authenticate("zhangwei", "zhangwei123", "123456")
        awaitDone()

        assertEquals(listOf<String>(), view.messages)
        assertEquals(server, currentServers.get())
        assertEquals("u-zhangwei", localRepository.get(LocalRepository.USER_ID_KEY))
        assertEquals("张伟", localRepository.getCurrentUser(server)?.name)
        assertEquals("zhangwei", accounts.load().single().userName)
        // As with a plain log-in, the launcher is started again afterwards.
        assertEquals(AuthenticationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    /** Runs the main thread until the presenter has hidden its progress (the call itself runs on OkHttp's threads). */
    private fun awaitDone() {
        // Allows up to 20 seconds for the network round trip.
        val deadline = System.currentTimeMillis() + 20_000
        while (!view.done && System.currentTimeMillis() < deadline) {
            // idle() runs the tasks posted to the main thread, and the short sleep gives the
            // OkHttp threads time to reply.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Fails with a message if hideLoading was not called before the deadline.
        assertTrue("the log in did not finish", view.done)
    }

    /**
     * One recorder implements both views, so the same assertions work for either presenter.
     */
    private class RecordingView : LoginView, TwoFAView {
        val messages = mutableListOf<String>()
        /**
         * Set only by hideLoading and never reset; each test gets its own instance.
         */
        var done = false

        override fun showLoading() {}
        override fun hideLoading() {
            done = true
        }

        override fun showMessage(resId: Int) {
            // Resource messages are recorded as "res:" plus the id, so they can be told apart from
            // the server's strings.
            messages += "res:$resId"
        }

        override fun showMessage(message: String) {
            messages += message
        }

        /**
         * Each kind of error is recorded under its own fixed marker.
         */
        override fun showGenericErrorMessage() {
            messages += "generic"
        }

        override fun alertBlankTwoFactorAuthenticationCode() {
            messages += "blank code"
        }
    }

    /**
     * Drops debug and info output and prints only warnings.
     */
    private object QuietLogger : PlatformLogger {
        override fun debug(s: String) {}
        override fun info(s: String) {}
        override fun warn(s: String) = println(s)
    }
}
