/*
 * Keeps server tokens in SharedPreferences as JSON under TOKEN_KEY plus the url, with an in-memory
 * map in front. get serves from the map and, on a miss, parses the stored JSON once and caches the
 * result. A url with nothing stored is looked up in the preferences again on every call. save and
 * remove update the map and the preferences together, synchronized on this instance.
 */
package chat.rocket.android.server.infrastructure

import android.content.SharedPreferences
import androidx.core.content.edit
import chat.rocket.android.server.domain.TokenRepository
import chat.rocket.common.model.Token
import com.squareup.moshi.Moshi

/** Each server's token as JSON under its url; read once, as every call to the server asks for it. */
class SharedPreferencesTokenRepository(
    private val preferences: SharedPreferences,
    moshi: Moshi
) : TokenRepository {
    private val adapter = moshi.adapter(Token::class.java)
    private val tokens = HashMap<String, Token>()

    @Synchronized
    override fun save(url: String, token: Token) {
        tokens[url] = token
        preferences.edit { putString(TOKEN_KEY + url, adapter.toJson(token)) }
    }

    @Synchronized
    override fun get(url: String): Token? = tokens[url]
        ?: preferences.getString(TOKEN_KEY + url, null)?.let { adapter.fromJson(it) }?.also { tokens[url] = it }

    @Synchronized
    override fun remove(url: String) {
        tokens.remove(url)
        preferences.edit { remove(TOKEN_KEY + url) }
    }

    private companion object {
        const val TOKEN_KEY = "token_"
    }
}
