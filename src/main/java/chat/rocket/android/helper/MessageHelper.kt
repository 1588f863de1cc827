package chat.rocket.android.helper

import chat.rocket.android.server.domain.GetCurrentServerInteractor
import chat.rocket.android.server.domain.GetSettingsInteractor
import chat.rocket.core.model.Message
import javax.inject.Inject

/** Links to messages: the permalink a quote puts in front of the reply. */
class MessageHelper @Inject constructor(
    private val getSettingsInteractor: GetSettingsInteractor,
    private val serverInteractor: GetCurrentServerInteractor
) {

    /**
     * The message's link in the web client, e.g. `https://chat.example:33000/group/team?msg=<id>`;
     * a direct room is named by its id.
     */
    fun createPermalink(message: Message, roomType: String, roomName: String): String {
        val server = serverInteractor.get().orEmpty().trimEnd('/')
        val kind = when (roomType) {
            "d" -> "direct"
            "p" -> "group"
            else -> "channel"
        }
        val name = if (roomType == "d") message.roomId else roomName
        return "$server/$kind/$name?msg=${message.id}"
    }
}
