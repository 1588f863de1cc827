/*
 * Fetches the messages in a room that mention the user and hands them, mapped to UI models, to the
 * MentionsView. The fetch runs on a UI coroutine under the injected CancelStrategy. Loading shows
 * first and is hidden whatever the outcome.
 */
package chat.rocket.android.mentions.presentention

import chat.rocket.android.chatroom.uimodel.RoomUiModel
import chat.rocket.android.chatroom.uimodel.UiModelMapper
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.server.infrastructure.RocketChatClientFactory
import chat.rocket.android.util.extension.launchUI
import chat.rocket.android.util.retryIO
import chat.rocket.common.RocketChatException
import chat.rocket.core.internal.rest.getMentions
import javax.inject.Inject
import javax.inject.Named

/** The room's messages that mention the user (`chat.getMentionedMessages`). */
class MentionsPresenter @Inject constructor(
    private val view: MentionsView,
    @Named("currentServer") currentServer: String?,
    private val strategy: CancelStrategy,
    private val mapper: UiModelMapper,
    factory: RocketChatClientFactory
) {
    private val client = factory.get(currentServer.orEmpty())

    fun loadMentions(chatRoomId: String) {
        launchUI(strategy) {
            view.showLoading()
            try {
                val messages = retryIO("getMentions($chatRoomId)") { client.getMentions(chatRoomId) }
                // Mapped against an empty RoomUiModel, because no room details are loaded here.
                view.showMentions(mapper.map(messages, RoomUiModel(emptyList())))
            } catch (ex: RocketChatException) {
                // Shows the exception's message if it has one, else the generic error.
                ex.message?.let { view.showMessage(it) } ?: view.showGenericErrorMessage()
            } finally {
                view.hideLoading()
            }
        }
    }
}
