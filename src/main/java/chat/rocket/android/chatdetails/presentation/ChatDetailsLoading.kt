package chat.rocket.android.chatdetails.presentation

import chat.rocket.android.chatdetails.domain.ChatDetails
import chat.rocket.android.chatrooms.bean.GroupMemberListBean
import chat.rocket.core.RocketChatClient
import chat.rocket.core.internal.rest.getJson
import chat.rocket.core.internal.rest.readValue

// What both chat details screens (the activity and the fragment) read from the server.

/** The room as the server has it now (`rooms.info`). */
internal suspend fun RocketChatClient.chatDetails(chatRoomId: String): ChatDetails {
    @Suppress("UNCHECKED_CAST")
    val room = getJson("rooms.info", "roomId" to chatRoomId)["room"] as Map<String, Any?>
    return ChatDetails(
        name = room["name"] as String?,
        fullName = room["fname"] as String?,
        type = room["t"] as String?,
        topic = room["topic"] as String?,
        announcement = room["announcement"] as String?,
        description = room["description"] as String?
    )
}

/** The room's members (`roomMembers.get`), the owner first. */
internal suspend fun RocketChatClient.chatMembers(chatRoomId: String): List<GroupMemberListBean.ResultBean> =
    readValue<GroupMemberListBean>(getJson("roomMembers.get", "roomId" to chatRoomId)).result.orEmpty()
