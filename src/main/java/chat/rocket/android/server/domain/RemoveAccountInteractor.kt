/*
 * Deletes the stored account of a server url by handing the url to AccountsRepository.remove.
 */
package chat.rocket.android.server.domain

import javax.inject.Inject

class RemoveAccountInteractor @Inject constructor(private val repository: AccountsRepository) {
    fun remove(serverUrl: String) = repository.remove(serverUrl)
}
