package chat.rocket.core.internal.realtime

import chat.rocket.core.RocketChatClient

// Realtime subscriptions. Each returns its id, and calls back with (true, id) once the server has
// it, or with (false, id) when the server refuses or ends it. They are sent when the connection is
// logged in, and sent again after a reconnection.

/** New and changed messages of a room, on messagesChannel. */
fun RocketChatClient.subscribeRoomMessages(roomId: String, callback: (Boolean, String) -> Unit): String =
    socket.subscribe("stream-room-messages", listOf(roomId, false), callback)

/** The user's rooms, on roomsChannel. */
fun RocketChatClient.subscribeRooms(callback: (Boolean, String) -> Unit): String =
    subscribeUser("/rooms-changed", callback)

/** The user's subscriptions, on subscriptionsChannel. */
fun RocketChatClient.subscribeSubscriptions(callback: (Boolean, String) -> Unit): String =
    subscribeUser("/subscriptions-changed", callback)

/** The logged-in user's own data, on userDataChannel. */
fun RocketChatClient.subscribeUserData(callback: (Boolean, String) -> Unit): String =
    socket.subscribe("userData", emptyList(), callback)

/** The user's file and media permissions, on myUserDataChannel. */
fun RocketChatClient.subscribeMyUserData(callback: (Boolean, String) -> Unit): String =
    subscribeUser(Socket.PREFERENCES_CHANGED, callback)

/** Users' presence, on activeUsersChannel. */
fun RocketChatClient.subscribeActiveUsers(callback: (Boolean, String) -> Unit): String =
    socket.subscribe("activeUsers", emptyList(), callback)

/** Who is typing in a room, on typingStatusChannel. */
fun RocketChatClient.subscribeTypingStatus(roomId: String, callback: (Boolean, String) -> Unit): String =
    socket.subscribe("stream-notify-room", listOf("$roomId/typing", false), callback)

fun RocketChatClient.unsubscribe(subId: String) = socket.unsubscribe(subId)

/** Tells the room's other members that [username] is typing, or stopped. */
fun RocketChatClient.typingStatus(roomId: String, username: String, isTyping: Boolean) =
    socket.call("stream-notify-room", listOf("$roomId/typing", username, isTyping))

/** One of the logged-in user's streams; with nobody logged in (a log-out under way) nothing is sent: (false, ""). */
private fun RocketChatClient.subscribeUser(event: String, callback: (Boolean, String) -> Unit): String {
    val userId = tokenRepository.get(restUrl)?.userId ?: return "".also { callback(false, it) }
    return socket.subscribe("stream-notify-user", listOf("$userId$event", false), callback)
}
