package chat.rocket.android.directory.uimodel

import chat.rocket.android.server.domain.GetSettingsInteractor
import chat.rocket.android.server.domain.TokenRepository
import chat.rocket.android.server.domain.useRealName
import chat.rocket.android.util.extensions.avatarUrl
import chat.rocket.core.model.DirectoryResult
import javax.inject.Inject
import javax.inject.Named

/**
 * Turns the server's directory results into rows: users are named as the server wants them (their
 * full name when it uses real names, else their username), and avatars carry the user's credentials.
 */
class DirectoryUiModelMapper @Inject constructor(
    private val getSettingsInteractor: GetSettingsInteractor,
    @Named("currentServer") private val serverUrl: String?,
    private val tokenRepository: TokenRepository
) {

    fun mapToUiModelList(list: List<DirectoryResult>): List<DirectoryUiModel> {
        val server = serverUrl.orEmpty()
        val useRealName = getSettingsInteractor.get(server).useRealName()
        val token = tokenRepository.get(server)
        return list.map { result ->
            val username = result.username
            if (username == null) {
                DirectoryUiModel(result.id, result.name ?: "", null, null, server.avatarUrl(result.id, isGroupOrChannel = true))
            } else {
                val name = if (useRealName) result.name ?: username else username
                DirectoryUiModel(result.id, name, username, result.status,
                    server.avatarUrl(username, token?.userId, token?.authToken))
            }
        }
    }
}
