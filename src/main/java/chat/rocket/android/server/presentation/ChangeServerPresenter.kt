/*
 * Decides where the server switch leads. loadServer takes the url passed in, or the current server
 * when none is given. It goes to the chat list only when that url has both a stored account and a
 * stored token; otherwise it opens the log in screens. The current server is saved before
 * navigating to the chat list.
 */
package chat.rocket.android.server.presentation

import chat.rocket.android.analytics.AnalyticsManager
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.infrastructure.LocalRepository
import chat.rocket.android.server.domain.GetAccountInteractor
import chat.rocket.android.server.domain.GetAccountsInteractor
import chat.rocket.android.server.domain.GetCurrentServerInteractor
import chat.rocket.android.server.domain.SaveCurrentServerInteractor
import chat.rocket.android.server.domain.SettingsRepository
import chat.rocket.android.server.domain.TokenRepository
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory
import javax.inject.Inject

/**
 * Makes another server (one the user has logged in to) the current one and opens its main screen;
 * a server without a stored log in (or none given) goes to the log in screens.
 */
class ChangeServerPresenter @Inject constructor(
    @Suppress("UNUSED_PARAMETER") view: ChangeServerView,
    private val navigator: ChangeServerNavigator,
    @Suppress("UNUSED_PARAMETER") strategy: CancelStrategy,
    private val saveCurrentServerInteractor: SaveCurrentServerInteractor,
    private val getCurrentServerInteractor: GetCurrentServerInteractor,
    private val getAccountInteractor: GetAccountInteractor,
    @Suppress("UNUSED_PARAMETER") getAccountsInteractor: GetAccountsInteractor,
    @Suppress("UNUSED_PARAMETER") analyticsManager: AnalyticsManager,
    @Suppress("UNUSED_PARAMETER") settingsRepository: SettingsRepository,
    private val tokenRepository: TokenRepository,
    @Suppress("UNUSED_PARAMETER") localRepository: LocalRepository,
    @Suppress("UNUSED_PARAMETER") connectionManagerFactory: ConnectionManagerFactory
) {

    fun loadServer(newUrl: String?) {
        val url = newUrl ?: getCurrentServerInteractor.get()
        // All three checks must pass. Short-circuiting means the account is looked up only for a
        // non-null url, and the token only when an account exists. Example: an account without a
        // token sends the user to log in.
        if (url == null || getAccountInteractor.get(url) == null || tokenRepository.get(url) == null) {
            navigator.toAddServer()
            return
        }
        // Saved only on the successful path, so a switch that fails leaves the current server as
        // it was.
        saveCurrentServerInteractor.save(url)
        navigator.toChatList()
    }
}
