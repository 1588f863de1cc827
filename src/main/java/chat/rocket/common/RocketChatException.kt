package chat.rocket.common

/**
 * What the client library throws when a call fails: the server's error text (its `error`, else its
 * `message`) as the message, or the network failure as the cause.
 */
open class RocketChatException(message: String, cause: Throwable? = null) : Exception(message, cause)

/** The server refused the credentials or the token (HTTP 401). */
class RocketChatAuthException(message: String) : RocketChatException(message)
