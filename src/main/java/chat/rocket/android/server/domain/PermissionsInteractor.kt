package chat.rocket.android.server.domain

import chat.rocket.android.helper.ChatRoomRoleHelper
import chat.rocket.android.helper.UserHelper
import javax.inject.Inject

// Permission ids the app checks.
const val PIN_MESSAGE = "pin-message"
const val CREATE_CHANNEL = "create-c"
const val CREATE_PRIVATE_GROUP = "create-p"

/**
 * What the logged-in user may do on the current server. A permission is granted when one of the
 * user's roles is among the permission's roles: the user's own roles (`user`, `admin`, …) and,
 * for a room, the roles the user has there (`owner`). Unknown permissions are refused.
 */
class PermissionsInteractor @Inject constructor(
    private val settingsRepository: SettingsRepository,
    private val permissionsRepository: PermissionsRepository,
    private val getCurrentServerInteractor: GetCurrentServerInteractor,
    private val userHelper: UserHelper,
    private val chatRoomRoleHelper: ChatRoomRoleHelper
) {

    private fun settings(): PublicSettings? = getCurrentServerInteractor.get()?.let { settingsRepository.get(it) }

    fun allowedMessageStarring(): Boolean = settings()?.allowedMessageStarring() ?: true

    fun allowedMessageEditing(): Boolean = settings()?.allowedMessageEditing() ?: true

    fun allowedMessageDeleting(): Boolean = settings()?.allowedMessageDeleting() ?: true

    suspend fun allowedMessagePinning(roomId: String): Boolean =
        (settings()?.allowedMessagePinning() ?: true) && hasPermission(PIN_MESSAGE, roomId)

    fun isAdmin(): Boolean = userHelper.isAdmin()

    /** Whether the user's own roles grant [permission]. */
    fun hasPermission(permission: String): Boolean = granted(permission, emptyList())

    /** Whether the user's own roles or their roles in the room [roomId] grant [permission]. */
    suspend fun hasPermission(permission: String, roomId: String): Boolean =
        granted(permission, chatRoomRoleHelper.currentUserRoles(roomId))

    private fun granted(permission: String, roomRoles: List<String>): Boolean {
        val server = getCurrentServerInteractor.get() ?: return false
        val allowed = permissionsRepository.get(server, permission)?.roles ?: return false
        val roles = userHelper.user()?.roles.orEmpty() + roomRoles
        return roles.any { it in allowed }
    }
}
