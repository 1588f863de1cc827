package chat.rocket.android.authentication.server.presentation

import chat.rocket.android.R
import chat.rocket.android.authentication.presentation.AuthenticationNavigator
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.server.domain.GetAccountsInteractor
import chat.rocket.android.server.domain.GetCurrentServerInteractor
import chat.rocket.android.server.domain.GetSettingsInteractor
import chat.rocket.android.server.domain.RefreshSettingsInteractor
import chat.rocket.android.server.domain.SaveConnectingServerInteractor
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory
import chat.rocket.android.server.infrastructure.RocketChatClientFactory
import chat.rocket.android.util.extension.launchUI
import chat.rocket.android.util.retryIO
import chat.rocket.common.RocketChatException
import timber.log.Timber
import javax.inject.Inject

/** Checks the server address the user typed (its public settings must load) and goes on to log in there. */
class ServerPresenter @Inject constructor(
    private val view: ServerView,
    private val strategy: CancelStrategy,
    private val navigator: AuthenticationNavigator,
    private val connServerInteractor: SaveConnectingServerInteractor,
    private val refreshSettingsInteractor: RefreshSettingsInteractor,
    private val getAccountsInteractor: GetAccountsInteractor,
    private val settingsInteractor: GetSettingsInteractor,
    private val factory: RocketChatClientFactory,
    private val currentServer: String?,
    private val connectionManagerFactory: ConnectionManagerFactory,
    private val serverInteractor: GetCurrentServerInteractor
) {

    fun checkServer(server: String) {
        val url = server.trim().let { if (it.endsWith("/")) it else "$it/" }
        // The check is case-sensitive, so an address typed with an upper-case scheme is rejected.
        if (!url.startsWith("https://") && !url.startsWith("http://")) {
            view.showMessage(R.string.auth_msg_invalid_server_url)
            return
        }
        launchUI(strategy) {
            view.showLoading()
            try {
                retryIO("settings") { refreshSettingsInteractor.refresh(url) }
                connServerInteractor.save(url)
                navigator.toLoginOptions(url)
            } catch (ex: RocketChatException) {
                ex.message?.let { view.showMessage(it) } ?: view.showGenericErrorMessage()
            } catch (ex: Exception) {
                Timber.e(ex, "Server check failed")
                // Failures other than RocketChatException are logged and shown as an invalid
                // address, not as a generic error.
                view.showMessage(R.string.auth_msg_invalid_server_url)
            } finally {
                view.hideLoading()
            }
        }
    }
}
