/*
 * Keeps every account in one JSON array in SharedPreferences, with one entry per server url. Each
 * change reads the whole list, edits it in memory and writes the whole list back, so save and
 * remove each cost a full parse and serialize.
 */
package chat.rocket.android.server.infrastructure

import android.content.SharedPreferences
import androidx.core.content.edit
import chat.rocket.android.server.domain.AccountsRepository
import chat.rocket.android.server.domain.model.Account
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/** The accounts as one JSON list. */
class SharedPreferencesAccountsRepository(
    private val preferences: SharedPreferences,
    moshi: Moshi
) : AccountsRepository {
    private val adapter: JsonAdapter<List<Account>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Account::class.java))

    override fun save(account: Account) {
        // Drops any account with the same server url and appends the new one at the end, so an
        // account saved again moves to the last place.
        store(load().filter { it.serverUrl != account.serverUrl } + account)
    }

    /**
     * With no stored string the result is an empty list, and the same holds when fromJson returns
     * null.
     */
    override fun load(): List<Account> =
        preferences.getString(ACCOUNTS_KEY, null)?.let { adapter.fromJson(it) } ?: emptyList()

    override fun remove(serverUrl: String) {
        store(load().filter { it.serverUrl != serverUrl })
    }

    private fun store(accounts: List<Account>) = preferences.edit { putString(ACCOUNTS_KEY, adapter.toJson(accounts)) }

    private companion object {
        const val ACCOUNTS_KEY = "accounts"
    }
}
