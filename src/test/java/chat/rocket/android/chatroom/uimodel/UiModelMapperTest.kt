/*
 * Feeds hand-built messages through the chat room fixture's mapper and checks each row's type and
 * fields. message builds a message in GENERAL with a fixed timestamp, from bob unless told
 * otherwise. row maps it in a plain room and insists on exactly one row. The cases cover own and
 * received text, system, vote, map, red packet, chat records and each attachment kind. They end
 * with a message that has two attachments and gives two rows. The fixture logs in alice and is
 * closed after each test.
 */
package chat.rocket.android.chatroom.uimodel

import chat.rocket.android.chatroom.presentation.ChatRoomFixture
import chat.rocket.android.server.StubServerTestRunner
import chat.rocket.common.model.LocationBean
import chat.rocket.common.model.SimpleUser
import chat.rocket.common.model.SimpleVote
import chat.rocket.core.model.Message
import chat.rocket.core.model.MessageType
import chat.rocket.core.model.attachment.Attachment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The rows the mapper makes of each kind of message the chat room shows, for alice. */
@RunWith(StubServerTestRunner::class)
class UiModelMapperTest {
    /**
     * The fixture logs in as alice, and the mapper decides own versus received by comparing the
     * sender with her.
     */
    private val fixture = ChatRoomFixture("alice", "alice123", "u-alice", "Alice Smith")
    /**
     * A room with no roles that is not a broadcast.
     */
    private val room = RoomUiModel(emptyList(), isBroadcast = false, isRoom = true)
    private val alice = SimpleUser("u-alice", "alice", "Alice Smith")
    private val bob = SimpleUser("u-bob", "bob", "Bob Lee")

    @After
    fun close() = fixture.close()

    /**
     * The id is built from the text's hash and the attachment count, so the text "hi" with no
     * attachments gives "m-<hash>-null".
     */
    private fun message(sender: SimpleUser = bob, text: String = "", type: MessageType? = null,
                        attachments: List<Attachment>? = null) =
        Message(id = "m-${text.hashCode()}-${attachments?.size}", roomId = "GENERAL", message = text,
            timestamp = 1_700_000_000_000, sender = sender, type = type, attachments = attachments)

    /**
     * single fails if the mapper gives no row or more than one.
     */
    private fun row(message: Message) = fixture.mapper.map(message, room).single()

    @Test
    fun mapsEachKindOfMessageToItsRow() {
        // Alice's own message maps to a sender row with kzType "1", keeps the mention text, and
        // takes its avatar from the server URL.
        val own = row(message(alice, "hi @bob") .copy(mentions = listOf(bob))) as MessageUiModel
        assertEquals(BaseUiModel.ViewType.SENDER_MESSAGE.viewType, own.viewType)
        assertEquals("1", own.kzType)
        assertEquals("hi @bob", own.content.toString())
        assertTrue(own.avatar.startsWith("https://chat.example:33000/avatar/alice"))

        // Bob's bold markdown is rendered, so the plain content is just "hello", and the sender
        // name is his display name.
        val received = row(message(bob, "**hello**")) as MessageUiModel
        assertEquals(BaseUiModel.ViewType.RECEIVER_MESSAGE.viewType, received.viewType)
        assertEquals("0", received.kzType)
        assertEquals("hello", received.content.toString())
        assertEquals("Bob Lee", received.senderName.toString())

        // The message type alone selects the system row, and the vote and location fields select
        // the vote and map rows.
        assertEquals(BaseUiModel.ViewType.SYSTEM_MESSAGE.viewType, row(message(type = MessageType.RoomChangedAnnouncement)).viewType)
        assertEquals(BaseUiModel.ViewType.VOTE_MESSAGE.viewType,
            row(message(text = "vote").copy(vote = SimpleVote("v1", "Lunch?", "a,b", "0", null))).viewType)
        assertEquals(BaseUiModel.ViewType.MAP_MESSAGE.viewType,
            row(message(text = "here").copy(location = LocationBean("Office", "3F", "31.2", "121.4"))).viewType)

        // The red packet type plus universalJson gives a row whose RedPacketUiModel holds the id,
        // note, receive and expired values parsed from the JSON.
        val redPacket = row(message(type = MessageType.RedEnvelopesMessage).copy(
            universalJson = """{"redId":"r1","note":"Happy new year","receive":0,"expired":1}""")) as MessageUiModel
        assertEquals(BaseUiModel.ViewType.RED_PACKET_MESSAGE.viewType, redPacket.viewType)
        assertEquals(RedPacketUiModel("r1", "Happy new year", 0, 1), redPacket.redPacket)

        // A universalJson with a title and messages, on a plain message, gives a chat record row
        // whose history holds the inner messages.
        val record = row(message(text = "records").copy(
            universalJson = """{"title":"Chat records","messages":[{"id":"x1","roomId":"GENERAL","message":"old","timestamp":1}]}""")) as MessageUiModel
        assertEquals(BaseUiModel.ViewType.SELECT_RECORD_MESSAGE.viewType, record.viewType)
        assertEquals(listOf("old"), record.messageHistory?.map { it.message })

        val image = row(message(attachments = listOf(Attachment(title = "a.png", imageUrl = "/file-upload/f1/a.png",
            imageType = "image/png")))) as AttachmentUiModel
        assertEquals(BaseUiModel.ViewType.IMAGE_MESSAGE.viewType, image.viewType)
        // The relative image URL gets the server prefix, plus rc_uid and rc_token query parameters
        // for alice.
        assertTrue(image.imageUrl!!.startsWith("https://chat.example:33000/file-upload/f1/a.png?rc_uid=u-alice&rc_token="))

        assertEquals(BaseUiModel.ViewType.VIDEO_MESSAGE.viewType,
            row(message(attachments = listOf(Attachment(videoUrl = "/file-upload/f2/v.mp4")))).viewType)
        assertEquals(BaseUiModel.ViewType.VOICE_MESSAGE.viewType,
            row(message(attachments = listOf(Attachment(audioUrl = "/file-upload/f3/a.m4a")))).viewType)
        // Type "file" with a titleLink gives a file row titled by the attachment's title.
        val file = row(message(attachments = listOf(Attachment(title = "doc.pdf", type = "file",
            titleLink = "/file-upload/f4/doc.pdf")))) as AttachmentUiModel
        assertEquals(BaseUiModel.ViewType.FILE_MESSAGE.viewType, file.viewType)
        assertEquals("doc.pdf", file.title.toString())

        // An attachment with a messageLink is a quote. quoteText holds the message's own text,
        // while authorName and text come from the quoted message.
        val quote = row(message(bob, "I agree", attachments = listOf(Attachment(text = "Let's meet at 3",
            authorName = "alice", messageLink = "https://chat.example:33000/channel/general?msg=m0")))) as AttachmentUiModel
        assertEquals(BaseUiModel.ViewType.QUOTE_MESSAGE.viewType, quote.viewType)
        assertEquals("I agree", quote.quoteText.toString())
        assertEquals("alice", quote.authorName)
        assertEquals("Let's meet at 3", quote.text)
        assertTrue(quote.hasMessage)

        // A message with two attachments gives two rows.
        assertEquals(2, fixture.mapper.map(message(attachments = listOf(Attachment(imageUrl = "/a"), Attachment(imageUrl = "/b"))), room).size)
    }
}
