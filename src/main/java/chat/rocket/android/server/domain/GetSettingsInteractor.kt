package chat.rocket.android.server.domain

import javax.inject.Inject

class GetSettingsInteractor @Inject constructor(private val repository: SettingsRepository) {
    /** The server's settings; empty before they are first fetched. */
    fun get(serverUrl: String): PublicSettings = repository.get(serverUrl) ?: emptyMap()
}
