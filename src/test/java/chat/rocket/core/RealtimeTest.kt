/*
 * Connects two stub-server clients over the realtime socket: one subscribes to a room's messages
 * and typing status, and the other sends a message over REST and then a typing event over its own
 * socket. Each wait is capped by a ten-second timeout. Both clients disconnect in finally, so a
 * failed check still closes the sockets.
 */
package chat.rocket.core

import chat.rocket.core.internal.realtime.socket.model.State
import chat.rocket.core.internal.realtime.subscribeRoomMessages
import chat.rocket.core.internal.realtime.subscribeTypingStatus
import chat.rocket.core.internal.realtime.typingStatus
import chat.rocket.core.internal.rest.login
import chat.rocket.core.internal.rest.sendMessage
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.UUID

class RealtimeTest {

    @Test
    fun aSubscriberReceivesTheMessagesAndTypingOfTheRoom() = runBlocking {
        val sender = Clients.new().apply { login("alice", "alice123") }
        val listener = Clients.new().apply { login("lina", "lina123") }
        // An unlimited channel, so state updates never block the client while the test is not
        // reading them.
        val states = Channel<State>(Channel.UNLIMITED)
        listener.addStateChannel(states)
        listener.connect()
        try {
            withTimeout(10_000) {
                // Drains states until Connected, skipping any earlier ones.
                while (states.receive() != State.Connected) Unit
            }
            val ready = CompletableDeferred<Boolean>()
            // Both subscriptions report their result through callbacks, which are turned into
            // deferreds so the test can await them together.
            listener.subscribeRoomMessages("PROJECTX") { ok, _ -> ready.complete(ok) }
            val typingReady = CompletableDeferred<Boolean>()
            listener.subscribeTypingStatus("PROJECTX") { ok, _ -> typingReady.complete(ok) }
            withTimeout(10_000) {
                assertEquals(true, ready.await())
                assertEquals(true, typingReady.await())
            }

            val text = "realtime check ${UUID.randomUUID()}"
            val sent = sender.sendMessage(null, "PROJECTX", text)
            val received = withTimeout(10_000) {
                var message = listener.messagesChannel.receive()
                // Other messages in the room may arrive first, so the loop keeps receiving until
                // the id matches the sent message.
                while (message.id != sent.id) message = listener.messagesChannel.receive()
                message
            }
            assertEquals(text, received.message)
            assertEquals("alice", received.sender?.username)

            // The typing event goes over the sender's own socket, so the sender must connect and
            // reach Connected first, and its state is polled every 20 ms.
            sender.connect()
            withTimeout(10_000) {
                while (sender.state != State.Connected) kotlinx.coroutines.delay(20)
                sender.typingStatus("PROJECTX", "alice", true)
                assertEquals("alice" to true, listener.typingStatusChannel.receive())
            }
        } finally {
            listener.disconnect()
            sender.disconnect()
        }
        assertEquals(State.Disconnected, listener.state)
    }
}
