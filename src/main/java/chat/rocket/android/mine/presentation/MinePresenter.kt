/*
 * Backs the Me tab. It loads the user's summary from the chat server through the REST client, and
 * the extra details and the app download link through OkGo requests to the server's api/v1 paths.
 * It also opens the settings screen, saves the language and logs out. Coroutine work runs through
 * launchUI with the CancelStrategy, while the OkGo requests report back from their callbacks.
 * Results reach the screen through MineView; summary and detail failures are logged or dropped,
 * not shown.
 */
package chat.rocket.android.mine.presentation

import android.content.Context
import android.os.Build
import androidx.core.os.ConfigurationCompat
import chat.rocket.android.chatrooms.ui.SettingActivity
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.db.DatabaseManagerFactory
import chat.rocket.android.dynamiclinks.DynamicLinksForFirebase
import chat.rocket.android.helper.UserHelper
import chat.rocket.android.infrastructure.LocalRepository
import chat.rocket.android.main.presentation.MainNavigator
import chat.rocket.android.server.domain.AnalyticsTrackingInteractor
import chat.rocket.android.server.domain.GetCurrentServerInteractor
import chat.rocket.android.server.domain.PermissionsInteractor
import chat.rocket.android.server.domain.RemoveAccountInteractor
import chat.rocket.android.server.domain.SaveCurrentLanguageInteractor
import chat.rocket.android.server.domain.TokenRepository
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory
import chat.rocket.android.server.infrastructure.RocketChatClientFactory
import chat.rocket.android.userdetails.di.DetailBean
import chat.rocket.android.util.Preference
import chat.rocket.android.util.extension.launchUI
import chat.rocket.android.util.extensions.avatarUrl
import chat.rocket.android.util.retryIO
import chat.rocket.core.internal.rest.logout
import chat.rocket.core.internal.rest.me
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import org.json.JSONObject
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject

