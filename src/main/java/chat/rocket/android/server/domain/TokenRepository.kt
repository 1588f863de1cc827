package chat.rocket.android.server.domain

/** The app's store of each server's login token, as the client library reads it. */
interface TokenRepository : chat.rocket.core.TokenRepository {
    /** Forgets the server's token, at log out. */
    fun remove(url: String)
}
