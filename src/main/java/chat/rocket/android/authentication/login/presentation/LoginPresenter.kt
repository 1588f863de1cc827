/*
 * Logs a user in to the server that setupView names, and stores the result. setupView must run
 * first, because the log in reads the lateinit serverUrl it sets. A log in gets a client for the
 * server and logs in. It then loads the current user, refreshes the settings where it can, stores
 * everything through saveLoggedInUser and opens the chat list. The loading indicator is hidden on
 * every outcome.
 */
package chat.rocket.android.authentication.login.presentation

import chat.rocket.android.util.Preference
import chat.rocket.android.analytics.AnalyticsManager
import chat.rocket.android.authentication.presentation.AuthenticationNavigator
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.infrastructure.LocalRepository
import chat.rocket.android.server.domain.GetAccountsInteractor
import chat.rocket.android.server.domain.GetCurrentServerInteractor
import chat.rocket.android.server.domain.GetSettingsInteractor
import chat.rocket.android.server.domain.RefreshSettingsInteractor
import chat.rocket.android.server.domain.SaveAccountInteractor
import chat.rocket.android.server.domain.SaveConnectingServerInteractor
import chat.rocket.android.server.domain.SaveCurrentServerInteractor
import chat.rocket.android.server.domain.TokenRepository
import chat.rocket.android.server.domain.model.Account
import chat.rocket.android.server.domain.siteName
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory
import chat.rocket.android.server.infrastructure.RocketChatClientFactory
import chat.rocket.android.util.extension.launchUI
import chat.rocket.android.util.extensions.avatarUrl
import chat.rocket.android.util.retryIO
import chat.rocket.common.RocketChatException
import chat.rocket.common.model.Token
import chat.rocket.common.model.User
import chat.rocket.core.internal.rest.login
import chat.rocket.core.internal.rest.me
import chat.rocket.core.model.Myself
import timber.log.Timber
import javax.inject.Inject

/**
 * Logs in with a user name and a password. On success the server becomes the current one and the
 * account, the user and the token are stored; a refusal shows the server's message.
 */
class LoginPresenter @Inject constructor(
    private val view: LoginView,
    private val strategy: CancelStrategy,
    private val navigator: AuthenticationNavigator,
    private val tokenRepository: TokenRepository,
    private val localRepository: LocalRepository,
    private val settingsInteractor: GetSettingsInteractor,
    private val analyticsManager: AnalyticsManager,
    private val saveCurrentServerInteractor: SaveCurrentServerInteractor,
    private val saveAccountInteractor: SaveAccountInteractor,
    private val factory: RocketChatClientFactory,
    private val saveConnectingServerInteractor: SaveConnectingServerInteractor,
    private val getAccountsInteractor: GetAccountsInteractor,
    private val currentServer: String?,
    private val refreshSettingsInteractor: RefreshSettingsInteractor,
    private val connectionManagerFactory: ConnectionManagerFactory,
    private val getCurrentServerInteractor: GetCurrentServerInteractor
) {
    /**
     * Set only by setupView. If the log in runs before setupView, the read throws
     * UninitializedPropertyAccessException, the generic Exception branch catches it, and the view
     * shows the generic error.
     */
    private lateinit var serverUrl: String

    /** The server this screen logs in to; it is kept as the one being connected to. */
    fun setupView(serverUrl: String) {
        this.serverUrl = serverUrl
        // Only the connecting server is saved here. The current server is set only after a
        // successful log in, by saveLoggedInUser.
        saveConnectingServerInteractor.save(serverUrl)
    }

    fun authenticateWithUserAndPassword(username: String, password: String) {
        // The work runs in a coroutine started through launchUI with the screen's CancelStrategy.
        launchUI(strategy) {
            view.showLoading()
            try {
                val client = factory.get(serverUrl)
                // Each network call goes through retryIO under its own label. If the login call
                // finally fails, me is never called and nothing is stored.
                val token = retryIO("login") { client.login(username, password) }
                val me = retryIO("me") { client.me() }
                // A settings refresh failure is only logged at debug level, so it does not block
                // the log in. The account's server name is then read from whatever settings are
                // already held for this server.
                try {
                    refreshSettingsInteractor.refresh(serverUrl)
                } catch (ex: Exception) {
                    Timber.d(ex, "Settings not refreshed")
                }
                // The user is stored before navigating, so the chat list finds the current server
                // and the token already saved.
                saveUser(token, me)
                navigator.toChatList()
            } catch (ex: RocketChatException) {
                // A server refusal shows the exception's own message; if that message is null, the
                // generic error is shown instead.
                ex.message?.let { view.showMessage(it) } ?: view.showGenericErrorMessage()
            } catch (ex: Exception) {
                Timber.e(ex, "Log in failed")
                view.showGenericErrorMessage()
            } finally {
                // Runs after success and after either failure, so the loading indicator never
                // stays on screen.
                view.hideLoading()
            }
        }
    }

    fun forgotPassword() = navigator.toForgotPassword()

    fun signup() = navigator.toCreateAccount()

    /** Whether the organization screens draw the watermark (the user's `watermark` preference). */
    private var isShowWatermark by Preference("isShowWatermark", false)

    private fun saveUser(token: Token, me: Myself) {
        // Only a watermark value of exactly 1 turns the preference on. A value of 0, or missing
        // settings or preferences, stores false.
        isShowWatermark = me.settings?.preferences?.watermark == 1
        saveLoggedInUser(serverUrl, token, me, saveCurrentServerInteractor, localRepository, saveAccountInteractor, settingsInteractor)
    }
}

/**
 * Stores what a log in to [serverUrl] gave, for the log in and the two-factor screens: the current
 * server, the user's id and token, the current user and the account.
 */
internal fun saveLoggedInUser(
    serverUrl: String,
    token: Token,
    me: Myself,
    saveCurrentServerInteractor: SaveCurrentServerInteractor,
    localRepository: LocalRepository,
    saveAccountInteractor: SaveAccountInteractor,
    settingsInteractor: GetSettingsInteractor
) {
    // The current server is saved first, then the user id and the token, then the current user
    // keyed by serverUrl, and last the account.
    saveCurrentServerInteractor.save(serverUrl)
    localRepository.save(LocalRepository.USER_ID_KEY, token.userId)
    localRepository.save(LocalRepository.TOKEN_KEY, token.authToken)
    localRepository.saveCurrentUser(
        serverUrl,
        User(me.id, me.username, me.name, me.status, me.utcOffset, roles = me.roles)
    )
    // A null user name becomes an empty string, and that same value is used for both the account's
    // user name and the avatar URL.
    val username = me.username.orEmpty()
    // The server logo URL is always stored as null. The server name comes from the settings held
    // for serverUrl through siteName.
    saveAccountInteractor.save(
        Account(
            serverName = settingsInteractor.get(serverUrl).siteName(),
            serverUrl = serverUrl,
            serverLogoUrl = null,
            userName = username,
            userAvatarUrl = serverUrl.avatarUrl(username, token.userId, token.authToken),
            authToken = token.authToken,
            displayName = me.name
        )
    )
}
