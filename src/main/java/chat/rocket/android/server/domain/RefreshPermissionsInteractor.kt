/*
 * Fetches a server's permission list over REST through that server's client and hands it to
 * PermissionsRepository.save under the server url.
 */
package chat.rocket.android.server.domain

import chat.rocket.android.server.infrastructure.RocketChatClientFactory
import chat.rocket.core.internal.rest.permissions
import javax.inject.Inject

class RefreshPermissionsInteractor @Inject constructor(
    private val factory: RocketChatClientFactory,
    private val repository: PermissionsRepository
) {
    /** Fetches the server's permissions and keeps them. */
    suspend fun refresh(server: String) {
        // If the fetch throws, save is never reached and the kept permissions stay as they were.
        repository.save(server, factory.get(server).permissions())
    }
}
