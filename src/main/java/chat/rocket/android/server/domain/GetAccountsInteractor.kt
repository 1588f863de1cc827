/*
 * Returns every stored account, in the order the repository's load gives them.
 */
package chat.rocket.android.server.domain

import chat.rocket.android.server.domain.model.Account
import javax.inject.Inject

class GetAccountsInteractor @Inject constructor(private val repository: AccountsRepository) {
    fun get(): List<Account> = repository.load()
}
