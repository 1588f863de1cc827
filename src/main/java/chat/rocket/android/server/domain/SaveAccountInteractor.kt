/*
 * Stores an account through AccountsRepository and does no checks of its own on the account's
 * fields.
 */
package chat.rocket.android.server.domain

import chat.rocket.android.server.domain.model.Account
import javax.inject.Inject

class SaveAccountInteractor @Inject constructor(private val repository: AccountsRepository) {
    fun save(account: Account) = repository.save(account)
}
