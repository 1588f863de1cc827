package chat.rocket.android.server.domain

/** Keeps one server url: the current server, or (qualified @ForAuthentication) the one being logged in to. */
interface CurrentServerRepository {
    fun save(url: String)
    fun get(): String?
    fun clear()
}
