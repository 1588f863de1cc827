package chat.rocket.common.util

/** Where the client library writes its log lines. */
interface PlatformLogger {
    fun debug(s: String)
    fun info(s: String)
    fun warn(s: String)
}
