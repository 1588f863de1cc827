/*
 * Looks up one server's account by loading every stored account and taking the first exact url
 * match, or null.
 */
package chat.rocket.android.server.domain

import chat.rocket.android.server.domain.model.Account
import javax.inject.Inject

class GetAccountInteractor @Inject constructor(private val repository: AccountsRepository) {
    fun get(serverUrl: String): Account? = repository.load().firstOrNull { it.serverUrl == serverUrl }
}
