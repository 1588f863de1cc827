package chat.rocket.core

import chat.rocket.common.RocketChatException
import chat.rocket.common.model.User
import chat.rocket.common.util.PlatformLogger
import chat.rocket.core.internal.buildMoshi
import chat.rocket.core.internal.model.Subscription
import chat.rocket.core.internal.realtime.Socket
import chat.rocket.core.internal.realtime.socket.model.State
import chat.rocket.core.internal.realtime.socket.model.StreamMessage
import chat.rocket.core.internal.rest.getJson
import chat.rocket.core.internal.rest.kindOf
import chat.rocket.core.internal.rest.postJson
import chat.rocket.core.internal.rest.readList
import chat.rocket.core.internal.rest.rooms
import chat.rocket.core.model.Args
import chat.rocket.core.model.Message
import chat.rocket.core.model.Myself
import chat.rocket.core.model.PagedResult
import chat.rocket.core.model.Room
import chat.rocket.core.model.RoomFile
import com.squareup.moshi.Moshi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import okhttp3.HttpUrl
import okhttp3.OkHttpClient

/**
 * The client of one chat server: REST calls (the extension functions in
 * chat.rocket.core.internal.rest) and the realtime connection (chat.rocket.core.internal.realtime),
 * whose events arrive on the channels below.
 *
 * @param restUrl the server's address, e.g. "https://chat.example:33000/"; the token is kept in
 * [tokenRepository] under it.
 */
class RocketChatClient(
    internal val httpClient: OkHttpClient,
    val restUrl: String,
    internal val userAgent: String,
    internal val tokenRepository: TokenRepository,
    internal val logger: PlatformLogger
) {
    internal val url: HttpUrl = HttpUrl.get(restUrl)
    internal val moshi: Moshi = buildMoshi()
    internal val socket = Socket(this)

    internal val messageEvents = events<Message>()
    internal val subscriptionEvents = events<StreamMessage<Subscription>>()
    internal val roomEvents = events<StreamMessage<Room>>()
    internal val userDataEvents = events<Myself>()
    internal val myUserDataEvents = events<Args>()
    internal val activeUserEvents = events<User>()
    internal val typingEvents = events<Pair<String, Boolean>>()

    /** New and changed messages of the rooms subscribed with subscribeRoomMessages. */
    val messagesChannel: ReceiveChannel<Message> get() = messageEvents
    /** The user's subscriptions inserted, updated or removed (subscribeSubscriptions). */
    val subscriptionsChannel: ReceiveChannel<StreamMessage<Subscription>> get() = subscriptionEvents
    /** The user's rooms inserted, updated or removed (subscribeRooms). */
    val roomsChannel: ReceiveChannel<StreamMessage<Room>> get() = roomEvents
    /** Changes of the logged-in user (subscribeUserData): its id and the fields that changed. */
    val userDataChannel: ReceiveChannel<Myself> get() = userDataEvents
    /** Changes of the user's file and media permissions (subscribeMyUserData). */
    val myUserDataChannel: ReceiveChannel<Args> get() = myUserDataEvents
    /** Users whose presence changed (subscribeActiveUsers). */
    val activeUsersChannel: ReceiveChannel<User> get() = activeUserEvents
    /** (username, is typing) in the rooms subscribed with subscribeTypingStatus. */
    val typingStatusChannel: ReceiveChannel<Pair<String, Boolean>> get() = typingEvents

    /** The realtime connection's state. */
    val state: State get() = socket.state

    /** Opens the realtime connection and logs it in with the stored token; it reconnects until [disconnect]. */
    fun connect() = socket.connect()

    fun disconnect() = socket.disconnect()

    /** [channel] gets every later change of [state]. */
    fun addStateChannel(channel: SendChannel<State>) = socket.addStateChannel(channel)

    fun removeStateChannel(channel: SendChannel<State>) = socket.removeStateChannel(channel)

    // deleteMessage and getFiles are members: the app calls them where nothing imports them.

    /** Deletes a message (its room is the server's to find). */
    suspend fun deleteMessage(msgId: String) {
        postJson("chat.delete", mapOf("msgId" to msgId))
    }

    /** The files stored in a room, newest first: (total, files). */
    suspend fun getFiles(roomId: String, offset: Long = 0, count: Long = 50): PagedResult<List<RoomFile>> {
        val type = rooms().firstOrNull { it.id == roomId }?.type ?: throw RocketChatException("Room not found")
        val json = getJson("${kindOf(type)}.files", "roomId" to roomId, "offset" to offset.toString(), "count" to count.toString())
        val files: List<RoomFile> = readList(json["files"])
        return PagedResult((json["total"] as? Number)?.toLong() ?: files.size.toLong(), files, offset)
    }

    private fun <T> events(): Channel<T> = Channel(EVENTS_BUFFERED, BufferOverflow.DROP_OLDEST)

    private companion object {
        /** Events nobody reads are dropped, oldest first, past this many. */
        const val EVENTS_BUFFERED = 256
    }
}
