package chat.rocket.android.server.domain

import javax.inject.Inject

class GetCurrentServerInteractor @Inject constructor(private val repository: CurrentServerRepository) {
    /** The url of the server the user is logged in to, e.g. "https://chat.example:33000/"; null before log in. */
    fun get(): String? = repository.get()

    fun clear() = repository.clear()
}
