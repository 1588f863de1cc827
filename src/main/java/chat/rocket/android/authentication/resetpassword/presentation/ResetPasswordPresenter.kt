/*
 * Sends a password reset request for the typed e-mail to the server being connected to, or to
 * DEFAULT_SERVER_URL when none is set. On success it confirms the request and goes back a screen.
 * Errors keep the user on the form with a message, and the loading indicator is hidden whatever
 * the outcome.
 */
package chat.rocket.android.authentication.resetpassword.presentation

import chat.rocket.android.authentication.presentation.AuthenticationNavigator
import chat.rocket.android.authentication.presentation.DEFAULT_SERVER_URL
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.server.domain.GetConnectingServerInteractor
import chat.rocket.android.server.infrastructure.RocketChatClientFactory
import chat.rocket.android.util.extension.launchUI
import chat.rocket.common.RocketChatException
import chat.rocket.core.internal.rest.postJson
import timber.log.Timber
import javax.inject.Inject

/** Asks the server being connected to for a password reset e-mail (users.forgotPassword). */
class ResetPasswordPresenter @Inject constructor(
    private val view: ResetPasswordView,
    private val strategy: CancelStrategy,
    private val navigator: AuthenticationNavigator,
    private val factory: RocketChatClientFactory,
    private val serverInteractor: GetConnectingServerInteractor
) {

    fun resetPassword(email: String) {
        val server = serverInteractor.get() ?: DEFAULT_SERVER_URL
        launchUI(strategy) {
            view.showLoading()
            try {
                factory.get(server).postJson("users.forgotPassword", mapOf("email" to email))
                // The confirmation comes before navigating back, and neither runs when the post
                // throws, so a failed request leaves the form open for another try.
                view.emailSent()
                navigator.toPreviousView()
            } catch (ex: RocketChatException) {
                ex.message?.let { view.showMessage(it) } ?: view.showGenericErrorMessage()
            } catch (ex: Exception) {
                Timber.e(ex, "Password reset failed")
                view.showGenericErrorMessage()
            } finally {
                view.hideLoading()
            }
        }
    }
}
