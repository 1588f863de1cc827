package chat.rocket.android.db

import android.app.Application
import androidx.room.Room
import chat.rocket.android.server.domain.TokenRepository
import javax.inject.Inject

/**
 * Hands out one DatabaseManager per server, each over its own database file. Dagger asks for a
 * manager on every injection, so the managers are kept: one Room instance per file.
 *
 * The token repository is part of the injected constructor; opening a database needs no token.
 */
class DatabaseManagerFactory @Inject constructor(
    private val context: Application,
    @Suppress("UNUSED_PARAMETER") tokenRepository: TokenRepository
) {
    private val managers = HashMap<String, DatabaseManager>()

    @Synchronized
    fun create(serverUrl: String): DatabaseManager = managers.getOrPut(serverUrl) {
        val database = Room.databaseBuilder(context, RCDatabase::class.java, databaseName(serverUrl))
            .fallbackToDestructiveMigration()
            .build()
        DatabaseManager(database)
    }

    /** "https://chat.example:33000/" gives "chat_example_33000.db". */
    private fun databaseName(serverUrl: String): String =
        serverUrl.substringAfter("://").replace(Regex("[^A-Za-z0-9]+"), "_").trim('_') + ".db"
}
