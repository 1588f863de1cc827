/*
 * Fetches a server's public settings through that server's client and stores them under the server
 * url.
 */
package chat.rocket.android.server.domain

import chat.rocket.android.server.infrastructure.RocketChatClientFactory
import chat.rocket.core.internal.rest.settings
import javax.inject.Inject

class RefreshSettingsInteractor @Inject constructor(
    private val factory: RocketChatClientFactory,
    private val repository: SettingsRepository
) {
    /** Fetches the server's public settings and keeps them. */
    suspend fun refresh(server: String) {
        // Only the ids in SETTINGS are requested, spread as varargs; a setting that is not listed
        // there stays absent from the stored map.
        repository.save(server, factory.get(server).settings(*SETTINGS))
    }
}
