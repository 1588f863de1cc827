package chat.rocket.core.internal.rest

import chat.rocket.common.model.RoomType
import chat.rocket.core.RocketChatClient
import chat.rocket.core.model.Message
import chat.rocket.core.model.PagedResult
import chat.rocket.core.model.RelatedMessagesResult
import chat.rocket.core.model.SearchResult

/** Sends a text message (with the client's own id when [messageId] is given) and returns it as stored. */
suspend fun RocketChatClient.sendMessage(messageId: String?, roomId: String, text: String): Message {
    val message = mapOf("_id" to messageId, "rid" to roomId, "msg" to text).filterValues { it != null }
    return readValue(postJson("chat.sendMessage", mapOf("message" to message))["message"])
}

suspend fun RocketChatClient.updateMessage(roomId: String, messageId: String, text: String): Message =
    readValue(postJson("chat.update", mapOf("roomId" to roomId, "msgId" to messageId, "text" to text))["message"])

suspend fun RocketChatClient.starMessage(messageId: String) {
    postJson("chat.starMessage", mapOf("messageId" to messageId))
}

suspend fun RocketChatClient.unstarMessage(messageId: String) {
    postJson("chat.unStarMessage", mapOf("messageId" to messageId))
}

/** The room's messages newer than [lastUpdated] (an ISO-8601 date), newest first, at most [count]. */
suspend fun RocketChatClient.history(
    roomId: String,
    roomType: RoomType,
    count: Long = 30,
    lastUpdated: String? = null
): PagedResult<List<Message>> {
    val json = getJson("${kindOf(roomType)}.history", "roomId" to roomId, "oldest" to lastUpdated, "count" to count.toString())
    val messages: List<Message> = readList(json["messages"])
    return PagedResult(messages.size.toLong(), messages, 0)
}

/** A page of the room's messages, newest first. */
suspend fun RocketChatClient.messages(roomId: String, roomType: RoomType, offset: Long, count: Long): PagedResult<List<Message>> {
    val json = getJson("${kindOf(roomType)}.messages", "roomId" to roomId, "offset" to offset.toString(), "count" to count.toString())
    val messages: List<Message> = readList(json["messages"])
    return PagedResult((json["total"] as? Number)?.toLong() ?: messages.size.toLong(), messages, offset)
}

/** The chat records around a message (`messages.records`). */
suspend fun RocketChatClient.historyRecords(msgId: String): PagedResult<List<Message>> {
    val messages: List<Message> = readList(getJson("messages.records", "msgId" to msgId)["messages"] ?: emptyList<Any>())
    return PagedResult(messages.size.toLong(), messages, 0)
}

/** The custom search over users, rooms and messages. */
suspend fun RocketChatClient.search(searchType: String, query: String): SearchResult =
    readValue(getJson("search", "searchType" to searchType, "query" to query))

/** The messages of a room related to [content] (`search.more`). */
suspend fun RocketChatClient.searchRelatedMessages(content: String, roomId: String): RelatedMessagesResult =
    readValue(getJson("search.more", "content" to content, "roomId" to roomId))

/** The room's messages that mention the user (`chat.getMentionedMessages`), newest first. */
suspend fun RocketChatClient.getMentions(roomId: String): List<Message> =
    readList(getJson("chat.getMentionedMessages", "roomId" to roomId)["messages"])

/**
 * The room's messages that someone starred (`chat.getStarredMessages`), or with [mine] those the
 * user starred, newest first.
 */
suspend fun RocketChatClient.getStarredMessages(roomId: String, mine: Boolean = false): List<Message> =
    readList(getJson("chat.getStarredMessages", "roomId" to roomId, "mine" to if (mine) "1" else null)["messages"])
