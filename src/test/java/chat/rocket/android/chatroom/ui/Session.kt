package chat.rocket.android.chatroom.ui

import android.app.Application
import android.os.Looper
import chat.rocket.android.directory.util.ApplicationContext
import chat.rocket.android.db.DatabaseManagerFactory
import chat.rocket.android.helper.UserHelper
import chat.rocket.android.infrastructure.LocalRepository
import chat.rocket.android.infrastructure.SharedPreferencesLocalRepository
import chat.rocket.android.server.domain.GetCurrentServerInteractor
import chat.rocket.android.server.domain.SaveCurrentServerInteractor
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory
import chat.rocket.android.server.infrastructure.RocketChatClientFactory
import chat.rocket.android.server.infrastructure.SharedPreferencesCurrentServerRepository
import chat.rocket.android.server.infrastructure.SharedPreferencesSettingsRepository
import chat.rocket.android.server.infrastructure.SharedPreferencesTokenRepository
import chat.rocket.android.util.Preference
import chat.rocket.common.model.Token
import chat.rocket.common.model.User
import chat.rocket.common.util.PlatformLogger
import chat.rocket.core.internal.rest.login
import chat.stub.StubServer
import com.facebook.drawee.backends.pipeline.Fresco
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

internal const val SERVER = "https://chat.example:33000/"

/**
 * A user logged in to the stub server, with the stores the log in fills: the token and current
 * user of the server, the user's id and token in the local repository (read by the presenters that
 * call the server by hand) and, after [use], in the preferences the screens read.
 */
internal class Session(username: String, password: String, name: String) {
    val app: Application = RuntimeEnvironment.getApplication()
    val preferences = app.getSharedPreferences("session-$username", 0)
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    val tokens = SharedPreferencesTokenRepository(preferences, moshi)
    val localRepository = SharedPreferencesLocalRepository(preferences, moshi)
    val settingsRepository = SharedPreferencesSettingsRepository(localRepository)
    private val currentServer = SharedPreferencesCurrentServerRepository(preferences)
    val serverInteractor = GetCurrentServerInteractor(currentServer)
    val clients = RocketChatClientFactory(OkHttpClient(), tokens, QuietLogger)
    val connections = ConnectionManagerFactory(clients, DatabaseManagerFactory(app, tokens))
    val userHelper = UserHelper(localRepository, serverInteractor, settingsRepository)
    val token: Token

    init {
        StubServer.shared()
        token = runBlocking { clients.get(SERVER).login(username, password) }
        SaveCurrentServerInteractor(currentServer).save(SERVER)
        localRepository.save(LocalRepository.USER_ID_KEY, token.userId)
        localRepository.save(LocalRepository.TOKEN_KEY, token.authToken)
        localRepository.saveCurrentUser(SERVER, User(token.userId, username, name, "online", 8f, roles = listOf("user")))
    }

    /** Makes this the app's signed-in user for the screens that read the token from the preferences. */
    fun use() {
        ApplicationContext.application = app
        var xAuthToken: String by Preference("x_auth_token", "")
        var xAuthUserId: String by Preference("x_auth_user_id", "")
        xAuthToken = token.authToken
        xAuthUserId = token.userId
    }

    private object QuietLogger : PlatformLogger {
        override fun debug(s: String) {}
        override fun info(s: String) {}
        override fun warn(s: String) = println(s)
    }
}

/** Runs the main looper (where the answers arrive) until [done] holds, for up to 15 s. */
internal fun awaitUntil(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** Fresco, as the application starts it (its native loader needs a library directory), for the rows' avatars. */
internal fun startFresco(app: Application) {
    app.applicationInfo.nativeLibraryDir = app.cacheDir.path
    Fresco.initialize(app)
}
