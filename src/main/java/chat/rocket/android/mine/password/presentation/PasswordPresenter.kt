/*
 * Sends a new password for the logged-in user to the server's users.update endpoint and reports
 * the result to the PasswordView. The work runs on a UI coroutine under the fragment's
 * CancelStrategy. Loading shows first and is hidden in every outcome.
 */
package chat.rocket.android.mine.password.presentation

import chat.rocket.android.analytics.AnalyticsManager
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.helper.UserHelper
import chat.rocket.android.server.domain.GetCurrentServerInteractor
import chat.rocket.android.server.infrastructure.RocketChatClientFactory
import chat.rocket.android.util.extension.launchUI
import chat.rocket.common.RocketChatException
import chat.rocket.core.internal.rest.postJson
import timber.log.Timber
import javax.inject.Inject

/** Changes the logged-in user's password on the current server (users.update). */
class PasswordPresenter @Inject constructor(
    private val view: PasswordView,
    private val strategy: CancelStrategy,
    private val analyticsManager: AnalyticsManager,
    private val userHelp: UserHelper,
    private val serverInteractor: GetCurrentServerInteractor,
    private val factory: RocketChatClientFactory
) {

    fun updatePassword(password: String) {
        launchUI(strategy) {
            view.showLoading()
            try {
                // A missing server or user id becomes a RocketChatException, so it is shown
                // through the same message path as a server error.
                val server = serverInteractor.get() ?: throw RocketChatException("No server")
                val userId = userHelp.userId() ?: throw RocketChatException("Not logged in")
                // The body puts the password inside data, next to the userId.
                factory.get(server).postJson("users.update", mapOf("userId" to userId, "data" to mapOf("password" to password)))
                view.showPasswordSuccessfullyUpdatedMessage()
            } catch (ex: RocketChatException) {
                ex.message?.let { view.showMessage(it) } ?: view.showGenericErrorMessage()
            } catch (ex: Exception) {
                Timber.e(ex, "Password change failed")
                view.showGenericErrorMessage()
            } finally {
                view.hideLoading()
            }
        }
    }
}
