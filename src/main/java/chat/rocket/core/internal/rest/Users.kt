package chat.rocket.core.internal.rest

import chat.rocket.common.RocketChatException
import chat.rocket.common.model.Token
import chat.rocket.core.RocketChatClient
import chat.rocket.core.model.Myself
import chat.rocket.core.model.SpotlightResult
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.InputStream

/** Logs in; the token is kept in the client's token repository for its url. */
suspend fun RocketChatClient.login(username: String, password: String): Token {
    val json = postJson("login", mapOf("user" to username, "password" to password))
    val data = json["data"] as? Map<*, *>
    val userId = data?.get("userId") as? String
    val authToken = data?.get("authToken") as? String
    if (userId == null || authToken == null) throw RocketChatException("Unexpected answer: no token")
    val token = Token(userId, authToken)
    tokenRepository.save(restUrl, token)
    return token
}

/** Logs out: the token stops working. */
suspend fun RocketChatClient.logout() {
    postJson("logout", emptyMap())
}

suspend fun RocketChatClient.me(): Myself = readValue(getJson("me"))

/** Users and rooms whose name contains [query]; [exceptions] is passed on when not empty. */
suspend fun RocketChatClient.spotlight(query: String, exceptions: String): SpotlightResult =
    readValue(getJson("spotlight", "query" to query, "exceptions" to exceptions.ifEmpty { null }))

/** Sets the user's avatar to the image that [inputStreamProvider] gives. */
suspend fun RocketChatClient.setAvatar(fileName: String, mimeType: String, inputStreamProvider: () -> InputStream?) {
    val bytes = inputStreamProvider()?.use { it.readBytes() } ?: throw RocketChatException("No image")
    val body = MultipartBody.Builder().setType(MultipartBody.FORM)
        .addFormDataPart("image", fileName, RequestBody.create(MediaType.parse(mimeType), bytes))
        .build()
    post("users.setAvatar", body)
}
