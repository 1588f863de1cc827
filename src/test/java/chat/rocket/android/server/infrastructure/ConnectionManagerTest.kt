/*
 * Runs a ConnectionManager on a listener client logged in as lina, with messages persisted to an
 * in-memory Room database through DatabaseMessagesRepository. The test registers a state channel
 * and a PROJECTX message channel before connect, then waits for Connected. A second client, alice,
 * posts until her message reaches the channel. The test then calls dropSockets on the stub server
 * and waits for Disconnected and then Connected. Finally it requires a further message to arrive
 * on the same channel without subscribing again.
 */
package chat.rocket.android.server.infrastructure

import androidx.room.Room
import chat.rocket.android.db.DatabaseManager
import chat.rocket.android.db.RCDatabase
import chat.rocket.android.server.StubServerTestRunner
import chat.rocket.core.Clients
import chat.rocket.core.RocketChatClient
import chat.rocket.core.internal.realtime.socket.model.State
import chat.rocket.core.internal.rest.login
import chat.rocket.core.internal.rest.sendMessage
import chat.rocket.core.model.Message
import chat.stub.StubServer
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import java.util.UUID

/** The connection manager against the stub server: state, a room's messages, and a dropped socket. */
@RunWith(StubServerTestRunner::class)
class ConnectionManagerTest {
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RCDatabase::class.java)
        .allowMainThreadQueries()
        .build()
    private val dbManager = DatabaseManager(database)
    private val repository = DatabaseMessagesRepository(dbManager, DatabaseMessageMapper(dbManager))
    /**
     * The manager's own client; the sender in the test is a separate client, so messages come from
     * another user.
     */
    private val listener = Clients.new()
    private val manager = ConnectionManager(listener, repository)

    @After
    fun close() {
        // Disconnects first, then closes the database that the repository writes into.
        manager.disconnect()
        database.close()
    }

    @Test
    fun deliversARoomsMessagesAndKeepsTheSubscriptionAfterTheSocketDrops() = runBlocking {
        val sender = Clients.new().apply { login("alice", "alice123") }
        listener.login("lina", "lina123")
        // UNLIMITED lets the manager send without suspending, even while the test is not
        // receiving.
        val states = Channel<State>(Channel.UNLIMITED)
        val messages = Channel<Message>(Channel.UNLIMITED)
        // Registered before connect, so the test sees states from the first connection on.
        manager.addStatusChannel(states)
        manager.subscribeRoomMessages("PROJECTX", messages)
        manager.connect()
        awaitConnected(states)

        val first = sendUntilDelivered(sender, messages)
        assertEquals("alice", first.sender?.username)
        // The delivered message was also saved: reading it back by id gives the same text and
        // sender.
        assertEquals(first.message, repository.getById(first.id)?.message)
        assertEquals("alice", repository.getById(first.id)?.sender?.username)

        StubServer.shared().dropSockets()
        withTimeout(10_000) {
            // Reads and discards states until Disconnected, skipping any others in between.
            while (states.receive() != State.Disconnected) Unit
        }
        awaitConnected(states)
        // Same channel and no new subscribeRoomMessages call, so delivery here shows the
        // subscription survived the reconnect.
        sendUntilDelivered(sender, messages)
        Unit
    }

    /**
     * Skips states until Connected, and fails with a timeout after 15 seconds.
     */
    private suspend fun awaitConnected(states: Channel<State>) = withTimeout(15_000) {
        while (states.receive() != State.Connected) Unit
    }

    /** Posts to PROJECTX until a message comes back on [messages]: the server subscription may not be ready yet. */
    private suspend fun sendUntilDelivered(sender: RocketChatClient, messages: Channel<Message>): Message =
        withTimeout(10_000) {
            var delivered: Message? = null
            while (delivered == null) {
                val sent = sender.sendMessage(null, "PROJECTX", "connection check ${UUID.randomUUID()}")
                // Each attempt gets 500 ms. Messages with other ids, such as a late one from an
                // earlier attempt, are skipped. A null result sends a fresh message.
                delivered = withTimeoutOrNull(500) {
                    var message = messages.receive()
                    while (message.id != sent.id) message = messages.receive()
                    message
                }
            }
            delivered
        }
}
