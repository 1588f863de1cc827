/*
 * Runs one realtime connection at a time and keeps the wanted subscriptions across reconnections.
 * connect opens the websocket, and the listener sends a connect frame. The server's connected
 * frame starts a resume login with the stored token, and the login result moves the state to
 * Connected and sends every stored subscription. Frames arrive on OkHttp's thread and, like the
 * public methods, are handled under the instance's monitor. Frames from a socket that is no longer
 * current are ignored. Added and changed documents are decoded with the client's Moshi and sent to
 * the client's event channels without suspending.
 */
package chat.rocket.core.internal.realtime

import chat.rocket.common.model.User
import chat.rocket.core.RocketChatClient
import chat.rocket.core.internal.model.Subscription
import chat.rocket.core.internal.realtime.socket.model.State
import chat.rocket.core.internal.realtime.socket.model.StreamMessage
import chat.rocket.core.model.Args
import chat.rocket.core.model.Message
import chat.rocket.core.model.Myself
import chat.rocket.core.model.Room
import com.squareup.moshi.Types
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.lang.reflect.Type
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/**
 * The realtime connection: DDP-style JSON frames over a websocket at `<server>/websocket`. It logs in
 * with the stored token, (re)sends the subscriptions once logged in, and puts the events on the
 * client's channels. After an unexpected close it waits and connects again, until [disconnect].
 */
internal class Socket(private val client: RocketChatClient) {
    /**
     * Every write happens under the monitor. The field is volatile so that readers outside the
     * lock see the latest state.
     */
    @Volatile
    var state: State = State.Created
        private set

    private class Sub(val name: String, val params: List<Any>, val callback: (Boolean, String) -> Unit)

    /**
     * Copy-on-write, so listeners can be added or removed from any thread while setState iterates.
     */
    private val stateChannels = CopyOnWriteArrayList<SendChannel<State>>()
    /**
     * Keyed by the subscription id the caller got back. Insertion order keeps the resend after a
     * login in the order of subscribing. It is only touched under the monitor.
     */
    private val subs = LinkedHashMap<String, Sub>()
    private val methodIds = AtomicInteger()
    /**
     * Runs only the delayed reconnects. SupervisorJob keeps one failed or cancelled job from
     * cancelling the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val jsonAdapter = client.moshi.adapter<Map<String, Any?>>(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
    )
    /**
     * The current socket. Listener callbacks compare against it by identity, so a socket that was
     * replaced or dropped can no longer change the state.
     */
    private var webSocket: WebSocket? = null
    /**
     * True between connect and disconnect or stop. Only while it is true does a close schedule a
     * reconnect.
     */
    private var wanted = false
    /**
     * The id of the pending login call. Its result frame is the only "result" this class acts on.
     */
    private var loginId: String? = null
    /**
     * Closes since the last successful login. It sets the reconnect delay and goes back to 0 in
     * onLogin.
     */
    private var attempts = 0
    private var reconnect: Job? = null

    /**
     * States are sent with trySend, so a full or closed channel misses the state instead of
     * blocking the connection.
     */
    fun addStateChannel(channel: SendChannel<State>) {
        stateChannels.add(channel)
    }

    fun removeStateChannel(channel: SendChannel<State>) {
        stateChannels.remove(channel)
    }

    /**
     * Calling this while a socket exists only cancels a pending reconnect and sets wanted again;
     * it does not open a second socket.
     */
    @Synchronized
    fun connect() {
        wanted = true
        reconnect?.cancel()
        if (webSocket != null) return
        setState(State.Connecting)
        val request = Request.Builder()
            .url(client.url.resolve("websocket")!!)
            .header("User-Agent", client.userAgent)
            .build()
        webSocket = client.httpClient.newWebSocket(request, Listener())
    }

    /**
     * webSocket is cleared before close, so the listener's later onClosing or onClosed for this
     * socket fails the identity check and schedules no reconnect. A socket that never connected
     * stays Created.
     */
    @Synchronized
    fun disconnect() {
        wanted = false
        reconnect?.cancel()
        subs.clear()
        val ws = webSocket
        if (ws != null) {
            setState(State.Disconnecting)
            webSocket = null
            ws.close(1000, null)
        }
        if (state != State.Created) setState(State.Disconnected)
    }

