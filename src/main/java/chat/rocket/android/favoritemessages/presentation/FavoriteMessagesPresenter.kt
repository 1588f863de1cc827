/*
 * Loads the messages the user starred in a room through the REST client for the current server,
 * maps them to UI models and shows them on the view. The load runs in a coroutine launched with
 * the cancel strategy. It shows the loading state before the call and hides it in every case
 * afterwards, through finally.
 */
package chat.rocket.android.favoritemessages.presentation

import chat.rocket.android.chatroom.uimodel.RoomUiModel
import chat.rocket.android.chatroom.uimodel.UiModelMapper
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.db.DatabaseManager
import chat.rocket.android.server.infrastructure.RocketChatClientFactory
import chat.rocket.android.util.extension.launchUI
import chat.rocket.android.util.retryIO
import chat.rocket.common.RocketChatException
import chat.rocket.core.internal.rest.getStarredMessages
import javax.inject.Inject
import javax.inject.Named

/** The room's messages the user starred (`chat.getStarredMessages` with mine). */
class FavoriteMessagesPresenter @Inject constructor(
    private val view: FavoriteMessagesView,
    private val strategy: CancelStrategy,
    @Suppress("UNUSED_PARAMETER") dbManager: DatabaseManager,
    @Named("currentServer") currentServer: String?,
    private val mapper: UiModelMapper,
    factory: RocketChatClientFactory
) {
    /**
     * A null current server becomes an empty string before the client is looked up.
     */
    private val client = factory.get(currentServer.orEmpty())

    fun loadFavoriteMessages(chatRoomId: String) {
        launchUI(strategy) {
            view.showLoading()
            try {
                val messages = retryIO("getStarredMessages($chatRoomId, mine)") { client.getStarredMessages(chatRoomId, mine = true) }
                view.showFavoriteMessages(mapper.map(messages, RoomUiModel(emptyList())))
            } catch (ex: RocketChatException) {
                // The exception's message is shown if it has one; otherwise a generic error is
                // shown.
                ex.message?.let { view.showMessage(it) } ?: view.showGenericErrorMessage()
            } finally {
                view.hideLoading()
            }
        }
    }
}
