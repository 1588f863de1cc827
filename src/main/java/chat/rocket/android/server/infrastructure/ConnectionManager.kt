package chat.rocket.android.server.infrastructure

import chat.rocket.android.server.domain.MessagesRepository
import chat.rocket.core.RocketChatClient
import chat.rocket.core.internal.realtime.socket.model.State
import chat.rocket.core.internal.realtime.subscribeRoomMessages
import chat.rocket.core.internal.realtime.unsubscribe
import chat.rocket.core.model.Message
import chat.rocket.core.model.MessageType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The live connection to one server: its client's realtime connection, whose state goes to the
 * channels added with [addStatusChannel], and the room-message subscriptions.
 *
 * A room subscribed with [subscribeRoomMessages] gets the messages of that room on each channel
 * given for it, and they are stored in [messagesRepository] (deleted ones are removed). The
 * client reconnects by itself after the socket drops and sends its subscriptions again; after
 * [disconnect] and [connect] the manager subscribes its rooms again.
 *
 * The manager reads the client's messagesChannel from the first room subscription on: code that
 * reads that channel itself must not use the manager's room subscriptions.
 */
class ConnectionManager(
    val client: RocketChatClient,
    private val messagesRepository: MessagesRepository
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /** The channels of each subscribed room. */
    private val roomChannels = HashMap<String, MutableList<SendChannel<Message>>>()
    /** The server subscription of each room, while connected. */
    private val roomSubscriptions = HashMap<String, String>()
    private var dispatch: Job? = null

    val state: State get() = client.state

    @Synchronized
    fun connect() {
        client.connect()
        roomChannels.keys.filter { it !in roomSubscriptions }.forEach { subscribe(it) }
    }

    @Synchronized
    fun disconnect() {
        client.disconnect()
        roomSubscriptions.clear()
    }

    /** [channel] gets every later state of the connection. */
    fun addStatusChannel(channel: SendChannel<State>) = client.addStateChannel(channel)

    fun removeStatusChannel(channel: SendChannel<State>) = client.removeStateChannel(channel)

    /** [channel] gets the new and changed messages of the room [roomId]. */
    @Synchronized
    fun subscribeRoomMessages(roomId: String, channel: SendChannel<Message>) {
        roomChannels.getOrPut(roomId) { mutableListOf() }.add(channel)
        if (dispatch == null) dispatch = scope.launch { dispatchMessages() }
        if (roomId !in roomSubscriptions) subscribe(roomId)
    }

    /** [channel] gets no more messages; the server subscription ends with the room's last channel. */
    @Synchronized
    fun unsubscribeRoomMessages(roomId: String, channel: SendChannel<Message>) {
        val channels = roomChannels[roomId] ?: return
        channels.remove(channel)
        if (channels.isEmpty()) {
            roomChannels.remove(roomId)
            roomSubscriptions.remove(roomId)?.let { client.unsubscribe(it) }
        }
    }

    private fun subscribe(roomId: String) {
        roomSubscriptions[roomId] = client.subscribeRoomMessages(roomId) { ok, id ->
            if (!ok) {
                Timber.w("Subscription to the messages of room %s refused", roomId)
                // The client calls back holding its own lock: the manager's is taken elsewhere.
                scope.launch { forget(roomId, id) }
            }
        }
    }

    @Synchronized
    private fun forget(roomId: String, subscriptionId: String) {
        if (roomSubscriptions[roomId] == subscriptionId) roomSubscriptions.remove(roomId)
    }

    private suspend fun dispatchMessages() {
        for (message in client.messagesChannel) {
            try {
                if (message.type == MessageType.MessageRemoved) {
                    messagesRepository.removeById(message.id)
                } else {
                    messagesRepository.save(message)
                }
            } catch (e: Exception) {
                Timber.e(e, "Cannot store message %s", message.id)
            }
            val channels = synchronized(this) { roomChannels[message.roomId]?.toList() }
            channels?.forEach { it.trySend(message) }
        }
    }
}
