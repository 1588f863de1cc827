package chat.rocket.android.workspace

import android.os.Looper
import chat.rocket.android.directory.util.ApplicationContext
import chat.rocket.android.util.Preference
import chat.stub.StubServer
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Logging in to the stub server as the app keeps it (the prefs x_auth_user_id / x_auth_token), and waiting for replies. */
object StubUsers {
    const val HOST = "https://chat.example:33000"
    val http = OkHttpClient()

    class Session(val userId: String, val token: String)

    /** Logs in and stores the pair where the app's screens read it. */
    fun logIn(username: String, password: String): Session {
        StubServer.shared()
        ApplicationContext.application = RuntimeEnvironment.getApplication()
        val body = RequestBody.create(MediaType.parse("application/json"), "{\"user\":\"$username\",\"password\":\"$password\"}")
        val reply = http.newCall(Request.Builder().url("$HOST/api/v1/login").post(body).build()).execute()
        val data = JSONObject(reply.body()!!.string()).getJSONObject("data")
        val session = Session(data.getString("userId"), data.getString("authToken"))
        var userId by Preference("x_auth_user_id", "")
        var token by Preference("x_auth_token", "")
        userId = session.userId
        token = session.token
        return session
    }

    /** A GET with the session's headers; the reply's body. */
    fun get(session: Session, url: String): JSONObject {
        val request = Request.Builder().url(url).header("X-User-Id", session.userId).header("X-Auth-Token", session.token).build()
        return JSONObject(http.newCall(request).execute().body()!!.string())
    }

    /** Runs the main looper until the condition holds (the replies of background calls are posted to it). */
    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
