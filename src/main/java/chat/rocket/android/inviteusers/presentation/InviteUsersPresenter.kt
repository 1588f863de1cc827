/*
 * Drives the invite screen through the current server's REST client. searchUser fills the view's
 * suggestion list from spotlight results, and inviteUsers sends the picked ids and reports
 * success. Both run as coroutines under the injected CancelStrategy. A RocketChatException from
 * either one becomes a message on the view.
 */
package chat.rocket.android.inviteusers.presentation

import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.db.DatabaseManager
import chat.rocket.android.members.uimodel.MemberUiModelMapper
import chat.rocket.android.server.infrastructure.RocketChatClientFactory
import chat.rocket.android.util.extension.launchUI
import chat.rocket.android.util.retryIO
import chat.rocket.common.RocketChatException
import chat.rocket.core.internal.rest.inviteUsers
import chat.rocket.core.internal.rest.spotlight
import javax.inject.Inject
import javax.inject.Named

/** Finds users (`spotlight`) and adds the picked ones to a private group (`groups.invites`). */
class InviteUsersPresenter @Inject constructor(
    private val view: InviteUsersView,
    @Suppress("UNUSED_PARAMETER") dbManager: DatabaseManager,
    @Named("currentServer") currentServer: String?,
    private val strategy: CancelStrategy,
    private val mapper: MemberUiModelMapper,
    factory: RocketChatClientFactory
) {
    /**
     * A null current server becomes an empty string, so a client is still built here, once per
     * presenter.
     */
    private val client = factory.get(currentServer.orEmpty())

    fun searchUser(query: String) {
        launchUI(strategy) {
            try {
                // Only the users part of the spotlight result is used. An empty list goes to
                // showNoUserSuggestion instead of an empty suggestion update.
                val users = retryIO("spotlight($query)") { client.spotlight(query, "") }.users
                if (users.isEmpty()) view.showNoUserSuggestion() else view.showUserSuggestion(mapper.mapToUiModelList(users))
            } catch (ex: RocketChatException) {
                // Uses the server's message when the exception has one, and the generic error text
                // otherwise.
                ex.message?.let { view.showMessage(it) } ?: view.showGenericErrorMessage()
            }
        }
    }

    fun inviteUsers(chatRoomId: String, userIds: List<String>) {
        launchUI(strategy) {
            view.showLoading()
            try {
                client.inviteUsers(chatRoomId, userIds)
                view.usersInvitedSuccessfully()
            } catch (ex: RocketChatException) {
                ex.message?.let { view.showMessage(it) } ?: view.showGenericErrorMessage()
            } finally {
                // This sits in finally, so the loading view is hidden after success, after a
                // handled error and on cancellation alike.
                view.hideLoading()
            }
        }
    }
}
