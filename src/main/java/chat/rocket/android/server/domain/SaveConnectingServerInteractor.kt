/*
 * Saves the url of the server being logged in to in the @ForAuthentication store, kept apart from
 * the current server.
 */
package chat.rocket.android.server.domain

import chat.rocket.android.dagger.qualifier.ForAuthentication
import javax.inject.Inject

class SaveConnectingServerInteractor @Inject constructor(
    @ForAuthentication private val repository: CurrentServerRepository
) {
    fun save(url: String) = repository.save(url)
}
