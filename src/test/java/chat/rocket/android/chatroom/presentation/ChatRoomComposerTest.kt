/*
 * Exercises ChatRoomPresenter's composer paths through a ChatRoomFixture logged in as alice. Each
 * test works in a private group of alice's with bob and lina, which close deletes afterwards. Sent
 * media are checked twice: in what the presenter tells the RecordingView (new rows, finished
 * uploads, later updates), and in the copies the server returns to a separate client logged in as
 * bob. The mention test checks the member suggestions the presenter builds for the room.
 */
package chat.rocket.android.chatroom.presentation

import android.graphics.Bitmap
import android.net.Uri
import chat.rocket.android.chatroom.uimodel.AttachmentUiModel
import chat.rocket.android.chatroom.uimodel.BaseUiModel
import chat.rocket.android.chatrooms.Groups
import chat.rocket.android.server.StubServerTestRunner
import chat.rocket.common.model.RoomType
import chat.rocket.core.Clients
import chat.rocket.core.RocketChatClient
import chat.rocket.core.internal.rest.login
import chat.rocket.core.internal.rest.messages
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File
import java.io.FileOutputStream

/**
 * What alice sends from the composer of a group of her own with bob and lina: picked media (an
 * image, a voice message) come back as the server's attachments, and "@" offers the members.
 */
@RunWith(StubServerTestRunner::class)
class ChatRoomComposerTest {
    private val alice = ChatRoomFixture("alice", "alice123", "u-alice", "Alice Smith")
    private val owner = Groups.logIn("alice")
    private val roomId = Groups.newGroup(owner, "bob", "lina")
    /**
     * An independent client, logged in once at construction, that is used only to read the group
     * back as another member sees it.
     */
    private val bob: RocketChatClient = Clients.new().apply { runBlocking { login("bob", "bob123") } }

    @After
    fun close() {
        alice.close()
        Groups.call("POST", "api/v1/groups.delete", owner, """{"roomId":"$roomId"}""")
    }

    /**
     * Finds a message by id among the first 100 messages the server returns to bob for the group;
     * the result is null when it is absent.
     */
    private fun serverCopy(id: String) = runBlocking {
        bob.messages(roomId, RoomType.PrivateGroup, 0, 100).result.firstOrNull { it.id == id }
    }

    @Test
    fun sendsPickedMediaAsAttachments() {
        val view = alice.view
        // The room must be set up and its first page shown before sending, because RecordingView
        // hands uploads to the presenter with presenter.chatRoomId.
        alice.presenter.setupChatRoom(roomId, "group", "p")
        alice.awaitUntil("the room") { view.pages.isNotEmpty() }
        val image = File(alice.app.filesDir, "photo-${System.nanoTime()}.png")
        // Writes an 8 by 8 PNG to a file whose name includes the current nanosecond time, so
        // repeated runs never reuse one file.
        FileOutputStream(image).use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The voice file holds the 64 bytes 0 to 63.
        val voice = File(alice.app.filesDir, "voice-${System.nanoTime()}.m4a").apply { writeBytes(ByteArray(64) { it.toByte() }) }

        alice.presenter.sendGallery(listOf(
            LocalMedia(Uri.fromFile(image).toString(), "image/png", image.length(), 8, 8),
            LocalMedia(Uri.fromFile(voice).toString(), "audio/mp4", voice.length(), 0, 0)
        ), alice.app, roomId)
        // The wait ends when both uploads are done or when any message arrives, such as an upload
        // failure or a size rejection. A message makes the next assertion fail with its text.
        alice.awaitUntil("both uploads") { view.uploadsDone.size == 2 || view.messages.isNotEmpty() }
        assertEquals(emptyList<Any>(), view.messages)

        // New rows arrive image first, in the order they were given. The destructuring throws if
        // fewer than two rows arrived.
        val (imageId, voiceId) = view.newMessages.map { it.messageId }
        assertEquals(BaseUiModel.ViewType.IMAGE_MESSAGE.viewType, view.newMessages[0].viewType)
        assertEquals(BaseUiModel.ViewType.VOICE_MESSAGE.viewType, view.newMessages[1].viewType)
        // Uploads can finish in either order, so the ids are compared sorted.
        assertEquals(listOf(imageId, voiceId).sorted(), view.uploadsDone.sorted())
        val imageAttachment = serverCopy(imageId)?.attachments?.single()
        assertEquals("image/png", imageAttachment?.imageType)
        // The server records the image upload under a path starting with /file-upload/, not a full
        // URL.
        assertTrue(imageAttachment?.imageUrl.orEmpty().startsWith("/file-upload/"))
        assertTrue(serverCopy(voiceId)?.attachments?.single()?.audioUrl.orEmpty().startsWith("/file-upload/"))
        // The server's copies replace the local rows.
        alice.awaitUntil("the uploaded messages") {
            // The updates may include other rows, so the wait only needs both ids among the
            // AttachmentUiModel updates.
            view.updates.filterIsInstance<AttachmentUiModel>().map { it.messageId }.containsAll(listOf(imageId, voiceId))
        }
    }

    @Test
    fun offersTheRoomsOtherMembersForAMention() {
        // Exactly one populatePeopleSuggestions call is expected. Alice herself is left out of
        // that list, which leaves bob and lina.
        alice.presenter.loadMentionMembers(roomId)
        alice.awaitUntil("the members") { alice.view.mentionMembers.isNotEmpty() }
        val members = alice.view.mentionMembers.single()
        assertEquals(listOf("bob", "lina"), members.map { it.username }.sorted())
        assertEquals("Bob Jones", members.first { it.username == "bob" }.name)
        // Each suggestion's image URI contains the avatar path for its own username.
        assertTrue(members.all { it.imageUri.orEmpty().contains("/avatar/${it.username}") })
    }
}
