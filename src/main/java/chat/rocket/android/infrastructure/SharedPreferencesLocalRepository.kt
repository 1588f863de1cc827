/*
 * Keeps LocalRepository's values in one SharedPreferences file and turns the current user to and
 * from JSON with a Moshi adapter that is built once per instance. Each write opens its own
 * androidx edit block. That block applies its changes when it ends, so every call stands on its
 * own.
 */
package chat.rocket.android.infrastructure

import android.content.SharedPreferences
import androidx.core.content.edit
import chat.rocket.android.infrastructure.LocalRepository.Companion.CURRENT_USERNAME_KEY
import chat.rocket.android.infrastructure.LocalRepository.Companion.CURRENT_USER_KEY
import chat.rocket.common.model.User
import com.squareup.moshi.Moshi

class SharedPreferencesLocalRepository(
    private val preferences: SharedPreferences,
    moshi: Moshi
) : LocalRepository {
    private val userAdapter = moshi.adapter(User::class.java)

    override fun save(key: String, value: String?) = preferences.edit { putString(key, value) }

    override fun save(key: String, value: Boolean) = preferences.edit { putBoolean(key, value) }

    override fun get(key: String, defValue: String?): String? = preferences.getString(key, defValue)

    override fun getBoolean(key: String, defValue: Boolean): Boolean = preferences.getBoolean(key, defValue)

    override fun clear(key: String) = preferences.edit { remove(key) }

    /** Every key that names the url: its user, settings and permissions. */
    override fun clearAllFromServer(url: String) {
        preferences.edit {
            preferences.all.keys.filter { it.contains(url) }.forEach { remove(it) }
        }
    }

    override fun saveCurrentUser(url: String, user: User) {
        preferences.edit {
            // The JSON and the username go into one edit, so they change together. getCurrentUser
            // reads only the JSON entry.
            putString(CURRENT_USER_KEY + url, userAdapter.toJson(user))
            putString(CURRENT_USERNAME_KEY + url, user.username)
        }
    }

    /**
     * Null when nothing is stored for url. Otherwise it is whatever the Moshi adapter parses from
     * the stored JSON.
     */
    override fun getCurrentUser(url: String): User? =
        preferences.getString(CURRENT_USER_KEY + url, null)?.let { userAdapter.fromJson(it) }
}
