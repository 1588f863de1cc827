package chat.rocket.android.authentication.presentation

import chat.rocket.android.authentication.domain.model.DeepLinkInfo
import chat.rocket.android.core.behaviours.AppLanguageView
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.infrastructure.LocalRepository
import chat.rocket.android.server.domain.GetAccountInteractor
import chat.rocket.android.server.domain.GetConnectingServerInteractor
import chat.rocket.android.server.domain.GetCurrentLanguageInteractor
import chat.rocket.android.server.domain.GetCurrentServerInteractor
import chat.rocket.android.server.domain.SettingsRepository
import chat.rocket.android.server.domain.TokenRepository
import chat.rocket.android.util.extension.launchUI
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import org.json.JSONObject
import javax.inject.Inject

/** The chat server the app logs in to. */
const val DEFAULT_SERVER_URL = "https://chat.example:33000/"

/**
 * The launcher's decisions: whether a user is logged in, the app's language, and whether the user
 * may see the "find" (workspace) tab.
 */
class AuthenticationPresenter @Inject constructor(
    private val strategy: CancelStrategy,
    private val navigator: AuthenticationNavigator,
    private val getCurrentServerInteractor: GetCurrentServerInteractor,
    private val getAccountInteractor: GetAccountInteractor,
    private val settingsRepository: SettingsRepository,
    private val localRepository: LocalRepository,
    private val tokenRepository: TokenRepository,
    private val serverInteractor: GetConnectingServerInteractor,
    private val appLanguageView: AppLanguageView,
    private val getLanguageInteractor: GetCurrentLanguageInteractor
) {

    /**
     * Calls [callback] with true when a user is logged in to the current server: its account, user
     * and token are stored. [newServer] asks for the log in screens whatever is stored.
     */
    fun loadCredentials(newServer: Boolean, callback: (isAuthenticated: Boolean) -> Unit) {
        launchUI(strategy) {
            val currentServer = getCurrentServerInteractor.get()
            val isAuthenticated = !newServer && currentServer != null &&
                    getAccountInteractor.get(currentServer) != null &&
                    localRepository.getCurrentUser(currentServer) != null &&
                    tokenRepository.get(currentServer) != null
            callback(isAuthenticated)
        }
    }

    fun getAppLanguage() {
        getLanguageInteractor.getLanguage()?.let {
            appLanguageView.updateLanguage(it, getLanguageInteractor.getCountry())
        }
    }

    /**
     * Asks the server whether the logged-in user may see the "find" tab, and hands the answer (and the
     * tab's page) to the view; an error counts as no.
     */
    fun loadFindPermission() {
        val server = getCurrentServerInteractor.get() ?: return
        val token = tokenRepository.get(server) ?: return
        OkGo.get<String>(server + FIND_PERMISSION_PATH)
            .tag(this)
            .headers("X-Auth-Token", token.authToken)
            .headers("X-User-Id", token.userId)
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>) {
                    val body = response.body().orEmpty()
                    val url = try {
                        JSONObject(body).optJSONObject("data")?.optString("url").orEmpty()
                    } catch (e: Exception) {
                        ""
                    }
                    appLanguageView.loadFindPermission(body.contains("true"), url, true)
                }

                override fun onError(response: Response<String>) {
                    super.onError(response)
                    appLanguageView.loadFindPermission(false, "", true)
                }
            })
    }

    /** The log in screen for the server being logged in to, else the app's server. */
    fun toLogin() = navigator.toLogin(serverInteractor.get() ?: DEFAULT_SERVER_URL)

    fun toChatList(deepLinkInfo: DeepLinkInfo?) = navigator.toChatList(deepLinkInfo)

    private companion object {
        const val FIND_PERMISSION_PATH = "org/api/v1/permissions/layouts.customize"
    }
}
