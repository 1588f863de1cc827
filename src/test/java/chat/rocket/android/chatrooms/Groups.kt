package chat.rocket.android.chatrooms

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.room.Room
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.db.DatabaseManager
import chat.rocket.android.db.RCDatabase
import chat.rocket.android.directory.util.ApplicationContext
import chat.rocket.android.infrastructure.SharedPreferencesLocalRepository
import chat.rocket.android.server.infrastructure.RocketChatClientFactory
import chat.rocket.android.server.infrastructure.SharedPreferencesTokenRepository
import chat.rocket.android.util.Preference
import chat.rocket.common.util.PlatformLogger
import chat.stub.StubServer
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.Job
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The stub server's seed users logged in, a fresh private group of theirs for each test (so tests do not share
 * state), and what the group presenters are built with.
 */
object Groups {
    const val URL = "https://chat.example:33000/"
    private val http = OkHttpClient()
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    private var count = 0

    class Session(val userId: String, val token: String)

    fun logIn(username: String): Session {
        StubServer.shared()
        val reply = call("POST", "api/v1/login", null, """{"user":"$username","password":"${username}123"}""")
        val data = reply.getJSONObject("data")
        return Session(data.getString("userId"), data.getString("authToken"))
    }

    /** A new private group owned by [owner] with the given members; its id. */
    fun newGroup(owner: Session, vararg members: String): String {
        val name = "group-${System.nanoTime()}-${count++}"
        val reply = call("POST", "api/v1/room.createPrivateGroup", owner,
            """{"roomName":"$name","userName":"${members.joinToString(",")}"}""")
        return reply.getJSONObject("group").getString("_id")
    }

    /** A REST call with the session's headers; the reply's body (whatever its status). */
    fun call(method: String, path: String, session: Session?, json: String? = null): JSONObject {
        val builder = Request.Builder().url(URL + path)
        if (session != null) builder.header("X-User-Id", session.userId).header("X-Auth-Token", session.token)
        if (json != null) builder.method(method, RequestBody.create(MediaType.parse("application/json"), json))
        return JSONObject(http.newCall(builder.build()).execute().body()!!.string())
    }

    /** Stores the session where the app's screens read it (BaseActivity/BaseFragment's xAuthToken and xAuthUserId). */
    fun useInScreens(session: Session) {
        ApplicationContext.application = RuntimeEnvironment.getApplication()
        var userId by Preference("x_auth_user_id", "")
        var token by Preference("x_auth_token", "")
        userId = session.userId
        token = session.token
    }

    /** The local repository of the administrator screens, holding the session. */
    fun localRepository(session: Session) = SharedPreferencesLocalRepository(
        RuntimeEnvironment.getApplication().getSharedPreferences("groups-${session.userId}", 0), moshi
    ).apply {
        save("_chatrooms_userid", session.userId)
        save("_chatrooms_token", session.token)
    }

    fun clients() = RocketChatClientFactory(
        OkHttpClient(),
        SharedPreferencesTokenRepository(RuntimeEnvironment.getApplication().getSharedPreferences("groups-tokens", 0), moshi),
        object : PlatformLogger {
            override fun debug(s: String) {}
            override fun info(s: String) {}
            override fun warn(s: String) {}
        }
    )

    fun database() = DatabaseManager(
        Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RCDatabase::class.java).allowMainThreadQueries().build()
    )

    fun strategy(): CancelStrategy {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override fun getLifecycle(): Lifecycle = registry
        }
        return CancelStrategy(owner, Job())
    }

    /** Runs the main looper (where OkGo answers) until [done] holds, for up to 10 s. */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
