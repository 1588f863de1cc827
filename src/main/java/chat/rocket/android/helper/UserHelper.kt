package chat.rocket.android.helper

import chat.rocket.android.infrastructure.LocalRepository
import chat.rocket.android.server.domain.GetCurrentServerInteractor
import chat.rocket.android.server.domain.SettingsRepository
import chat.rocket.android.server.domain.useRealName
import chat.rocket.common.model.User
import javax.inject.Inject

/** The user logged in to the current server, as saved at log in (LocalRepository.saveCurrentUser). */
class UserHelper @Inject constructor(
    private val localRepository: LocalRepository,
    private val getCurrentServerInteractor: GetCurrentServerInteractor,
    private val settingsRepository: SettingsRepository
) {

    fun user(): User? = getCurrentServerInteractor.get()?.let { localRepository.getCurrentUser(it) }

    fun username(): String? = user()?.username

    fun userId(): String? = user()?.id

    /** The user's full name, else the username; "" when nobody is logged in. */
    fun name(): String = user()?.let { it.name ?: it.username }.orEmpty()

    /** How the server wants [user] named: the full name when it uses real names, else the username. */
    fun displayName(user: User): String? {
        val useRealName = getCurrentServerInteractor.get()?.let { settingsRepository.get(it) }?.useRealName() ?: false
        return if (useRealName) user.name ?: user.username else user.username
    }

    fun isAdmin(): Boolean = user()?.roles?.contains("admin") == true
}
