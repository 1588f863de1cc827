/*
 * Creates a private group on the server. createChannel posts the channel name and the comma-joined
 * usernames through the client, wraps the call in the view's loading calls, and reports success or
 * the error. loadUserSuggestions runs searchUser for the typed query. Both are launched with
 * strategy, whose job is cancelled when its owner is destroyed.
 */
package chat.rocket.android.createchannel.presentation

import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.main.presentation.MainNavigator
import chat.rocket.android.members.uimodel.MemberUiModelMapper
import chat.rocket.android.server.domain.GetCurrentServerInteractor
import chat.rocket.android.server.infrastructure.RocketChatClientFactory
import chat.rocket.android.util.extension.launchUI
import chat.rocket.common.RocketChatException
import chat.rocket.core.RocketChatClient
import chat.rocket.core.internal.rest.postJson
import javax.inject.Inject

/** Creates a private channel with the members picked from the user suggestions ([searchUser]). */
class CreateChannelPresenter @Inject constructor(
    internal val view: CreateChannelView,
    private val strategy: CancelStrategy,
    internal val mapper: MemberUiModelMapper,
    @Suppress("UNUSED_PARAMETER") navigator: MainNavigator,
    serverInteractor: GetCurrentServerInteractor,
    factory: RocketChatClientFactory
) {
    /**
     * The client is made once, for the current server. If no server is current, get() returns null
     * and the !! makes the constructor throw.
     */
    internal val client: RocketChatClient = factory.get(serverInteractor.get()!!)

    fun loadUserSuggestions(query: String) {
        launchUI(strategy) { searchUser(query) }
    }

    /** What a failed search without a message shows: no suggestions. */
    internal suspend fun searchUserFallback(@Suppress("UNUSED_PARAMETER") query: String) = view.showNoUserSuggestion()

    fun createChannel(channelName: String, usernames: List<String>) {
        launchUI(strategy) {
            view.showLoading()
            try {
                // Usernames are sent as one comma-separated string; for example, ["ann", "bob"]
                // becomes "ann,bob".
                client.postJson(
                    "room.createPrivateGroup",
                    mapOf("roomName" to channelName, "userName" to usernames.joinToString(","))
                )
                view.showChannelCreatedSuccessfullyMessage()
            } catch (ex: RocketChatException) {
                // Only RocketChatException is caught. Its message is shown when present, otherwise
                // the generic error; hideLoading runs in either case.
                ex.message?.let { view.showMessage(it) } ?: view.showGenericErrorMessage()
            } finally {
                view.hideLoading()
            }
        }
    }
}
