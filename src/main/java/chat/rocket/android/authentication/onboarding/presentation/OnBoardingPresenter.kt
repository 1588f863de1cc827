/*
 * Turns the one action of the first-run screen into navigation. Dagger builds the presenter
 * through the @Inject constructor, so each parameter type, the nullable String included, needs a
 * binding where the fragment is injected.
 */
package chat.rocket.android.authentication.onboarding.presentation

import chat.rocket.android.authentication.presentation.AuthenticationNavigator
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.server.domain.GetAccountsInteractor
import chat.rocket.android.server.domain.GetCurrentServerInteractor
import chat.rocket.android.server.domain.GetSettingsInteractor
import chat.rocket.android.server.domain.RefreshSettingsInteractor
import chat.rocket.android.server.domain.SaveConnectingServerInteractor
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory
import chat.rocket.android.server.infrastructure.RocketChatClientFactory
import javax.inject.Inject

/** The first screen: its one way on is the server screen. */
class OnBoardingPresenter @Inject constructor(
    private val view: OnBoardingView,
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

    /**
     * Hands off to the navigator, which puts ServerFragment in the container, under the tag
     * "ServerFragment", through replaceFragmentBackStack.
     */
    fun toSignInToYourServer() = navigator.toSignInToYourServer()
}
