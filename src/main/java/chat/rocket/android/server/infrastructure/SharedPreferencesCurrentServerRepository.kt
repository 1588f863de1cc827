package chat.rocket.android.server.infrastructure

import android.content.SharedPreferences
import androidx.core.content.edit
import chat.rocket.android.server.domain.CurrentServerRepository

/** Keeps the url under [key]: [CURRENT_SERVER_KEY] for the current server, [CONNECTING_SERVER_KEY] for the one being logged in to. */
class SharedPreferencesCurrentServerRepository(
    private val preferences: SharedPreferences,
    private val key: String = CURRENT_SERVER_KEY
) : CurrentServerRepository {

    override fun save(url: String) = preferences.edit { putString(key, url) }

    override fun get(): String? = preferences.getString(key, null)

    override fun clear() = preferences.edit { remove(key) }

    companion object {
        const val CURRENT_SERVER_KEY = "current_server"
        const val CONNECTING_SERVER_KEY = "connecting_server"
    }
}
