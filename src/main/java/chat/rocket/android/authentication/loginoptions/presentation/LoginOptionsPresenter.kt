/*
 * Turns the two choices on the log-in options screen into navigation through
 * AuthenticationNavigator. Dagger builds the presenter through the @Inject constructor, so every
 * parameter type needs a binding in the graph that injects the fragment. The view comes from
 * LoginOptionsFragmentModule, which hands back the fragment itself.
 */
package chat.rocket.android.authentication.loginoptions.presentation

import chat.rocket.android.analytics.AnalyticsManager
import chat.rocket.android.authentication.presentation.AuthenticationNavigator
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.infrastructure.LocalRepository
import chat.rocket.android.server.domain.GetConnectingServerInteractor
import chat.rocket.android.server.domain.GetSettingsInteractor
import chat.rocket.android.server.domain.SaveAccountInteractor
import chat.rocket.android.server.domain.SaveCurrentServerInteractor
import chat.rocket.android.server.domain.TokenRepository
import chat.rocket.android.server.infrastructure.RocketChatClientFactory
import javax.inject.Inject

/** The ways to go on from a chosen server: log in with a user name and password, or create an account. */
class LoginOptionsPresenter @Inject constructor(
    private val view: LoginOptionsView,
    private val strategy: CancelStrategy,
    private val factory: RocketChatClientFactory,
    private val navigator: AuthenticationNavigator,
    private val settingsInteractor: GetSettingsInteractor,
    private val localRepository: LocalRepository,
    private val saveCurrentServer: SaveCurrentServerInteractor,
    private val saveAccountInteractor: SaveAccountInteractor,
    private val analyticsManager: AnalyticsManager,
    private val tokenRepository: TokenRepository,
    private val serverInteractor: GetConnectingServerInteractor
) {

    /**
     * Passes the server URL on to toLogin, which builds LoginFragment with the URL in its
     * arguments under the server_url key.
     */
    fun toLoginWithUsername(serverUrl: String) = navigator.toLogin(serverUrl)

    /**
     * Puts SignupFragment in the container through replaceFragmentBackStack.
     */
    fun toCreateAccount() = navigator.toCreateAccount()
}
