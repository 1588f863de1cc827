/*
 * Keeps basic-auth credentials in SharedPreferences as one JSON array, with at most one entry per
 * host. save reads the whole list, drops the entry with the same host, appends the new one and
 * writes the list back. load parses the array again on every call.
 */
package chat.rocket.android.server.infrastructure

import android.content.SharedPreferences
import androidx.core.content.edit
import chat.rocket.android.server.domain.BasicAuthRepository
import chat.rocket.android.server.domain.model.BasicAuth
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/** The credentials as one JSON list. */
class SharedPreferencesBasicAuthRepository(
    private val preferences: SharedPreferences,
    moshi: Moshi
) : BasicAuthRepository {
    private val adapter: JsonAdapter<List<BasicAuth>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BasicAuth::class.java))

    override fun save(basicAuth: BasicAuth) {
        // Example: with [a, b] stored, a new credential for a's host gives [b, a'].
        val all = load().filter { it.host != basicAuth.host } + basicAuth
        preferences.edit { putString(BASICAUTHS_KEY, adapter.toJson(all)) }
    }

    override fun load(): List<BasicAuth> =
        preferences.getString(BASICAUTHS_KEY, null)?.let { adapter.fromJson(it) } ?: emptyList()

    private companion object {
        const val BASICAUTHS_KEY = "basic_auths"
    }
}
