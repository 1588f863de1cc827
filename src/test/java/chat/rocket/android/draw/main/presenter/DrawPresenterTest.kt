/*
 * Draws one stroke on a 120 by 80 DrawingView with native graphics, then has DrawPresenter turn
 * its bitmap into PNG bytes, which are captured by a DrawView implementation. The chat room
 * presenter then sends those bytes into a new direct-message room. A second client polls that room
 * for the attachment by its unique title and downloads the stored file with its credentials. The
 * downloaded bytes must equal the bytes that were sent.
 */
package chat.rocket.android.draw.main.presenter

import chat.rocket.android.chatroom.presentation.ChatRoomFixture
import chat.rocket.android.chatroom.ui.awaitUntil
import chat.rocket.android.chatrooms.Groups
import chat.rocket.android.draw.main.ui.DrawingView
import chat.rocket.android.server.StubServerTestRunner
import chat.rocket.common.model.RoomType
import chat.rocket.core.Clients
import chat.rocket.core.internal.rest.createDirectMessage
import chat.rocket.core.internal.rest.login
import chat.rocket.core.internal.rest.messages
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/** A drawing turned into a PNG by the drawing composer, then sent by the chat room as an image. */
@RunWith(StubServerTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DrawPresenterTest {
    private val alice = ChatRoomFixture("alice", "alice123", "u-alice", "Alice Smith")

    @After
    fun close() = alice.close()

    @Test
    fun theDrawingIsSentAsAPngImage() {
        val sheet = DrawingView(alice.app).apply {
            // Laid out first so the view has a size to draw into.
            layout(0, 0, 120, 80)
            startStroke(10f, 10f)
            continueStroke(100f, 60f)
        }
        var png: ByteArray? = null
        val composer = object : DrawView {
            override fun sendByteArray(bitmap: ByteArray) { png = bitmap }
            // A processing failure throws here instead of quietly leaving png null until the wait
            // gives up.
            override fun showWrongProcessingMessage() = throw AssertionError("not processed")
        }
        DrawPresenter(composer, Groups.strategy()).processDrawingImage(sheet.getBitmap())
        awaitUntil("the image") { png != null }
        // Every PNG file starts with the byte 0x89 followed by the letters P, N and G.
        assertArrayEquals(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte()), png!!.copyOf(4))

        val bob = Clients.new()
        val roomId = runBlocking {
            bob.login("bob", "bob123")
            bob.createDirectMessage("alice").id
        }
        // The nanoTime suffix makes the title unique, so the lookup matches only this run's
        // upload.
        val name = "drawing-${System.nanoTime()}.png"
        alice.presenter.sendDrawing(png!!, roomId, name)
        val attachment = { runBlocking { bob.messages(roomId, RoomType.DirectMessage, 0, 20) }.result
            .flatMap { it.attachments.orEmpty() }.firstOrNull { it.title == name } }
        awaitUntil("the sent drawing") { attachment() != null }
        assertEquals("image/png", attachment()!!.imageType)
        val reader = Groups.logIn("bob")
        val stored = OkHttpClient().newCall(
            Request.Builder().url(Clients.URL.trimEnd('/') + attachment()!!.titleLink)
                .header("X-User-Id", reader.userId).header("X-Auth-Token", reader.token).build()
        ).execute().body()!!.bytes()
        assertTrue(stored.contentEquals(png!!))
    }
}
