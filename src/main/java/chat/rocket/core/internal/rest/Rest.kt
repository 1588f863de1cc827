/*
 * Builds the requests of the REST calls and turns their answers into maps or models. apiUrl and
 * requestTo shape the url and headers, call runs the request through send and checks the answer,
 * and readValue and readList decode a part of the answer with the client's Moshi. Network errors,
 * error answers and JSON data errors reach the caller as RocketChatException, or as
 * RocketChatAuthException on a 401.
 */
package chat.rocket.core.internal.rest

import chat.rocket.common.RocketChatAuthException
import chat.rocket.common.RocketChatException
import chat.rocket.common.model.RoomType
import chat.rocket.core.RocketChatClient
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Types
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.io.IOException
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

// How the REST calls talk to the server: JSON in and out, the token in X-User-Id/X-Auth-Token,
// errors as RocketChatException.

private val JSON = MediaType.get("application/json; charset=utf-8")
/**
 * Decodes a whole answer as a string-keyed map. Nested objects and arrays stay as Moshi's plain
 * maps and lists until readValue decodes them.
 */
private val MAP_TYPE: Type = Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)

/** The endpoint prefix of a room kind: channels, groups or im. */
internal fun kindOf(type: RoomType): String = when (type) {
    is RoomType.PrivateGroup -> "groups"
    is RoomType.DirectMessage -> "im"
    else -> "channels"
}

/**
 * Query pairs with a null value are left out. For example, ("roomId" to "r1", "oldest" to null)
 * adds only roomId=r1 under api/v1/<path>.
 */
internal fun RocketChatClient.apiUrl(path: String, vararg query: Pair<String, String?>): HttpUrl {
    val builder = url.newBuilder().addPathSegments("api/v1/$path")
    for ((name, value) in query) if (value != null) builder.addQueryParameter(name, value)
    return builder.build()
}

/**
 * The token headers are added only when a token is stored for restUrl. Without one, the request
 * goes out without them.
 */
internal fun RocketChatClient.requestTo(url: HttpUrl): Request.Builder {
    val builder = Request.Builder().url(url).header("User-Agent", userAgent)
    tokenRepository.get(restUrl)?.let {
        builder.header("X-User-Id", it.userId).header("X-Auth-Token", it.authToken)
    }
    return builder
}

/**
 * A GET of apiUrl(path, query), answered through call.
 */
internal suspend fun RocketChatClient.getJson(path: String, vararg query: Pair<String, String?>): Map<String, Any?> =
    call(requestTo(apiUrl(path, *query)).get().build())

/**
 * The body map is encoded as JSON with the client's Moshi and posted.
 */
internal suspend fun RocketChatClient.postJson(path: String, body: Map<String, Any?>): Map<String, Any?> =
    post(path, RequestBody.create(JSON, moshi.adapter(Any::class.java).toJson(body)))

internal suspend fun RocketChatClient.post(path: String, body: RequestBody): Map<String, Any?> =
    call(requestTo(apiUrl(path)).post(body).build())

/** The object [value] (a part of a JSON answer) as a [type]. */
internal fun <T> RocketChatClient.readValue(value: Any?, type: Type): T {
    // A JSON null or absent value becomes the error "Unexpected answer: null". Only
    // JsonDataException is wrapped; any other exception propagates as it is.
    try {
        return moshi.adapter<T>(type).fromJsonValue(value) ?: throw JsonDataException("null")
    } catch (e: JsonDataException) {
        throw RocketChatException("Unexpected answer: ${e.message}", e)
    }
}

/**
 * Uses the erased class of T, so a generic T keeps no type arguments.
 */
internal inline fun <reified T> RocketChatClient.readValue(value: Any?): T = readValue(value, T::class.java)

/**
 * Builds List<T> at runtime, so the elements are decoded as T rather than as plain maps.
 */
internal inline fun <reified T> RocketChatClient.readList(value: Any?): List<T> =
    readValue(value, Types.newParameterizedType(List::class.java, T::class.java))

/** Runs [request] and returns its JSON object; a failure is a RocketChatException. */
internal suspend fun RocketChatClient.call(request: Request): Map<String, Any?> {
    val (code, text) = try {
        // Network errors become a RocketChatException that carries the IOException.
        httpClient.send(request)
    } catch (e: IOException) {
        throw RocketChatException(e.message ?: e.toString(), e)
    }
    val json: Map<String, Any?>? = try {
        // Lenient parsing. A body that is not a JSON object becomes null instead of an error, so
        // the HTTP code still decides the message.
        moshi.adapter<Map<String, Any?>>(MAP_TYPE).lenient().fromJson(text)
    } catch (e: Exception) {
        null
    }
    // The answer is an error on a non-2xx code, on "success": false or on "status": "error". For
    // example, a 200 with {"success":false,"error":"x"} throws RocketChatException("x").
    if (code !in 200..299 || json?.get("success") == false || json?.get("status") == "error") {
        // The message is taken from "error", then "message", then falls back to "HTTP <code>".
        val message = json?.get("error") as? String ?: json?.get("message") as? String ?: "HTTP $code"
        logger.warn("${request.method()} ${request.url().encodedPath()}: $code $message")
        // Only a 401 becomes RocketChatAuthException, whatever the body says.
        throw if (code == 401) RocketChatAuthException(message) else RocketChatException(message)
    }
    // A 2xx answer that is not a JSON object is an error too.
    return json ?: throw RocketChatException("Unexpected answer: not a JSON object")
}

/** The response's code and body, read on OkHttp's thread. */
private suspend fun okhttp3.OkHttpClient.send(request: Request): Pair<Int, String> =
    suspendCancellableCoroutine { continuation ->
        val call = newCall(request)
        // Cancelling the coroutine cancels the OkHttp call.
        continuation.invokeOnCancellation { call.cancel() }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                continuation.resumeWithException(e)
            }

            override fun onResponse(call: Call, response: Response) {
                val result = try {
                    // The body is read completely here, and use closes the response. A missing
                    // body gives "".
                    response.use { it.code() to (it.body()?.string() ?: "") }
                } catch (e: IOException) {
                    // An IOException while reading the body fails the call like a network error,
                    // and return stops the resume from running.
                    continuation.resumeWithException(e)
                    return
                }
                continuation.resume(result)
            }
        })
    }
