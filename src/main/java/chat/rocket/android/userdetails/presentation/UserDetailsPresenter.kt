package chat.rocket.android.userdetails.presentation

import chat.rocket.android.chatroom.presentation.ChatRoomNavigator
import chat.rocket.android.chatroom.ui.chatRoomIntent
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.db.DatabaseManager
import chat.rocket.android.infrastructure.LocalRepository
import chat.rocket.android.main.presentation.MainNavigator
import chat.rocket.android.server.domain.CurrentServerRepository
import chat.rocket.android.server.domain.GetSettingsInteractor
import chat.rocket.android.server.domain.PermissionsInteractor
import chat.rocket.android.server.domain.TokenRepository
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory
import chat.rocket.android.userdetails.di.DetailBean
import chat.rocket.android.util.extension.launchUI
import chat.rocket.android.util.extensions.avatarUrl
import chat.rocket.core.RocketChatClient
import chat.rocket.core.internal.rest.createDirectMessage
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import timber.log.Timber
import javax.inject.Inject

/**
 * A user's details: the chat account (`users.info`) and the organization's record
 * (`users.queryPhoneNumByUserId`); a direct message to the user. [openDirectRoom] is where the
 * screen's host goes for it.
 */
abstract class BaseUserDetailsPresenter(
    private val view: UserDetailsView,
    private val strategy: CancelStrategy,
    private val permissions: PermissionsInteractor,
    private val tokenRepository: TokenRepository,
    serverInteractor: CurrentServerRepository,
    factory: ConnectionManagerFactory
) {
    private val currentServer = serverInteractor.get().orEmpty()
    private val client: RocketChatClient = factory.create(currentServer).client
    /** The shown user's avatar. */
    var imageUri: String? = null
        private set

    protected abstract fun openDirectRoom(roomId: String, name: String)

    /** Removing a user from the room is for administrators only. */
    fun checkRemoveUserPermission(chatRoomId: String) {
        if (permissions.isAdmin()) view.showRemoveUserButton() else view.hideRemoveUserButton()
    }

    fun loadUserDetails(userId: String) {
        launchUI(strategy) {
            view.showLoading()
            try {
                val user = get("/api/v1/users.info?userId=$userId").getAsJsonObject("user")
                val username = user.get("username")?.asString
                val token = tokenRepository.get(currentServer)
                imageUri = username?.let { currentServer.avatarUrl(it, token?.userId, token?.authToken) }
                view.showUserDetailsAndActions(imageUri, user.get("name")?.asString, username,
                    user.get("status")?.asString, null, false)
                val details = Gson().fromJson(get("/api/v1/users.queryPhoneNumByUserId?userId=$userId"), DetailBean::class.java)
                view.main(details)
            } catch (ex: Exception) {
                Timber.e(ex, "Error loading the user $userId")
                view.showGenericErrorMessage()
            } finally {
                view.hideLoading()
            }
        }
    }

    /** Video calls are not offered here; the screen asks anyway. */
    fun toVideoConference(userId: String) {
        Timber.d("No video call with %s", userId)
    }

    fun createDirectMessage(username: String, chatRoomId: String) {
        launchUI(strategy) {
            try {
                val room = withContext(Dispatchers.IO) { client.createDirectMessage(username) }
                openDirectRoom(room.id, username)
            } catch (ex: Exception) {
                Timber.e(ex, "Error opening the direct room with $username")
                view.showGenericErrorMessage()
            }
        }
    }

    /** The avatar large. */
    fun toProfileImage(imageUri: String?) {
        Timber.d("Avatar %s", imageUri)
    }

    private suspend fun get(path: String): JsonObject = withContext(Dispatchers.IO) {
        val token = tokenRepository.get(currentServer)
        val request = Request.Builder().url(currentServer.trimEnd('/') + path)
            .header("X-Auth-Token", token?.authToken.orEmpty())
            .header("X-User-Id", token?.userId.orEmpty())
            .build()
        val body = client.httpClient.newCall(request).execute().use { it.body()?.string() }
        Gson().fromJson(body, JsonObject::class.java)
    }
}

/** The user-details screen over a chat room (UserDetailsFragment). */
class UserDetailsPresenter @Inject constructor(
    view: UserDetailsView,
    private val dbManager: DatabaseManager,
    strategy: CancelStrategy,
    private val navigator: ChatRoomNavigator,
    permissionsInteractor: PermissionsInteractor,
    tokenRepository: TokenRepository,
    private val settingsInteractor: GetSettingsInteractor,
    serverInteractor: CurrentServerRepository,
    factory: ConnectionManagerFactory,
    private val localRepository: LocalRepository
) : BaseUserDetailsPresenter(view, strategy, permissionsInteractor, tokenRepository, serverInteractor, factory) {
    override fun openDirectRoom(roomId: String, name: String) = navigator.toDirectMessage(roomId, name)
}

/** The second form of the screen (UserDetailTwoFragment), over the main screen. */
class UserDetailsTwoPresenter @Inject constructor(
    view: UserDetailsTwoView,
    private val dbManager: DatabaseManager,
    strategy: CancelStrategy,
    private val navigator: MainNavigator,
    permissionsInteractor: PermissionsInteractor,
    tokenRepository: TokenRepository,
    private val settingsInteractor: GetSettingsInteractor,
    serverInteractor: CurrentServerRepository,
    factory: ConnectionManagerFactory,
    private val localRepository: LocalRepository
) : BaseUserDetailsPresenter(view, strategy, permissionsInteractor, tokenRepository, serverInteractor, factory) {
    override fun openDirectRoom(roomId: String, name: String) {
        navigator.activity.startActivity(navigator.activity.chatRoomIntent(roomId, name, "d", false, -1L))
    }
}
