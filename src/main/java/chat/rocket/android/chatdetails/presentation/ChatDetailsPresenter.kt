/*
 * Loads a room's details and then its members from the server into the fragment's view. It also
 * passes taps on the option rows (members, mentions, starred and favourite messages) to the chat
 * room navigator. The two requests share one UI coroutine under the cancel strategy, so they run
 * one after the other.
 */
package chat.rocket.android.chatdetails.presentation

import chat.rocket.android.chatroom.presentation.ChatRoomNavigator
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.server.domain.GetCurrentServerInteractor
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory
import chat.rocket.android.util.extension.launchUI
import chat.rocket.android.util.retryIO
import chat.rocket.common.RocketChatException
import chat.rocket.core.RocketChatClient
import javax.inject.Inject

/** The chat details shown over a chat room: the room's details and members from the server. */
class ChatDetailsPresenter @Inject constructor(
    private val view: ChatDetailContact.View,
    private val navigator: ChatRoomNavigator,
    private val strategy: CancelStrategy,
    serverInteractor: GetCurrentServerInteractor,
    factory: ConnectionManagerFactory
) {
    /**
     * Built once at construction from the current server; with no current server the !! throws and
     * the presenter cannot be made.
     */
    private val client: RocketChatClient = factory.create(serverInteractor.get()!!).client

    fun getDetails(chatRoomId: String) {
        launchUI(strategy) {
            try {
                view.displayDetails(retryIO("rooms.info($chatRoomId)") { client.chatDetails(chatRoomId) })
                // Reached only when the details request succeeded. Any RocketChatException from
                // either request goes to the catch, which prefers the exception's own message over
                // the generic one.
                view.displaListInfo(retryIO("roomMembers.get($chatRoomId)") { client.chatMembers(chatRoomId) })
            } catch (ex: RocketChatException) {
                ex.message?.let { view.showMessage(it) } ?: view.showGenericErrorMessage()
            }
        }
    }

    fun toMembers(chatRoomId: String, chatRoomType: String) = navigator.toMembersList(chatRoomId, chatRoomType)

    fun toMentions(chatRoomId: String) = navigator.toMentions(chatRoomId)

    fun toStarredMessages(chatRoomId: String) = navigator.toStarredMessages(chatRoomId)

    fun toFavoriteMessages(chatRoomId: String) = navigator.toFavoriteMessages(chatRoomId)
}
