/*
 * Registers a new account through the REST client for the connecting server and navigates to that
 * server's log in screen once the request succeeds. SignupFragment supplies the four form fields.
 * The request runs inside launchUI with the injected cancel strategy, between showLoading and
 * hideLoading on the SignupView. Server errors that carry a message are shown as they are, and
 * other failures of type Exception are shown as the generic error.
 */
package chat.rocket.android.authentication.signup.presentation

import chat.rocket.android.analytics.AnalyticsManager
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
import chat.rocket.core.internal.rest.postJson
import timber.log.Timber
import javax.inject.Inject

/** Creates an account on the server being connected to (users.register), then goes to log in with it. */
class SignupPresenter @Inject constructor(
    private val view: SignupView,
    private val strategy: CancelStrategy,
    private val navigator: AuthenticationNavigator,
    private val localRepository: LocalRepository,
    private val serverInteractor: GetConnectingServerInteractor,
    private val saveCurrentServerInteractor: SaveCurrentServerInteractor,
    private val analyticsManager: AnalyticsManager,
    private val factory: RocketChatClientFactory,
    private val saveAccountInteractor: SaveAccountInteractor,
    private val tokenRepository: TokenRepository,
    private val settingsInteractor: GetSettingsInteractor
) {

    fun signup(name: String, username: String, password: String, email: String) {
        // With no connecting server stored, the request goes to DEFAULT_SERVER_URL, and toLogin
        // receives that same address.
        val server = serverInteractor.get() ?: DEFAULT_SERVER_URL
        launchUI(strategy) {
            view.showLoading()
            try {
                // The password is sent under the key "pass". Navigation happens only if postJson
                // returns without throwing.
                factory.get(server).postJson(
                    "users.register",
                    mapOf("name" to name, "username" to username, "pass" to password, "email" to email)
                )
                navigator.toLogin(server)
            } catch (ex: RocketChatException) {
                // A RocketChatException whose message is null shows the generic error instead.
                ex.message?.let { view.showMessage(it) } ?: view.showGenericErrorMessage()
            } catch (ex: Exception) {
                // Any other exception is logged with its stack trace before the generic error is
                // shown.
                Timber.e(ex, "Sign up failed")
                view.showGenericErrorMessage()
            } finally {
                // This runs in finally, so the loading indicator is hidden after success and after
                // either error branch.
                view.hideLoading()
            }
        }
    }
}
