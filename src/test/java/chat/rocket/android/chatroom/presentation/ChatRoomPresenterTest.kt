/*
 * Drives the chat room presenter as alice while a second client, logged in as bob, feeds the same
 * direct room from the server side. Each test opens the room with setupChatRoom and waits for the
 * view to record pages before acting, because the presenter works asynchronously and the view's
 * lists fill later. Results are checked in two places: what alice's recording view received, and
 * what bob reads back from the server through serverCopy. The fixture's awaitUntil holds each step
 * until its condition is met.
 */
package chat.rocket.android.chatroom.presentation

import android.net.Uri
import chat.rocket.android.R
import chat.rocket.android.chatroom.uimodel.AttachmentUiModel
import chat.rocket.android.chatroom.uimodel.BaseUiModel
import chat.rocket.android.server.StubServerTestRunner
import chat.rocket.common.model.RoomType
import chat.rocket.core.Clients
import chat.rocket.core.RocketChatClient
import chat.rocket.core.internal.rest.createDirectMessage
import chat.rocket.core.internal.rest.login
import chat.rocket.core.internal.rest.messages
import chat.rocket.core.internal.rest.sendMessage
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File
import java.util.UUID

/**
 * The chat room presenter against the stub server, as alice in her direct room with bob: the
 * pages of history, live messages, and sending, editing, quoting, starring, deleting and uploading.
 */
@RunWith(StubServerTestRunner::class)
class ChatRoomPresenterTest {
    /**
     * alice's fixture holds the presenter and the recording view; her user id u-alice is what the
     * star check in the second test looks for.
     */
    private val alice = ChatRoomFixture("alice", "alice123", "u-alice", "Alice Smith")
    private val bob: RocketChatClient = Clients.new()
    /**
     * This runs for every test instance, and JUnit makes a new instance per test. bob logs in and
     * opens his direct room with alice, and every step of the test uses that room id.
     */
    private val roomId: String = runBlocking {
        bob.login("bob", "bob123")
        bob.createDirectMessage("alice").id
    }

    /**
     * Closes alice's fixture after each test, since each instance builds its own.
     */
    @After
    fun close() = alice.close()

    /**
     * Reads up to 100 of the room's messages as bob and returns the one with this id. It returns
     * null when the message is absent, which is how the delete is confirmed.
     */
    private fun serverCopy(id: String) = runBlocking {
        bob.messages(roomId, RoomType.DirectMessage, 0, 100).result.firstOrNull { it.id == id }
    }

    @Test
    fun opensTheRoomWithItsNewestPageThenOlderOnesAndLiveMessages() {
        // A random tag keeps this run's messages apart from older ones in the same room.
        val tag = UUID.randomUUID().toString()
        // 35 messages with pages of 30: the newest page, at offset 0, holds 35 down to 6, and the
        // page at offset 30 starts with 5 down to 1.
        runBlocking { (1..35).forEach { bob.sendMessage(null, roomId, "$tag $it") } }
        val view = alice.view

        alice.presenter.setupChatRoom(roomId, "bob", "d")
        // The history fetched on connecting may show a page of its own before the newest one.
        alice.awaitUntil("the newest page") { view.pages.any { it.first == 0L } }
        // Each page is recorded as its offset paired with its rows.
        val newest = view.pages.first { it.first == 0L }
        assertEquals((35 downTo 6).map { "$tag $it" }, newest.second.map { it.message.message })
        assertTrue(newest.second.all { it.viewType == BaseUiModel.ViewType.RECEIVER_MESSAGE.viewType && it.kzType == "0" })

        // Only pages recorded after this count are searched for the older page.
        val shown = view.pages.size
        alice.presenter.loadMessages(roomId, "d", 30)
        alice.awaitUntil("the older page") { view.pages.drop(shown).any { it.first == 30L } }
        val older = view.pages.drop(shown).first { it.first == 30L }
        // Only the first five rows are compared, because the older page may also hold messages
        // from before this run.
        assertEquals((5 downTo 1).map { "$tag $it" }, older.second.take(5).map { it.message.message })

        // A message bob sends now arrives through the subscription (once the server has it ready:
        // bob sends until one arrives).
        alice.awaitUntil("a live message") {
            // Each attempt sends a new message and waits up to a second for it among the updates.
            // If it does not arrive, the outer wait tries again with another message.
            val live = runBlocking { bob.sendMessage(null, roomId, "$tag live") }
            alice.awaitWhile(1_000) { view.updates.none { it.messageId == live.id } }
            view.updates.any { it.messageId == live.id && it.message.message == "$tag live" }
        }
    }