    /**
     * While not Connected, the subscription is only stored. onLogin sends it after the next login.
     */
    @Synchronized
    fun subscribe(name: String, params: List<Any>, callback: (Boolean, String) -> Unit): String {
        val id = UUID.randomUUID().toString()
        subs[id] = Sub(name, params, callback)
        if (state == State.Connected) sendSub(id, subs.getValue(id))
        return id
    }

    @Synchronized
    fun unsubscribe(id: String) {
        // An unknown id does nothing. While disconnected, the subscription is only dropped
        // locally, since the next login will not resend it.
        if (subs.remove(id) != null && state == State.Connected) send(mapOf("msg" to "unsub", "id" to id))
    }

    /** Calls a method whose result nobody waits for. */
    @Synchronized
    fun call(method: String, params: List<Any>) {
        // Silently dropped unless Connected. The result frame of this call is ignored by onFrame.
        if (state == State.Connected) send(mapOf("msg" to "method", "id" to nextId(), "method" to method, "params" to params))
    }

    private fun setState(newState: State) {
        state = newState
        client.logger.debug("realtime: $newState")
        stateChannels.forEach { it.trySend(newState) }
    }

    /**
     * Yields "1", "2", "3" and so on. It is shared by the login and by call, so no two methods get
     * the same id.
     */
    private fun nextId() = methodIds.incrementAndGet().toString()

    /**
     * Does nothing when there is no socket.
     */
    private fun send(frame: Map<String, Any?>) {
        webSocket?.send(jsonAdapter.toJson(frame))
    }

    private fun sendSub(id: String, sub: Sub) =
        send(mapOf("msg" to "sub", "id" to id, "name" to sub.name, "params" to sub.params))

    @Synchronized
    private fun onFrame(ws: WebSocket, frame: Map<String, Any?>) {
        // Drops frames from a socket that is no longer the current one.
        if (ws !== webSocket) return
        when (frame["msg"]) {
            "connected" -> login()
            "ping" -> send(mapOf("msg" to "pong"))
            "result" -> if (frame["id"] == loginId) onLogin(frame["error"])
            "ready" -> (frame["subs"] as? List<*>)?.filterIsInstance<String>()?.forEach { id -> subs[id]?.callback?.invoke(true, id) }
            "nosub" -> {
                val id = frame["id"] as? String ?: return
                // The server ended or refused the subscription, so it is forgotten and will not be
                // resent after a reconnect.
                subs.remove(id)?.callback?.invoke(false, id)
            }
            "added", "changed" -> try {
                // Any exception while decoding is logged and the frame is dropped. This includes a
                // missing args entry or a null document.
                dispatch(frame)
            } catch (e: Exception) {
                client.logger.warn("realtime: cannot read ${frame["collection"]} event: $e")
            }
        }
    }

    private fun login() {
        // The token is read again on every connection, so a reconnect logs in with whatever token
        // is stored by then.
        val token = client.tokenRepository.get(client.restUrl)
        if (token == null) {
            client.logger.warn("realtime: not logged in")
            // With no token, the connection closes for good instead of retrying.
            stop()
            return
        }
        setState(State.Authenticating)
        val id = nextId()
        loginId = id
        send(mapOf("msg" to "method", "id" to id, "method" to "login", "params" to listOf(mapOf("resume" to token.authToken))))
    }

    private fun onLogin(error: Any?) {
        if (error != null) {
            client.logger.warn("realtime: login refused: $error")
            stop()
            return
        }
        // A successful login resets the backoff, so the next unexpected close waits 2 seconds
        // again.
        attempts = 0
        setState(State.Connected)
        subs.forEach { (id, sub) -> sendSub(id, sub) }
    }

    /** Closes for good (no reconnecting), e.g. when the token is refused. */
    private fun stop() {
        // Clearing wanted and webSocket first makes the close callbacks that follow do nothing, so
        // no reconnect is scheduled.
        wanted = false
        webSocket?.close(1000, null)
        webSocket = null
        setState(State.Disconnected)
    }

    @Synchronized
    private fun onClosed(ws: WebSocket, reason: String) {
        // Closes of a socket that was replaced or dropped on purpose are ignored.
        if (ws !== webSocket) return
        client.logger.info("realtime: closed ($reason)")
        webSocket = null
        setState(State.Disconnected)
        if (!wanted) return
        // The delay is min(2^min(attempts, 5), 30) seconds. Attempts 1, 2, 3 and 4 wait 2, 4, 8
        // and 16 seconds; attempt 5 gives 32, capped to 30, and every later attempt also waits 30.
        attempts++
        val seconds = minOf(1 shl minOf(attempts, 5), 30)
        setState(State.Waiting(seconds))
        reconnect = scope.launch {
            delay(seconds * 1000L)
            // Takes the same monitor as the synchronized methods. It checks wanted again, because
            // disconnect or stop may have run during the delay.
            synchronized(this@Socket) { if (wanted) connect() }
        }
    }

