package chat.rocket.android.server.domain

import chat.rocket.android.server.domain.model.Account

/** The accounts, one per server url. */
interface AccountsRepository {
    /** Adds the account, or replaces the one of the same server. */
    fun save(account: Account)
    fun load(): List<Account>
    fun remove(serverUrl: String)
}
