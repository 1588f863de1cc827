/*
 * Turns stored ChatRoom rows into RoomUiModel values for the chat list, each wrapped in a
 * RoomItemHolder. For every room it reads the server's settings and token, both keyed by
 * serverUrl, and the current user. These lookups are repeated for each room in a list. The unread
 * count becomes the badge text, and ownership or admin rights decide canModerate.
 */
package chat.rocket.android.chatrooms.adapter

import android.app.Application
import chat.rocket.android.chatrooms.adapter.model.RoomUiModel
import chat.rocket.android.db.model.ChatRoom
import chat.rocket.android.helper.DateTimeHelper
import chat.rocket.android.server.domain.GetCurrentUserInteractor
import chat.rocket.android.server.domain.PermissionsInteractor
import chat.rocket.android.server.domain.SettingsRepository
import chat.rocket.android.server.domain.TokenRepository
import chat.rocket.android.server.domain.useRealName
import chat.rocket.android.util.extensions.avatarUrl
import chat.rocket.common.model.RoomType
import chat.rocket.common.model.roomTypeOf

/**
 * Stored rooms as the chat list shows them: the full name when the server uses real names, the
 * avatar of the other user (direct messages) or of the room, the last activity's time, the unread
 * count ("99+" past 99).
 */
class RoomUiModelMapper(
    context: Application,
    private val settingsRepository: SettingsRepository,
    private val userInteractor: GetCurrentUserInteractor,
    private val tokenRepository: TokenRepository,
    private val serverUrl: String,
    private val permissions: PermissionsInteractor
) {

    /**
     * Order and size are kept one to one, and an empty list gives an empty list.
     */
    fun map(rooms: List<ChatRoom>): List<ItemHolder<*>> = rooms.map { RoomItemHolder(map(it)) }

    fun map(chatRoom: ChatRoom): RoomUiModel {
        val room = chatRoom.chatRoom
        val type = roomTypeOf(room.type)
        // If the server has no stored settings, names fall back to user names.
        val useRealName = settingsRepository.get(serverUrl)?.useRealName() ?: false
        val token = tokenRepository.get(serverUrl)
        // A direct message's avatar is looked up by room name, any other room's by room id with
        // the group flag. With no stored token, null credentials are passed.
        val avatar = if (type is RoomType.DirectMessage) {
            serverUrl.avatarUrl(room.name, token?.userId, token?.authToken)
        } else {
            serverUrl.avatarUrl(room.id, token?.userId, token?.authToken, isGroupOrChannel = true)
        }
        // The last message time is preferred over the update time. With neither, date stays null
        // and the row shows no time.
        val date = (room.lastMessageTimestamp ?: room.updatedAt)?.let {
            DateTimeHelper.getDateTime(DateTimeHelper.getLocalDateTime(it))
        }
        // For example, 150 unread gives "99+", 5 gives "5", and 0 or less gives null, which hides
        // the badge in RoomViewHolder.
        val unread = when {
            room.unread > 99 -> "99+"
            room.unread > 0 -> room.unread.toString()
            else -> null
        }
        // With no current user, only the admin check can make canModerate true.
        val currentUser = userInteractor.get()
        return RoomUiModel(
            id = room.id,
            type = type,
            name = if (useRealName) room.fullname ?: room.name else room.name,
            avatar = avatar,
            open = room.open,
            date = date,
            unread = unread,
            alert = room.alert,
            lastMessage = room.lastMessageText,
            username = if (type is RoomType.DirectMessage) room.name else null,
            muted = room.muted,
            favorite = room.favorite,
            broadcast = room.broadcast ?: false,
            canModerate = permissions.isAdmin() || (currentUser != null && room.ownerId == currentUser.id)
        )
    }
}