/** The Me tab. */
class MinePresenter @Inject constructor(
    private val view: MineView,
    private val strategy: CancelStrategy,
    private val navigator: MainNavigator,
    private val currentServer: String,
    private val userHelper: UserHelper,
    private val analyticsTrackingInteractor: AnalyticsTrackingInteractor,
    private val tokenRepository: TokenRepository,
    private val permissions: PermissionsInteractor,
    private val rocketChatClientFactory: RocketChatClientFactory,
    private val dynamicLinksManager: DynamicLinksForFirebase,
    private val saveLanguageInteractor: SaveCurrentLanguageInteractor,
    private val getCurrentServerInteractor: GetCurrentServerInteractor,
    private val removeAccountInteractor: RemoveAccountInteractor,
    private val databaseManagerFactory: DatabaseManagerFactory,
    private val connectionManagerFactory: ConnectionManagerFactory,
    private val localRepository: LocalRepository
) {
    /**
     * All trailing slashes are trimmed, so "$serverUrl/api/v1/..." has a single slash. The
     * untrimmed currentServer still keys the client, tokens, accounts and connection.
     */
    private val serverUrl = currentServer.trimEnd('/')

    /** The user's avatar, name and presence, from the chat server (`me`). */
    fun setupView() {
        launchUI(strategy) {
            try {
                // The client is looked up by the untrimmed currentServer, the same key the token
                // lookup on the next line uses.
                val me = retryIO("me") { rocketChatClientFactory.get(currentServer).me() }
                val token = tokenRepository.get(currentServer)
                // A missing username becomes "". The display name falls back to the username, so a
                // user with no name shows the username instead.
                val username = me.username ?: ""
                view.setupSettingsView(
                    serverUrl.avatarUrl(username, token?.userId, token?.authToken),
                    me.name ?: username,
                    me.status ?: "",
                    permissions.isAdmin(),
                    analyticsTrackingInteractor.get(),
                    false,
                    "",
                    username
                )
            } catch (ex: Exception) {
                // On failure the view is left as it was, and the user sees nothing.
                Timber.e(ex, "Could not load the user")
            }
        }
    }

    /** The user's details (department, work number, status text, …): `users.queryPhoneNumByUserId`. */
    fun getUserDetail() {
        // The stored user id is sent twice: as the X-User-Id header and as the userId parameter.
        // Together with the stored token it identifies the caller.
        val userId = localRepository.get(LocalRepository.USER_ID_KEY)
        OkGo.get<String>("$serverUrl/api/v1/users.queryPhoneNumByUserId")
            .tag(this)
            .cacheKey("cachePostKey")
            .cacheMode(CacheMode.NO_CACHE)
            .headers("Content-Type", "application/json")
            .headers("User-Agent", "RC Mobile;" + Build.MODEL + " Android " + Build.VERSION.RELEASE + ";1.5.8")
            .headers("X-Auth-Token", localRepository.get(LocalRepository.TOKEN_KEY))
            .headers("X-User-Id", userId)
            .params("userId", userId)
            .execute(object : StringCallback() {
                // Only a body that contains "true" anywhere is parsed. Any other body is dropped,
                // and because onError is not overridden, a failed request gives the view no call.
                override fun onSuccess(response: Response<String>) {
                    val body = response.body().toString()
                    if (body.contains("true")) {
                        try {
                            // A body that does not fit DetailBean is logged, and the view is not
                            // called.
                            view.userDetail(Gson().fromJson(body, DetailBean::class.java))
                        } catch (ex: Exception) {
                            Timber.e(ex)
                        }
                    }
                }
            })
    }

    /**
     * country stays null for a language without a region.
     */
    fun saveLocale(language: String, country: String? = null) = saveLanguageInteractor.save(language, country)

    /** Recreates the main screen, so a new language shows. */
    fun recreateActivity() = navigator.activity.recreate()

    /**
     * Returns the first locale of the current configuration, or the JVM default when that list
     * gives none.
     */
    fun getCurrentLocale(context: Context): Locale =
        ConfigurationCompat.getLocales(context.resources.configuration)[0] ?: Locale.getDefault()

    /** Opens the user's settings (avatar, presence, status text, log out) with the details shown here. */
    fun recreateActivityTwo(name: String, url: String, detailBean: DetailBean) {
        // The stored token and user id, each "" when absent, go with the name, avatar URL, details
        // and the main activity to SettingActivity.newInstance.
        SettingActivity.newInstance(
            localRepository.get(LocalRepository.TOKEN_KEY) ?: "",
            localRepository.get(LocalRepository.USER_ID_KEY) ?: "",
            navigator.activity,
            name,
            url,
            detailBean
        )
    }

    /** Where the app is downloaded, for the invite QR code: a path on the chat server (`app.downloadUrl`). */
    fun getDownloadUrl() {
        // Sends no token or user headers, only the platform parameter.
        OkGo.get<String>("$serverUrl/api/v1/app.downloadUrl")
            .tag(this)
            .cacheKey("cachePostKey")
            .cacheMode(CacheMode.NO_CACHE)
            .params("platform", "android")
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>) {
                    view.showDownloadUrl(
                        try {
                            // The view always gets a string. It is the reply's url field, "" when
                            // that field is missing (optString), or "" when the body is not JSON.
                            JSONObject(response.body().toString()).optString("url")
                        } catch (ex: Exception) {
                            ""
                        }
                    )
                }

                override fun onError(response: Response<String>) {
                    // A failed request also gives "", so the view handles every failure as the
                    // same empty case.
                    view.showDownloadUrl("")
                }
            })
    }

    /**
     * Logs out of the current server and goes back to the log in screen: the server forgets the
     * token (a failure there does not keep the account), and the app forgets the connection, the
     * token, the account, the user and the current server.
     */
    fun logout() {
        launchUI(strategy) {
            // Loading stays shown until the finally block, even when a later step throws.
            view.showLoading()
            try {
                try {
                    // A failed server logout is only logged, so the local cleanup below still runs
                    // when the server cannot be reached.
                    retryIO("logout") { rocketChatClientFactory.get(currentServer).logout() }
                } catch (ex: Exception) {
                    Timber.d(ex, "The server did not log out")
                }
                // The token must be read here, before tokenRepository.remove below deletes it.
                tokenRepository.get(currentServer)?.let { view.invalidateToken(it.authToken) }
                connectionManagerFactory.get(currentServer)?.disconnect()
                tokenRepository.remove(currentServer)
                removeAccountInteractor.remove(currentServer)
                // Entries stored under the server go first. Then the user id and token that
                // getUserDetail and recreateActivityTwo read are cleared.
                localRepository.clearAllFromServer(currentServer)
                localRepository.clear(LocalRepository.USER_ID_KEY)
                localRepository.clear(LocalRepository.TOKEN_KEY)
                // The current server is cleared just before navigating, so none remains selected
                // when the login screen opens.
                getCurrentServerInteractor.clear()
                navigator.toLogin()
            } finally {
                // Loading is hidden even when a local cleanup step throws.
                view.hideLoading()
            }
        }
    }

    /** Forgets the user's ids and tokens kept in the app's preferences (x_auth_user_id, x_auth_token, …). */
    fun deleteId(context: Context) {
        Preference.clearPreference()
    }
}
