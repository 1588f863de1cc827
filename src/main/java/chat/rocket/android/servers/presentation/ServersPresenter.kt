/*
 * Feeds the servers sheet. getAllServers gives the view every stored account along with the URL of
 * the server in use, so the view can mark it. changeServer closes the sheet and then starts the
 * activity that changeServerIntent builds.
 */
package chat.rocket.android.servers.presentation

import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.main.presentation.MainNavigator
import chat.rocket.android.server.domain.GetAccountsInteractor
import chat.rocket.android.server.ui.changeServerIntent
import javax.inject.Inject

/** Lists the accounts stored on the device and switches to another one's server. */
class ServersPresenter @Inject constructor(
    private val view: ServersView,
    private val navigator: MainNavigator,
    @Suppress("UNUSED_PARAMETER") strategy: CancelStrategy,
    private val getAccountsInteractor: GetAccountsInteractor,
    private val currentServerUrl: String
) {

    fun getAllServers() = view.showServerList(getAccountsInteractor.get(), currentServerUrl)

    fun changeServer(serverUrl: String) {
        view.hideServerView()
        // Picking the server already in use only closes the sheet. The URLs are compared as exact
        // strings, so the same server written another way counts as a different one.
        if (serverUrl != currentServerUrl) {
            navigator.activity.startActivity(navigator.activity.changeServerIntent(serverUrl))
        }
    }
}
