package chat.rocket.android.organization.presenter

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.directory.util.ApplicationContext
import chat.rocket.android.server.domain.TokenRepository
import chat.rocket.android.server.infrastructure.RocketChatClientFactory
import chat.rocket.android.util.Preference
import chat.rocket.common.model.Token
import chat.rocket.common.util.PlatformLogger
import chat.rocket.core.internal.rest.login
import chat.stub.StubServer
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The stub server as the organization screens reach it, and a user logged in to it as the app keeps them. */
internal object OrgTestSupport {
    const val SERVER = "https://chat.example:33000/"

    class MemoryTokens : TokenRepository {
        private val tokens = HashMap<String, Token>()
        override fun save(url: String, token: Token) {
            tokens[url] = token
        }

        override fun get(url: String): Token? = tokens[url]
        override fun remove(url: String) {
            tokens.remove(url)
        }
    }

    object QuietLogger : PlatformLogger {
        override fun debug(s: String) {}
        override fun info(s: String) {}
        override fun warn(s: String) = println(s)
    }

    /**
     * Logs [username] in and keeps the token where the app keeps it for its own calls (the
     * x_auth_token and x_auth_user_id preferences); returns the client factory that holds it.
     */
    fun logIn(username: String, password: String, tokens: TokenRepository = MemoryTokens()): RocketChatClientFactory {
        StubServer.shared()
        ApplicationContext.application = RuntimeEnvironment.getApplication()
        val factory = RocketChatClientFactory(OkHttpClient(), tokens, QuietLogger)
        val token = runBlocking { factory.get(SERVER).login(username, password) }
        var xAuthToken by Preference("x_auth_token", "")
        var xAuthUserId by Preference("x_auth_user_id", "")
        xAuthToken = token.authToken
        xAuthUserId = token.userId
        return factory
    }

    val xAuthToken: String
        get() {
            val value by Preference("x_auth_token", "")
            return value
        }
    val xAuthUserId: String
        get() {
            val value by Preference("x_auth_user_id", "")
            return value
        }

    /** A lifecycle that stays started, and the cancel strategy tied to it. */
    fun strategy(): CancelStrategy {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            override fun getLifecycle(): Lifecycle = registry
        }
        return CancelStrategy(owner, Job())
    }

    /** Runs the main looper until [done], for at most ten seconds. */
    fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "Timed out waiting for the server's answer" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }
}
