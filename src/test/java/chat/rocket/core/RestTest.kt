/*
 * Exercises the REST side of RocketChatClient against the stub server. It covers login and the
 * stored token, the rooms list, a refused login, sending a message and reading it back from
 * history, and uploading a file then downloading it through the attachment's link. Each test makes
 * a fresh client from Clients, so its token store starts empty.
 */
package chat.rocket.core

import chat.rocket.common.RocketChatAuthException
import chat.rocket.common.RocketChatException
import chat.rocket.common.model.RoomType
import chat.rocket.core.internal.rest.chatRooms
import chat.rocket.core.internal.rest.history
import chat.rocket.core.internal.rest.login
import chat.rocket.core.internal.rest.me
import chat.rocket.core.internal.rest.sendMessage
import chat.rocket.core.internal.rest.uploadFile
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import java.util.UUID

class RestTest {

    @Test
    fun logsInAndListsTheRooms() = runBlocking {
        val client = Clients.new()
        val token = client.login("alice", "alice123")
        assertEquals("u-alice", token.userId)
        // login saves the returned token in the client's repository under the server address.
        assertEquals(token, client.tokenRepository.get(Clients.URL))
        assertEquals("Alice Smith", client.me().name)

        // Rooms are keyed by id so that each seeded room can be checked regardless of the order
        // returned.
        val rooms = client.chatRooms().associateBy { it.id }
        assertEquals(RoomType.Channel, rooms.getValue("GENERAL").type)
        assertEquals("项目X", rooms.getValue("PROJECTX").fullName)
        // This direct room's id joins the two user ids, and its name is the other member's
        // username.
        val direct = rooms.getValue("u-aliceu-zhangwei")
        assertEquals(RoomType.DirectMessage, direct.type)
        assertEquals("zhangwei", direct.name)
    }

    @Test
    fun aWrongPasswordIsRefused() = runBlocking<Unit> {
        val client = Clients.new()
        try {
            client.login("alice", "wrong")
            fail("logged in with a wrong password")
        } catch (e: RocketChatException) {
            assertTrue(e is RocketChatAuthException)
            assertEquals("Unauthorized", e.message)
        }
        // The failed login stored no token, so me is refused with an authentication error.
        try {
            client.me()
            fail("called without a token")
        } catch (e: RocketChatAuthException) {
            assertEquals("You must be logged in to do this.", e.message)
        }
    }

    @Test
    fun aSentMessageIsInTheHistory() = runBlocking {
        val client = Clients.new()
        client.login("bob", "bob123")
        // The caller chooses the message id, and the test checks that the sent message keeps it,
        // which is how it is found in history later.
        val id = UUID.randomUUID().toString()
        val sent = client.sendMessage(id, "GENERAL", "history check $id")
        assertEquals(id, sent.id)
        assertEquals("bob", sent.sender?.username)

        // history is given a lastUpdated point, and the check confirms that the new message is
        // included while the older seeded message is left out.
        val history = client.history("GENERAL", RoomType.Channel, lastUpdated = "2024-05-01T09:06:00.000Z").result
        val found = history.first { it.id == id }
        assertEquals("history check $id", found.message)
        assertEquals(sent.timestamp, found.timestamp)
        assertTrue(history.none { it.id == "m-general-1" })
    }

    @Test
    fun anUploadedFileDownloads() = runBlocking {
        val client = Clients.new()
        val token = client.login("zhangwei", "zhangwei123")
        // Byte i is i % 251, so the content is not uniform: byte 250 is 250, and byte 251 wraps
        // back to 0.
        val bytes = ByteArray(3000) { (it % 251).toByte() }
        val message = client.uploadFile("PROJECTX", "notes.bin", "application/octet-stream", "the notes", "notes") {
            bytes.inputStream()
        }
        val attachment = message.attachments!!.single()
        assertEquals("notes.bin", attachment.title)
        val link = attachment.titleLink!!

        // The title link is a server-relative path, so it is prefixed with the base address minus
        // its trailing slash, and the download sends the same id and token headers as the API
        // calls.
        val request = Request.Builder().url(Clients.URL.trimEnd('/') + link)
            .header("X-User-Id", token.userId).header("X-Auth-Token", token.authToken).build()
        OkHttpClient().newCall(request).execute().use { response ->
            assertEquals(200, response.code())
            assertArrayEquals(bytes, response.body()!!.bytes())
        }
        // getFiles returns a total and the file list, and the total is checked as at least one
        // because the room may hold other files.
        val (total, files) = client.getFiles("PROJECTX")
        assertTrue(total >= 1)
        assertTrue(files.any { it.name == "notes.bin" })
    }
}