    private fun dispatch(frame: Map<String, Any?>) {
        val collection = frame["collection"] as? String
        // A frame without a fields object is ignored. A missing eventName or args becomes "" or an
        // empty list.
        val fields = frame["fields"] as? Map<*, *> ?: return
        val eventName = fields["eventName"] as? String ?: ""
        val args = fields["args"] as? List<*> ?: emptyList<Any>()
        when {
            collection == "stream-room-messages" ->
                client.messageEvents.trySend(read(args[0], Message::class.java))
            collection == "stream-notify-user" && eventName.endsWith("/subscriptions-changed") ->
                client.subscriptionEvents.trySend(StreamMessage(changeOf(args[0]), read(args[1], Subscription::class.java)))
            collection == "stream-notify-user" && eventName.endsWith("/rooms-changed") ->
                client.roomEvents.trySend(StreamMessage(changeOf(args[0]), read(args[1], Room::class.java)))
            collection == "stream-notify-user" && eventName.endsWith(PREFERENCES_CHANGED) ->
                client.myUserDataEvents.trySend(read(args[0], Args::class.java))
            collection == "stream-notify-room" && eventName.endsWith("/typing") ->
                client.typingEvents.trySend(Pair(args[0] as String, args[1] as Boolean))
            // userData and activeUsers both send documents of "users": activeUsers adds every user
            // once, then either sends changes; the user's own changes are userData's.
            collection == "users" -> {
                @Suppress("UNCHECKED_CAST")
                val user = (fields as Map<String, Any?>) + ("_id" to frame["id"])
                // Compares the document id with the stored token's user id. With no token, this is
                // true only for a document whose id is null.
                val own = frame["id"] == client.tokenRepository.get(client.restUrl)?.userId
                // Only changed documents of the user's own account go to userDataEvents, and only
                // while a userData subscription is stored.
                if (frame["msg"] == "changed" && own && subscribed("userData")) {
                    client.userDataEvents.trySend(read(user, Myself::class.java))
                }
                // Both added and changed documents, the user's own included, go to
                // activeUserEvents while activeUsers is stored.
                if (subscribed("activeUsers")) client.activeUserEvents.trySend(read(user, User::class.java))
            }
        }
    }

    /**
     * Scans the stored subscriptions by name, so it is true while at least one subscription of
     * that name is stored.
     */
    private fun subscribed(name: String) = subs.values.any { it.name == name }

    /**
     * Anything other than "inserted" or "removed", null included, counts as an update.
     */
    private fun changeOf(type: Any?) = when (type) {
        "inserted" -> StreamMessage.Type.INSERTED
        "removed" -> StreamMessage.Type.REMOVED
        else -> StreamMessage.Type.UPDATED
    }

    /**
     * A null result throws, and onFrame catches and logs the exception.
     */
    private fun <T> read(value: Any?, type: Type): T = client.moshi.adapter<T>(type).fromJsonValue(value)!!

    private inner class Listener : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            // The first frame on every new socket. The server answers with "connected", which
            // starts the login.
            webSocket.send(jsonAdapter.toJson(mapOf("msg" to "connect", "version" to "1", "support" to listOf("1"))))
        }

        /**
         * A frame that is not a JSON object is logged and dropped.
         */
        override fun onMessage(webSocket: WebSocket, text: String) {
            val frame = try {
                jsonAdapter.fromJson(text)
            } catch (e: Exception) {
                client.logger.warn("realtime: unreadable frame: $text")
                null
            } ?: return
            onFrame(webSocket, frame)
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            // Answers the server's close right away, then handles it like any other close.
            webSocket.close(1000, null)
            onClosed(webSocket, "$code $reason")
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            // Network errors and failed handshakes go through the same close path, so they are
            // retried while wanted is set.
            onClosed(webSocket, t.toString())
        }
    }

    /**
     * Shared with Subscriptions.kt, so the event used to subscribe and the event matched in
     * dispatch stay the same.
     */
    companion object {
        /** The event of stream-notify-user that carries changes of the user's file and media permissions. */
        const val PREFERENCES_CHANGED = "/preferences-changed"
    }
}
