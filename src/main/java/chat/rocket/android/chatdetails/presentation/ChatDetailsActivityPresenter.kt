/*
 * Loads a room's details and then its members from the server into the view, and forwards the
 * video conference option to the navigator. Both requests run in one UI coroutine under the cancel
 * strategy, so they run in order and stop with it.
 */
package chat.rocket.android.chatdetails.presentation

import chat.rocket.android.chatroom.presentation.ChatDetailsNavigator
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.server.domain.GetCurrentServerInteractor
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory
import chat.rocket.android.util.extension.launchUI
import chat.rocket.android.util.retryIO
import chat.rocket.common.RocketChatException
import chat.rocket.core.RocketChatClient
import javax.inject.Inject

/** The chat details screen: the room's details and members from the server, and where its options lead. */
class ChatDetailsActivityPresenter @Inject constructor(
    private val view: ChatDetailsView,
    private val navigator: ChatDetailsNavigator,
    private val strategy: CancelStrategy,
    serverInteractor: GetCurrentServerInteractor,
    factory: ConnectionManagerFactory
) {
    /**
     * Built once at construction from the current server; if there is none, the !! throws and the
     * presenter cannot be created.
     */
    private val client: RocketChatClient = factory.create(serverInteractor.get()!!).client

    fun getDetails(chatRoomId: String) {
        launchUI(strategy) {
            try {
                view.displayDetails(retryIO("rooms.info($chatRoomId)") { client.chatDetails(chatRoomId) })
                // Runs only after the details call returned. A failure in either request jumps to
                // the catch, so the members are not requested when the details fail.
                view.displayMembers(retryIO("roomMembers.get($chatRoomId)") { client.chatMembers(chatRoomId) })
            } catch (ex: RocketChatException) {
                // Shows the exception's own text when it has one, otherwise the generic error.
                ex.message?.let { view.showMessage(it) } ?: view.showGenericErrorMessage()
            }
        }
    }

    fun toVideoConference(chatRoomId: String, chatRoomType: String) =
        navigator.toVideoConference(chatRoomId, chatRoomType)
}