    @Test
    fun sendsEditsQuotesStarsAndDeletesAMessage() {
        val view = alice.view
        alice.presenter.setupChatRoom(roomId, "bob", "d")
        alice.awaitUntil("the room") { view.pages.isNotEmpty() }

        val text = "hello ${UUID.randomUUID()}"
        // Null as the last argument sends a new message; the edit below passes the message id
        // there instead.
        alice.presenter.sendMessage(roomId, text, null)
        // The wait is for an update flagged synced, not just the first local row.
        alice.awaitUntil("the sent message") { view.updates.any { it.message.message == text && it.message.synced } }
        val sent = view.newMessages.single { it.message.message == text }
        // kzType "1" and the sender view type mark alice's own message, where bob's rows had "0"
        // and the receiver type.
        assertEquals("1", sent.kzType)
        assertEquals(BaseUiModel.ViewType.SENDER_MESSAGE.viewType, sent.viewType)
        assertEquals(text, serverCopy(sent.messageId)?.message)

        alice.presenter.sendMessage(roomId, "$text (edited)", sent.messageId)
        alice.awaitUntil("the edit") { serverCopy(sent.messageId)?.message == "$text (edited)" }

        // The quote reaches the view as a link to the message in the direct room, followed by a
        // space.
        alice.presenter.citeMessage("bob", "d", sent.messageId, false)
        alice.awaitUntil("the quote") { view.replies.isNotEmpty() }
        assertEquals("[ ](https://chat.example:33000/direct/$roomId?msg=${sent.messageId}) ", view.replies[0].second)

        // true stars and false unstars; each is checked against the server's starred list.
        alice.presenter.toggleStar(sent.messageId, true)
        alice.awaitUntil("the star") { view.messages.contains(R.string.msg_message_starred) }
        assertTrue(serverCopy(sent.messageId)?.starred.orEmpty().any { it.id == "u-alice" })
        alice.presenter.toggleStar(sent.messageId, false)
        alice.awaitUntil("the unstar") { serverCopy(sent.messageId)?.starred.isNullOrEmpty() }

        alice.presenter.deleteMessage(roomId, sent.messageId)
        alice.awaitUntil("the delete") { view.deleted.contains(sent.messageId) }
        assertEquals(null, serverCopy(sent.messageId))
    }

    @Test
    fun uploadsAFileThatComesBackAsAnAttachment() {
        val view = alice.view
        alice.presenter.setupChatRoom(roomId, "bob", "d")
        alice.awaitUntil("the room") { view.pages.isNotEmpty() }
        val file = File(alice.app.filesDir, "notes-${UUID.randomUUID()}.txt").apply { writeText("meeting notes") }

        alice.presenter.sendFile(Uri.fromFile(file), alice.app, roomId)
        // The wait ends on either a finished upload or a message to the view. A failed upload
        // therefore fails the next assertion instead of timing out.
        alice.awaitUntil("the upload") { view.uploadsDone.isNotEmpty() || view.messages.isNotEmpty() }
        assertEquals(emptyList<Any>(), view.messages)
        val id = view.uploadsDone.single()
        // The uploaded message's new row is an attachment model.
        val row = view.newMessages.single { it.messageId == id } as AttachmentUiModel
        assertEquals(BaseUiModel.ViewType.FILE_MESSAGE.viewType, row.viewType)
        val attachment = serverCopy(id)?.attachments?.single()
        assertEquals(file.name, attachment?.title)
        // The server stores the attachment under a relative /file-upload/ path, with the file name
        // as its title.
        assertTrue(attachment?.titleLink.orEmpty().startsWith("/file-upload/"))
        // The uploaded message also comes back as an update through the subscription.
        alice.awaitUntil("the uploaded message") { view.updates.any { it.messageId == id } }
    }
}
