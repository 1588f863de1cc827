package chat.rocket.android.app

import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject

/** A user of the stub server calling its REST API by hand, beside the app (another member of its rooms). */
internal class Member(user: String, password: String) {
    private val http = OkHttpClient()
    private val data = JSONObject(call("login", JSONObject().put("user", user).put("password", password))).getJSONObject("data")

    /** A GET, or with [body] a JSON POST. */
    fun call(path: String, body: JSONObject? = null): String =
        send(path, body?.let { RequestBody.create(MediaType.parse("application/json"), it.toString()) })

    /** A form POST (the red-packet endpoints take forms). */
    fun post(path: String, form: FormBody): String = send(path, form)

    /** Uploads a file into the room [roomId] (a message with it as its attachment). */
    fun upload(roomId: String, name: String, type: String, bytes: ByteArray): String = send("rooms.upload/$roomId",
        MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", name, RequestBody.create(MediaType.parse(type), bytes)).build())

    private fun send(path: String, body: RequestBody?): String {
        val request = Request.Builder().url("https://chat.example:33000/api/v1/$path")
        if (path != "login") request.header("X-Auth-Token", data.getString("authToken")).header("X-User-Id", data.getString("userId"))
        if (body != null) request.post(body)
        return http.newCall(request.build()).execute().use { it.body()!!.string() }
    }
}
