/*
 * Finds a host's stored basic credentials by exact host match, first match wins, or null.
 */
package chat.rocket.android.server.domain

import chat.rocket.android.server.domain.model.BasicAuth
import javax.inject.Inject

class GetBasicAuthInteractor @Inject constructor(private val repository: BasicAuthRepository) {
    fun get(host: String): BasicAuth? = repository.load().firstOrNull { it.host == host }
}
