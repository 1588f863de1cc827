/*
 * Loads a room's members from the server and drives the MembersView through the loading, result
 * and error states. It also passes a tapped member or the invite action on to the chat room
 * navigator. The load runs on a UI coroutine under the injected CancelStrategy, and every outcome
 * ends with hideLoading.
 */
package chat.rocket.android.members.presentation

import chat.rocket.android.chatroom.presentation.ChatRoomNavigator
import chat.rocket.android.chatroom.uimodel.SendUserModel
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.db.DatabaseManager
import chat.rocket.android.helper.UserHelper
import chat.rocket.android.members.uimodel.MemberUiModel
import chat.rocket.android.members.uimodel.MemberUiModelMapper
import chat.rocket.android.server.domain.PermissionsInteractor
import chat.rocket.android.server.infrastructure.RocketChatClientFactory
import chat.rocket.android.util.extension.launchUI
import chat.rocket.android.util.retryIO
import chat.rocket.common.RocketChatException
import chat.rocket.core.internal.rest.getMembers
import javax.inject.Inject
import javax.inject.Named

/** The members of a room (`roomMembers.get`); a tap shows a member's details. */
class MembersPresenter @Inject constructor(
    private val view: MembersView,
    private val navigator: ChatRoomNavigator,
    @Suppress("UNUSED_PARAMETER") dbManager: DatabaseManager,
    @Suppress("UNUSED_PARAMETER") permissionsInteractor: PermissionsInteractor,
    @Named("currentServer") currentServer: String?,
    private val strategy: CancelStrategy,
    private val mapper: MemberUiModelMapper,
    factory: RocketChatClientFactory,
    private val userHelper: UserHelper
) {
    /**
     * A single client for the current server, made at construction. A null server name becomes the
     * empty string.
     */
    private val client = factory.get(currentServer.orEmpty())

    fun loadChatRoomsMembers(roomId: String) {
        launchUI(strategy) {
            view.showLoading()
            try {
                // The total given to the view is the size of the list returned, not a separate
                // count.
                val members = retryIO("roomMembers.get($roomId)") { client.getMembers(roomId) }
                view.showMembers(mapper.mapToUiModelList(members), members.size.toLong())
            } catch (ex: RocketChatException) {
                // Shows the exception's own message when it has one, otherwise the generic error.
                ex.message?.let { view.showMessage(it) } ?: view.showGenericErrorMessage()
            } finally {
                view.hideLoading()
            }
        }
    }

    fun toMemberDetails(member: MemberUiModel, roomId: String) {
        val user = SendUserModel().apply {
            userId = member.userId
            name = member.displayName
            username = member.username
        }
        // Opens the details with an empty first argument and the current user's id. That id is an
        // empty string when no one is logged in.
        navigator.toNewUserDetails(navigator.activity, "", userHelper.userId().orEmpty(), user, roomId)
    }

    fun toInviteUsers(roomId: String) = navigator.toInviteUsers(roomId)
}
