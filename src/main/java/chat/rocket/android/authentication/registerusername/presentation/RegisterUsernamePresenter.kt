/*
 * Sets the user name of an account on the server being connected to, or on DEFAULT_SERVER_URL when
 * none is set, then opens that server's log in screen. The fragment passes in the typed name and
 * the user id and auth token it was created with. The presenter stores these as the server's token
 * before posting. Failures are reported through the view while a loading indicator covers the
 * request.
 */
package chat.rocket.android.authentication.registerusername.presentation

import chat.rocket.android.analytics.AnalyticsManager
import chat.rocket.android.authentication.presentation.AuthenticationNavigator
import chat.rocket.android.authentication.presentation.DEFAULT_SERVER_URL
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.server.domain.GetConnectingServerInteractor
import chat.rocket.android.server.domain.GetSettingsInteractor
import chat.rocket.android.server.domain.SaveAccountInteractor
import chat.rocket.android.server.domain.SaveCurrentServerInteractor
import chat.rocket.android.server.domain.TokenRepository
import chat.rocket.android.server.infrastructure.RocketChatClientFactory
import chat.rocket.android.util.extension.launchUI
import chat.rocket.common.RocketChatException
import chat.rocket.common.model.Token
import chat.rocket.core.internal.rest.postJson
import timber.log.Timber
import javax.inject.Inject

/**
 * Gives a user name to an account made without one (users.setUsername, with the token of that
 * account), then goes to log in with it.
 */
class RegisterUsernamePresenter @Inject constructor(
    private val view: RegisterUsernameView,
    private val strategy: CancelStrategy,
    private val navigator: AuthenticationNavigator,
    private val tokenRepository: TokenRepository,
    private val saveAccountInteractor: SaveAccountInteractor,
    private val analyticsManager: AnalyticsManager,
    private val saveCurrentServerInteractor: SaveCurrentServerInteractor,
    private val serverInteractor: GetConnectingServerInteractor,
    private val factory: RocketChatClientFactory,
    private val settingsInteractor: GetSettingsInteractor
) {

    fun registerUsername(username: String, userId: String, authToken: String) {
        // The server is read once, when the method is called, so the token, the post and the log
        // in screen all use the same address even if the connecting server changes during the
        // request.
        val server = serverInteractor.get() ?: DEFAULT_SERVER_URL
        launchUI(strategy) {
            view.showLoading()
            try {
                // This is saved before the post and is not removed on failure, so a failed attempt
                // still leaves this token stored for the server.
                tokenRepository.save(server, Token(userId, authToken))
                factory.get(server).postJson("users.setUsername", mapOf("username" to username))
                navigator.toLogin(server)
            } catch (ex: RocketChatException) {
                ex.message?.let { view.showMessage(it) } ?: view.showGenericErrorMessage()
            } catch (ex: Exception) {
                Timber.e(ex, "User name not set")
                view.showGenericErrorMessage()
            } finally {
                view.hideLoading()
            }
        }
    }
}
