package chat.rocket.android.app

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chat.rocket.android.R
import chat.rocket.android.chatroom.ui.FilePreviewActivity
import chat.rocket.android.repeat.ui.RepeatActivity
import chat.rocket.android.server.StubServerTestRunner
import okhttp3.FormBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The chat room's jobs through the running app: alice in her rooms, from the main screen. */
@RunWith(StubServerTestRunner::class)
@Config(application = RocketChatApplication::class, shadows = [ShadowSoLoader::class])
class ChatRoomJobsTest {

    private fun openRoom(name: String): Activity {
        val main = AppStart.mainScreen("alice", "alice123")
        AppStart.await("the chat list") { name in AppStart.texts(main) }
        AppStart.tap(main, name)
        val room = AppStart.next(main, "the chat room")
        AppStart.await("the room's history") { AppStart.texts(room).size > 3 }
        return room
    }

    private fun send(room: Activity, text: String) {
        val composer = room.findViewById<TextView>(R.id.text_message)
        composer.text = text
        AppStart.tap(room, "Send")
        AppStart.await("the sent message in the list") { composer.text.isEmpty() && text in AppStart.texts(room) }
    }

    /** The list row that shows [text]. */
    private fun row(room: Activity, text: String): View {
        val list = room.findViewById<RecyclerView>(R.id.recycler_view)
        return (0 until list.childCount).map { list.getChildAt(it) }.first { text in AppStart.texts(it) }
    }

    @Test
    fun aMessageForwardedFromItsMenuReachesTheGroupPickedFromTheRecentChats() {
        val room = openRoom("General")
        val text = "To forward " + System.nanoTime()
        send(room, text)
        row(room, text).performLongClick()
        val menu = { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView }
        AppStart.await("the message's menu") { menu()?.let { "转发" in AppStart.texts(it) } == true }
        AppStart.tap(menu()!!, "转发")
        val forward = AppStart.next(room, "the forwarding screen")
        assertEquals(RepeatActivity::class.java, forward.javaClass)
        AppStart.await("the recent chats") { "项目X" in AppStart.texts(forward) }
        AppStart.tap(forward, "项目X")
        ShadowDialog.getLatestDialog().window!!.decorView.findViewById<View>(R.id.repeat_dialog_send).performClick()
        AppStart.await("the forwarding sent") { forward.isFinishing }
        assertTrue(Member("alice", "alice123").call("groups.history?roomId=PROJECTX&count=5").contains(text))
    }

    @Test
    fun aFilePickedFromTheAttachmentOptionsIsUploadedAndItsRowOpensThePreview() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val room = openRoom("General")
        room.findViewById<View>(R.id.button_show_attachment_options).performClick()
        room.findViewById<View>(R.id.button_option_file).performClick()
        var picker: Intent? = null
        AppStart.await("the file picker") {
            picker = shadowOf(room).nextStartedActivityForResult?.intent?.takeIf { it.action == Intent.ACTION_OPEN_DOCUMENT }
            picker != null
        }
        val file = File(System.getProperty("java.io.tmpdir"), "notes${System.nanoTime()}.txt").apply { writeText("the notes") }
        shadowOf(room).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        AppStart.await("the uploaded file in the list") { Member("alice", "alice123").call("channels.history?roomId=GENERAL&count=1").contains(file.name) }
        AppStart.await("the file's row") { file.name in AppStart.texts(room) }
        AppStart.await("the file preview from the uploaded file's row") {
            AppStart.tap(room, file.name)
            generateSequence { shadowOf(room).nextStartedActivity }.any { it.component?.className == FilePreviewActivity::class.java.name }
        }
    }

    @Test
    fun aRedPacketTappedInTheRoomIsGrabbedFromItsDialogAndTheDetailsShowTheAmount() {
        val room = openRoom("General")
        val note = "Packet " + System.nanoTime()
        Member("bob", "bob123").post("redpacket.send", FormBody.Builder().add("quantity", "2").add("packetType", "1").add("type", "2")
            .add("roomId", "GENERAL").add("amount", "1.5").add("note", note).build())
        AppStart.await("the red packet's row") { note in AppStart.texts(room) }
        val before = ShadowDialog.getLatestDialog()
        AppStart.tap(room, note)
        AppStart.await("the red packet's dialog") { ShadowDialog.getLatestDialog() !== before }
        ShadowDialog.getLatestDialog().window!!.decorView.findViewById<View>(R.id.btn_open_red_envelopes_dialog).performClick()
        val details = AppStart.next(room, "the red packet's details")
        AppStart.await("the amount grabbed") { AppStart.texts(details).containsAll(listOf(note, "1.5", "Alice Smith")) }
    }
}
