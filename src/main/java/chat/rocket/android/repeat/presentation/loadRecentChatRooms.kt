/*
 * Reads recent chat rooms from the local database, starting at the given offset, and rebuilds each
 * stored entity as a core ChatRoom bound to the presenter's client. Each room is then reduced to a
 * RecentRoomBean holding its id, name, full name and user id. The database read runs inside
 * retryDB, and the returned list stays empty if that block adds nothing.
 */
package chat.rocket.android.repeat.presentation

import chat.rocket.android.repeat.uimodel.RecentRoomBean
import chat.rocket.android.util.retryDB
import chat.rocket.common.model.roomTypeOf
import chat.rocket.core.model.ChatRoom

/**
 * 加载最近聊天房间
 *
 * @param offset 偏移量
 * @return 最近聊天房间列表
 */
internal suspend fun RepeatPresenter.loadRecentChatRooms(offset: Int): List<RecentRoomBean> {
    val repeatList: MutableList<ChatRoom> = ArrayList()
    val uiModelList: MutableList<RecentRoomBean> = ArrayList()
    retryDB("getRecentRooms()") {
        // getRecentRooms(offset) supplies the page; client!! below throws inside the retried block
        // if the presenter has no client.
        repeatList.addAll(dbManager.chatRoomDao().getRecentRooms(offset)
                .map { embedded ->
                    with(embedded.chatRoom) {
                        // Nullable flags default to false and a missing name becomes an empty
                        // string. Fields the entity does not hold, such as user, status, topic and
                        // roles, are set to null, and archived is set to false.
                        ChatRoom(
                                id = id,
                                subscriptionId = subscriptionId,
                                parentId = parentId,
                                type = roomTypeOf(type),
                                unread = unread,
                                broadcast = broadcast ?: false,
                                alert = alert,
                                fullName = fullname,
                                name = name ?: "",
                                favorite = favorite ?: false,
                                default = isDefault ?: false,
                                readonly = readonly,
                                open = open,
                                userId = userId,
                                userMentions = userMentions,
                                client = client!!,
                                groupMentions = groupMentions,
                                lastSeen = lastSeen,
                                timestamp = timestamp,
                                updatedAt = updatedAt,
                                isSetTopMessage = isSetTopMessage,
                                user = null,
                                status = null,
                                topic = null,
                                description = null,
                                announcement = null,
                                roles = null,
                                archived = false,
                                lastMessage = null
                        )
                    }
                })
        repeatList.forEach {
            uiModelList.add(RecentRoomBean(it.id, it.name, it.fullName, it.userId))
        }
    }
    return uiModelList
}
