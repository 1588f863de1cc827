package chat.rocket.android.mine.presentation

import android.content.Context
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.db.DatabaseManagerFactory
import chat.rocket.android.dynamiclinks.DynamicLinksForFirebase
import chat.rocket.android.helper.UserHelper
import chat.rocket.android.infrastructure.LocalRepository
import chat.rocket.android.main.presentation.MainNavigator
import chat.rocket.android.server.domain.AnalyticsTrackingInteractor
import chat.rocket.android.server.domain.GetCurrentServerInteractor
import chat.rocket.android.server.domain.PermissionsInteractor
import chat.rocket.android.server.domain.RemoveAccountInteractor
import chat.rocket.android.server.domain.SaveCurrentLanguageInteractor
import chat.rocket.android.server.domain.TokenRepository
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory
import chat.rocket.android.server.infrastructure.RocketChatClientFactory
import chat.rocket.android.util.Preference
import chat.rocket.android.util.extension.launchUI
import chat.rocket.android.util.retryIO
import chat.rocket.core.internal.rest.logout
import timber.log.Timber
import javax.inject.Inject

/** The Me tab. */
class MinePresenter @Inject constructor(
    private val view: MineView,
    private val strategy: CancelStrategy,
    private val navigator: MainNavigator,
    private val currentServer: String,
    private val userHelper: UserHelper,
    private val analyticsTrackingInteractor: AnalyticsTrackingInteractor,
    private val tokenRepository: TokenRepository,
    private val permissions: PermissionsInteractor,
    private val rocketChatClientFactory: RocketChatClientFactory,
    private val dynamicLinksManager: DynamicLinksForFirebase,
    private val saveLanguageInteractor: SaveCurrentLanguageInteractor,
    private val getCurrentServerInteractor: GetCurrentServerInteractor,
    private val removeAccountInteractor: RemoveAccountInteractor,
    private val databaseManagerFactory: DatabaseManagerFactory,
    private val connectionManagerFactory: ConnectionManagerFactory,
    private val localRepository: LocalRepository
) {

    /**
     * Logs out of the current server and goes back to the log in screen: the server forgets the
     * token (a failure there does not keep the account), and the app forgets the connection, the
     * token, the account, the user and the current server.
     */
    fun logout() {
        launchUI(strategy) {
            view.showLoading()
            try {
                try {
                    retryIO("logout") { rocketChatClientFactory.get(currentServer).logout() }
                } catch (ex: Exception) {
                    Timber.d(ex, "The server did not log out")
                }
                tokenRepository.get(currentServer)?.let { view.invalidateToken(it.authToken) }
                connectionManagerFactory.get(currentServer)?.disconnect()
                tokenRepository.remove(currentServer)
                removeAccountInteractor.remove(currentServer)
                localRepository.clearAllFromServer(currentServer)
                localRepository.clear(LocalRepository.USER_ID_KEY)
                localRepository.clear(LocalRepository.TOKEN_KEY)
                getCurrentServerInteractor.clear()
                navigator.toLogin()
            } finally {
                view.hideLoading()
            }
        }
    }

    /** Forgets the user's ids and tokens kept in the app's preferences (x_auth_user_id, x_auth_token, …). */
    fun deleteId(context: Context) {
        Preference.clearPreference()
    }
}
