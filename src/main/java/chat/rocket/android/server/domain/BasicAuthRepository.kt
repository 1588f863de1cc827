package chat.rocket.android.server.domain

import chat.rocket.android.server.domain.model.BasicAuth

/** The basic credentials, one per host. */
interface BasicAuthRepository {
    /** Adds the credentials, or replaces those of the same host. */
    fun save(basicAuth: BasicAuth)
    fun load(): List<BasicAuth>
}
