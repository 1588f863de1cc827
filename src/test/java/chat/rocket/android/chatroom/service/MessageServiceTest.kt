/*
 * Stores two unsent messages for a new group in bob's local database, then runs the message
 * service's resend job with its account, connection and database dependencies set by hand. The
 * service gets the same database factory the test saved through, so it reads those rows.
 * Afterwards lina, a group member, reads the group's messages from the server to check texts and
 * ids, and the local database is checked for unsent rows.
 */
package chat.rocket.android.chatroom.service

import chat.rocket.android.chatroom.ui.SERVER
import chat.rocket.android.chatroom.ui.Session
import chat.rocket.android.chatrooms.Groups
import chat.rocket.android.db.DatabaseManagerFactory
import chat.rocket.android.server.StubServerTestRunner
import chat.rocket.android.server.domain.GetAccountsInteractor
import chat.rocket.android.server.domain.model.Account
import chat.rocket.android.server.infrastructure.DatabaseMessageMapper
import chat.rocket.android.server.infrastructure.DatabaseMessagesRepository
import chat.rocket.android.server.infrastructure.SharedPreferencesAccountsRepository
import chat.rocket.common.model.SimpleUser
import chat.rocket.core.model.Message
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.util.UUID

/** The job that sends the messages kept unsent, against the stub server, for bob. */
@RunWith(StubServerTestRunner::class)
class MessageServiceTest {
    private val bob = Session("bob", "bob123", "Bob Jones")

    @Test
    fun sendsTheKeptMessagesWithTheirIdsAndMarksThemSent() {
        val accounts = SharedPreferencesAccountsRepository(bob.preferences, Moshi.Builder().add(KotlinJsonAdapterFactory()).build())
        // The saved account is what the accounts interactor hands to the service.
        accounts.save(Account("Chat", SERVER, null, "bob", null, bob.token.authToken, "Bob Jones"))
        val dbFactory = DatabaseManagerFactory(bob.app, bob.tokens)
        val db = dbFactory.create(SERVER)
        val repository = DatabaseMessagesRepository(db, DatabaseMessageMapper(db))
        // bob creates the group with lina, so lina can read its messages later.
        val group = Groups.newGroup(Groups.logIn("bob"), "lina")
        // The ids are chosen locally, and the check below shows that the server keeps them.
        val ids = listOf(UUID.randomUUID().toString(), UUID.randomUUID().toString())
        runBlocking {
            // Timestamps differ by i, which gives the two messages a definite order.
            ids.forEachIndexed { i, id ->
                repository.save(Message(id = id, roomId = group, message = "kept $i", timestamp = System.currentTimeMillis() + i,
                    sender = SimpleUser("u-bob", "bob", "Bob Jones"), synced = false))
            }
        }

        val service = MessageService().apply {
            factory = bob.connections
            this.dbFactory = dbFactory
            getAccountsInteractor = GetAccountsInteractor(accounts)
        }
        // The job reports true after sending the kept messages.
        assertTrue(runBlocking { service.sendUnsentMessages() })

        val onServer = Groups.call("GET", "api/v1/groups.messages?roomId=$group", Groups.logIn("lina")).getJSONArray("messages")
        // The server lists the newest first, so kept 1 comes before kept 0, each with its locally
        // chosen id.
        assertEquals(listOf("kept 1" to ids[1], "kept 0" to ids[0]),
            (0 until onServer.length()).map { onServer.getJSONObject(it).let { m -> m.getString("msg") to m.getString("_id") } })
        // After the job, no row is left unsent, and the first message is marked synced.
        assertEquals(emptyList<String>(), runBlocking(Dispatchers.IO) { db.messageDao().getUnsentIds() })
        assertTrue(runBlocking { repository.getById(ids[0]) }!!.synced)
    }
}
