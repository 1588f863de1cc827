package chat.rocket.android.server.infrastructure

import chat.rocket.android.db.DatabaseManagerFactory
import javax.inject.Inject

/** One ConnectionManager per server url, made at the first request and kept. */
class ConnectionManagerFactory @Inject constructor(
    private val factory: RocketChatClientFactory,
    private val dbFactory: DatabaseManagerFactory
) {
    private val cache = HashMap<String, ConnectionManager>()

    @Synchronized
    fun create(url: String): ConnectionManager = cache.getOrPut(url) {
        val dbManager = dbFactory.create(url)
        ConnectionManager(factory.get(url), DatabaseMessagesRepository(dbManager, DatabaseMessageMapper(dbManager)))
    }

    /** The manager of [url], if one was made. */
    @Synchronized
    fun get(url: String): ConnectionManager? = cache[url]
}
