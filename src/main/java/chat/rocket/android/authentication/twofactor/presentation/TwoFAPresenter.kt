/*
 * Completes a log in that needs a second factor. The user name and password carried by
 * TwoFAFragment are posted to the login endpoint together with the typed code. From the response's
 * data object the presenter builds a Token and saves it per server. It then passes the token and
 * the profile from me() to saveLoggedInUser and opens the chat list. A blank code is rejected on
 * the view before any request, and failures end in a message with the loading indicator hidden
 * again.
 */
package chat.rocket.android.authentication.twofactor.presentation

import chat.rocket.android.analytics.AnalyticsManager
import chat.rocket.android.authentication.login.presentation.saveLoggedInUser
import chat.rocket.android.authentication.presentation.AuthenticationNavigator
import chat.rocket.android.authentication.presentation.DEFAULT_SERVER_URL
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.infrastructure.LocalRepository
import chat.rocket.android.server.domain.GetConnectingServerInteractor
import chat.rocket.android.server.domain.GetSettingsInteractor
import chat.rocket.android.server.domain.SaveAccountInteractor
import chat.rocket.android.server.domain.SaveCurrentServerInteractor
import chat.rocket.android.server.domain.TokenRepository
import chat.rocket.android.server.infrastructure.RocketChatClientFactory
import chat.rocket.android.util.extension.launchUI
import chat.rocket.common.RocketChatException
import chat.rocket.common.model.Token
import chat.rocket.core.internal.rest.me
import chat.rocket.core.internal.rest.postJson
import timber.log.Timber
import javax.inject.Inject

/**
 * Logs in with the user name, the password and the two-factor code, and stores the token, the user
 * and the account as the log in screen does ([saveLoggedInUser]).
 */
class TwoFAPresenter @Inject constructor(
    private val view: TwoFAView,
    private val strategy: CancelStrategy,
    private val navigator: AuthenticationNavigator,
    private val tokenRepository: TokenRepository,
    private val localRepository: LocalRepository,
    private val saveCurrentServerInteractor: SaveCurrentServerInteractor,
    private val analyticsManager: AnalyticsManager,
    private val factory: RocketChatClientFactory,
    private val saveAccountInteractor: SaveAccountInteractor,
    private val serverInteractor: GetConnectingServerInteractor,
    private val settingsInteractor: GetSettingsInteractor
) {

    fun authenticate(username: String, password: String, twoFactorAuthenticationCode: String) {
        // isBlank treats empty and whitespace-only codes alike, so "" or "   " triggers the alert
        // and returns without showing loading or contacting the server.
        if (twoFactorAuthenticationCode.isBlank()) {
            view.alertBlankTwoFactorAuthenticationCode()
            return
        }
        // Falls back to DEFAULT_SERVER_URL when no connecting server is stored; the token is saved
        // under this same address.
        val server = serverInteractor.get() ?: DEFAULT_SERVER_URL
        launchUI(strategy) {
            view.showLoading()
            try {
                val client = factory.get(server)
                // The "data" entry is used only if it is a map; any other value leaves data null.
                val data = client.postJson(
                    "login",
                    mapOf("user" to username, "password" to password, "code" to twoFactorAuthenticationCode)
                )["data"] as? Map<*, *>
                // If data is null, or userId or authToken is missing or not a string, the cast
                // throws. The general Exception branch below then logs it and shows the generic
                // error, and nothing is saved.
                val token = Token(data?.get("userId") as String, data?.get("authToken") as String)
                // The token is stored before the arguments to saveLoggedInUser are evaluated, so
                // client.me() runs after the repository already holds it.
                tokenRepository.save(server, token)
                saveLoggedInUser(server, token, client.me(), saveCurrentServerInteractor, localRepository, saveAccountInteractor, settingsInteractor)
                // Reached only when every step above returned without throwing.
                navigator.toChatList()
            } catch (ex: RocketChatException) {
                // Server errors show their own message; a null message falls back to the generic
                // error.
                ex.message?.let { view.showMessage(it) } ?: view.showGenericErrorMessage()
            } catch (ex: Exception) {
                Timber.e(ex, "Two-factor log in failed")
                view.showGenericErrorMessage()
            } finally {
                // This runs in finally, so the indicator is hidden on success and on both error
                // paths.
                view.hideLoading()
            }
        }
    }
}
