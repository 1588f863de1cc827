package chat.rocket.android.server.domain

import chat.rocket.android.dagger.qualifier.ForAuthentication
import javax.inject.Inject

/** The server chosen on the log in screens, before the log in succeeds. */
class GetConnectingServerInteractor @Inject constructor(
    @ForAuthentication private val repository: CurrentServerRepository
) {
    fun get(): String? = repository.get()

    fun clear() = repository.clear()
}
