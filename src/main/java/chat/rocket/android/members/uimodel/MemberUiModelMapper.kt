/*
 * Maps server User objects to MemberUiModel rows. The server url and its settings are read once,
 * at construction. Each user then gets an avatar url built from the username and the stored token,
 * and a shown name chosen by the real-name setting.
 */
package chat.rocket.android.members.uimodel

import chat.rocket.android.server.domain.GetCurrentServerInteractor
import chat.rocket.android.server.domain.GetSettingsInteractor
import chat.rocket.android.server.domain.TokenRepository
import chat.rocket.android.server.domain.useRealName
import chat.rocket.android.util.extensions.avatarUrl
import chat.rocket.common.model.User
import javax.inject.Inject
import javax.inject.Named

/** Turns users (a room's members, search hits) into the rows of a user list. */
class MemberUiModelMapper @Inject constructor(
    serverInteractor: GetCurrentServerInteractor,
    getSettingsInteractor: GetSettingsInteractor,
    @Named("currentServer") currentServer: String?,
    private val tokenRepository: TokenRepository
) {
    /**
     * The injected server name wins. The current server is asked only when that name is null.
     */
    private val baseUrl = currentServer ?: serverInteractor.get().orEmpty()
    private val settings = getSettingsInteractor.get(baseUrl)

    fun mapToUiModelList(users: List<User>): List<MemberUiModel> = users.map { mapToUiModel(it) }

    private fun mapToUiModel(user: User): MemberUiModel {
        val token = tokenRepository.get(baseUrl)
        // No username means no avatar url.
        val avatar = user.username?.let { baseUrl.avatarUrl(it, token?.userId, token?.authToken) }
        // Uses the real name when the setting is on and the name is set, else the username, else
        // the name or an empty string. For example, with the setting off, username "ann" and name
        // "Ann Lee" give "ann".
        val shown = (if (settings.useRealName()) user.name else null) ?: user.username ?: user.name.orEmpty()
        return MemberUiModel(user.id, user.username, shown, avatar)
    }
}
