/*
 * Fills the profile view from the locally stored user, with no network call. loadUserProfile is
 * its only method, and showProfile is its only output. Of the injected values it keeps only the
 * view, the user helper and the current server.
 */
package chat.rocket.android.profile.presentation

import chat.rocket.android.chatroom.domain.UriInteractor
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.db.DatabaseManagerFactory
import chat.rocket.android.helper.UserHelper
import chat.rocket.android.main.presentation.MainNavigator
import chat.rocket.android.server.domain.GetCurrentServerInteractor
import chat.rocket.android.server.domain.RemoveAccountInteractor
import chat.rocket.android.server.domain.TokenRepository
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory
import chat.rocket.android.server.infrastructure.RocketChatClientFactory
import chat.rocket.android.util.extensions.avatarUrl
import javax.inject.Inject

/** The user's own profile: avatar, name and username, as stored at log in. */
class ProfilePresenter @Inject constructor(
    private val view: ProfileView,
    @Suppress("UNUSED_PARAMETER") strategy: CancelStrategy,
    @Suppress("UNUSED_PARAMETER") navigator: MainNavigator,
    @Suppress("UNUSED_PARAMETER") uriInteractor: UriInteractor,
    private val userHelper: UserHelper,
    private val currentServer: String,
    @Suppress("UNUSED_PARAMETER") serverInteractor: GetCurrentServerInteractor,
    @Suppress("UNUSED_PARAMETER") factory: RocketChatClientFactory,
    @Suppress("UNUSED_PARAMETER") removeAccountInteractor: RemoveAccountInteractor,
    @Suppress("UNUSED_PARAMETER") tokenRepository: TokenRepository,
    @Suppress("UNUSED_PARAMETER") dbManagerFactory: DatabaseManagerFactory,
    @Suppress("UNUSED_PARAMETER") connectionManagerFactory: ConnectionManagerFactory,
    @Suppress("UNUSED_PARAMETER") managerFactory: ConnectionManagerFactory
) {

    fun loadUserProfile() {
        // With no stored user the method returns, and the view keeps its empty fields.
        val user = userHelper.user() ?: return
        // A null username becomes "", and the name falls back to the username: a user with name
        // null and username "u1" shows "u1" as the name and "@u1" below it.
        val username = user.username.orEmpty()
        // avatarUrl gets only the username here, without the user id or token that the Me tab
        // passes.
        view.showProfile(currentServer.avatarUrl(username), user.name ?: username, username)
    }
}
