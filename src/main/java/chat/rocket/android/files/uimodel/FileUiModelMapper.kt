/*
 * Builds the files-list rows from RoomFile values: the download link, the uploader's name, the
 * date text, and the image and media flags.
 */
package chat.rocket.android.files.uimodel

import chat.rocket.android.helper.DateTimeHelper
import chat.rocket.android.server.domain.GetCurrentServerInteractor
import chat.rocket.android.server.domain.GetSettingsInteractor
import chat.rocket.android.server.domain.TokenRepository
import chat.rocket.android.server.domain.useRealName
import chat.rocket.core.model.RoomFile
import javax.inject.Inject

/** Turns a room's files into the rows of the files list. */
class FileUiModelMapper @Inject constructor(
    serverInteractor: GetCurrentServerInteractor,
    getSettingsInteractor: GetSettingsInteractor,
    private val tokenRepository: TokenRepository
) {
    /**
     * The server, base url and settings are read once, when the mapper is built. The mapper keeps
     * them even if the current server changes later.
     */
    private val serverUrl = serverInteractor.get().orEmpty()
    private val baseUrl = serverUrl.trimEnd('/')
    private val settings = getSettingsInteractor.get(serverUrl)

    fun mapToUiModel(file: RoomFile): FileUiModel {
        val token = tokenRepository.get(serverUrl)
        val url = file.url?.let { "$baseUrl$it?rc_uid=${token?.userId}&rc_token=${token?.authToken}" }
        // When real names are on but the user has no name, the username is shown.
        val uploader = if (settings.useRealName()) file.user?.name ?: file.user?.username else file.user?.username
        // The empty fallback is used only for the flags, so a missing type makes a row neither
        // image nor media. Both "video/mp4" and "audio/mpeg" set isMedia.
        val type = file.type.orEmpty()
        return FileUiModel(
            file.id, file.name, file.type, url, uploader,
            file.uploadedAt?.let { DateTimeHelper.getDateTime(DateTimeHelper.getLocalDateTime(it)) },
            type.startsWith("image/"), type.startsWith("video/") || type.startsWith("audio/")
        )
    }
}
