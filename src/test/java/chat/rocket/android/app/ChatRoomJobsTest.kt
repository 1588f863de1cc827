/*
 * Drives the running app's chat room under Robolectric against the stub server, one user journey
 * per test: forwarding, combined forwarding, file upload and preview, red packets, quoting, voice,
 * a refused image sent again, and location and video rows. The private helpers chain together:
 * openRoom logs in and enters a room from the chat list, send types into the composer and waits
 * for the row, sendAndPick adds the long-press menu, and forwardToProjectX finishes the forwarding
 * screen. Results are checked on screen and through Member, a second REST client reading the
 * server's history. Each message text ends in System.nanoTime(), so a run never matches rows left
 * by earlier runs in the same room.
 */
package chat.rocket.android.app

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import chat.rocket.android.R
import chat.rocket.android.chatroom.media.player.ExoAudioPlayer
import chat.rocket.android.chatroom.ui.ChatRoomFragment
import chat.rocket.android.chatroom.ui.FilePreviewActivity
import chat.rocket.android.chatroom.ui.LargeWordActivity
import chat.rocket.android.chatrooms.ui.LocationDecActivity
import chat.rocket.android.player.NewPlayerActivity
import chat.rocket.android.repeat.ui.RepeatActivity
import chat.rocket.android.server.StubServerTestRunner
import com.ralrivan.voicebutton.newvoice.RecordButton
import okhttp3.FormBody
import org.json.JSONObject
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

    /**
     * Logs in on the main screen, waits for the room's name in the chat list, taps it, and takes
     * the next started activity as the room.
     */
    private fun openRoom(name: String): Activity {
        val main = AppStart.mainScreen("alice", "alice123")
        AppStart.await("the chat list") { name in AppStart.texts(main) }
        AppStart.tap(main, name)
        val room = AppStart.next(main, "the chat room")
        // More than three texts on the room screen is taken as a loaded history, so the row
        // lookups that follow do not run against an empty list.
        AppStart.await("the room's history") { AppStart.texts(room).size > 3 }
        return room
    }

    /**
     * Sets the composer's text directly rather than typing it, then sends with the Send button.
     */
    private fun send(room: Activity, text: String) {
        val composer = room.findViewById<TextView>(R.id.text_message)
        composer.text = text
        AppStart.tap(room, "Send")
        // The wait needs both conditions: if the screen's texts include the composer's own, the
        // unsent draft alone would match the text check, so the composer must also have been
        // cleared.
        AppStart.await("the sent message in the list") { composer.text.isEmpty() && AppStart.texts(room).any { text in it } }
    }

    /** Runs the app for [ms] milliseconds. */
    private fun pass(ms: Long) {
        // Wall-clock time is used, and await keeps the app running until it passes; for example,
        // pass(3000) covers the three-second voice recording below.
        val end = System.currentTimeMillis() + ms
        AppStart.await("$ms ms") { System.currentTimeMillis() > end }
    }

    /** The activities [room] started since the last look. */
    private fun started(room: Activity) = generateSequence { shadowOf(room).nextStartedActivity }.toList()

    /** The list row that shows [text]. */
    private fun row(room: Activity, text: String): View {
        // Only rows currently attached to the RecyclerView are searched, up to childCount.
        val list = room.findViewById<RecyclerView>(R.id.recycler_view)
        // Throws NoSuchElementException when no attached row shows the text, for example when that
        // row is scrolled out of view.
        return (0 until list.childCount).map { list.getChildAt(it) }.first { text in AppStart.texts(it) }
    }

    /** Sends [text] and taps [item] in the menu its row opens on a long press. */
    private fun sendAndPick(room: Activity, text: String, item: String) {
        send(room, text)
        // The long press on the sent message's row opens its menu as a popup window.
        row(room, text).performLongClick()
        // Re-read on every call, because the popup does not exist until the long press has been
        // handled; until then this yields null.
        val menu = { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView }
        // Comparing with true makes a missing popup (null) count as not ready yet, rather than
        // failing.
        AppStart.await("the message's menu") { menu()?.let { item in AppStart.texts(it) } == true }
        // The wait above has already shown this popup's content with the item in it, so the
        // non-null assertion holds here.
        AppStart.tap(menu()!!, item)
    }

    /** In the forwarding screen [room] started, picks 项目X from the recent chats and sends; the screen, finished. */
    private fun forwardToProjectX(room: Activity): Activity {
        // The forwarding screen is the activity the menu tap started from the room.
        val forward = AppStart.next(room, "the forwarding screen")
        AppStart.await("the recent chats") { "项目X" in AppStart.texts(forward) }
        AppStart.tap(forward, "项目X")
        // Tapping the chat opens a confirm dialog; its send button is clicked through the latest
        // dialog's view tree, not by visible text.
        ShadowDialog.getLatestDialog().window!!.decorView.findViewById<View>(R.id.repeat_dialog_send).performClick()
        // The forwarding screen finishing is the sign that the send completed.
        AppStart.await("the forwarding sent") { forward.isFinishing }
        // Returned so callers can check which activity the forwarding ran in.
        return forward
    }

    @Test
    fun aMessageForwardedFromItsMenuReachesTheGroupPickedFromTheRecentChats() {
        val room = openRoom("General")
        val text = "To forward " + System.nanoTime()
        // The menu item labelled "转发" is the forwarding action this test exercises.
        sendAndPick(room, text, "转发")
        // Checks that the menu opened the repeat screen and that its forwarding finished.
        assertEquals(RepeatActivity::class.java, forwardToProjectX(room).javaClass)
        // Reads the group's five newest messages through REST as the same user; the raw JSON
        // response is searched for the text.
        assertTrue(Member("alice", "alice123").call("groups.history?roomId=PROJECTX&count=5").contains(text))
    }

    @Test
    fun twoMessagesTickedAfterMultiSelectAreForwardedCombinedAsOneChatRecord() {
        val room = openRoom("General")
        // Two distinct texts; both are ticked later and must both appear in the combined record.
        val texts = listOf("First " + System.nanoTime(), "Second " + System.nanoTime())
        // The first message is sent plainly; only the second one's menu is used to enter
        // multi-select mode.
        send(room, texts[0])
        // Picks "多选" from the second message's menu; the next wait expects select boxes to appear
        // on other rows too.
        sendAndPick(room, texts[1], "多选")
        // The select box showing on the first row proves multi-select mode reaches rows other than
        // the one that was long-pressed.
        AppStart.await("the select boxes") { row(room, texts[0]).findViewById<View>(R.id.view_select).isShown }
        // Ticks both messages in order, the first one and then the second.
        for (text in texts) row(room, text).findViewById<View>(R.id.view_select).performClick()
        AppStart.tap(room, "Forward combined")
        forwardToProjectX(room)
        val alice = Member("alice", "alice123")
        // The group's single newest message is taken as the combined chat record; its _id is used
        // to fetch what the record holds.
        val record = JSONObject(alice.call("groups.history?roomId=PROJECTX&count=1")).getJSONArray("messages").getJSONObject(0)
        // Fetches the messages stored in the record by the record message's id.
        val held = alice.call("messages.records?msgId=" + record.getString("_id"))
        // The response is the assertion's message, so a failure shows what the record actually
        // held.
        assertTrue(held, texts.all { it in held })
    }

    @Test
    fun aFilePickedFromTheAttachmentOptionsIsUploadedAndItsRowOpensThePreview() {
        // Storage permissions are granted on the shadow application before the attachment options
        // are used.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val room = openRoom("General")
        room.findViewById<View>(R.id.button_show_attachment_options).performClick()
        room.findViewById<View>(R.id.button_option_file).performClick()
        var picker: Intent? = null
        // Each call to nextStartedActivityForResult takes one intent from the queue, so intents
        // other than ACTION_OPEN_DOCUMENT are dropped while waiting.
        AppStart.await("the file picker") {
            picker = shadowOf(room).nextStartedActivityForResult?.intent?.takeIf { it.action == Intent.ACTION_OPEN_DOCUMENT }
            picker != null
        }
        // A uniquely named temp file stands in for the document the user picks.
        val file = File(System.getProperty("java.io.tmpdir"), "notes${System.nanoTime()}.txt").apply { writeText("the notes") }
        // Delivers the picker's result with the file's URI, as the system would after a pick.
        shadowOf(room).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // The upload is confirmed on the server: the newest General message's JSON must contain
        // the file name.
        AppStart.await("the uploaded file in the list") { Member("alice", "alice123").call("channels.history?roomId=GENERAL&count=1").contains(file.name) }
        AppStart.await("the file's row") { file.name in AppStart.texts(room) }
        // The tap is repeated inside the wait until a FilePreviewActivity start appears; each
        // round drains the started activities and checks them.
        AppStart.await("the file preview from the uploaded file's row") {
            AppStart.tap(room, file.name)
            started(room).any { it.component?.className == FilePreviewActivity::class.java.name }
        }
    }

    @Test
    fun aFileWhoseNameHasAPercentSignOpensThePreviewOfThatFile() {
        val room = openRoom("General")
        // The name has a percent sign and spaces; it must be percent-encoded in the preview URL.
        val name = "50% off ${System.nanoTime()}.txt"
        // Another member uploads the file, so the room receives it from outside the app.
        Member("bob", "bob123").upload("GENERAL", name, "text/plain", "the offer".toByteArray())
        AppStart.await("the file's row") { name in AppStart.texts(room) }
        var preview: Intent? = null
        // The tap is retried, as in the upload test, until the preview activity has been started.
        AppStart.await("the file preview from the file's row") {
            AppStart.tap(room, name)
            preview = started(room).firstOrNull { it.component?.className == FilePreviewActivity::class.java.name }
            preview != null
        }
        // With the name "50% off 123.txt", the URL must contain "/50%25%20off%20123.txt": "%"
        // becomes %25 and each space becomes %20; the URL itself is the assertion's message.
        assertTrue(preview!!.getStringExtra("url")!!, "/50%25%20off%20" in preview!!.getStringExtra("url")!!)
    }

    @Test
    fun aRedPacketTappedInTheRoomIsGrabbedFromItsDialogAndTheDetailsShowTheAmount() {
        val room = openRoom("General")
        val note = "Packet " + System.nanoTime()
        // Another member sends the packet to General through a form POST, with quantity 2 and
        // amount 1.5.
        Member("bob", "bob123").post("redpacket.send", FormBody.Builder().add("quantity", "2").add("packetType", "1").add("type", "2")
            .add("roomId", "GENERAL").add("amount", "1.5").add("note", note).build())
        AppStart.await("the red packet's row") { note in AppStart.texts(room) }
        // The dialog shown before the tap is remembered, so a newly opened dialog can be told
        // apart by reference.
        val before = ShadowDialog.getLatestDialog()
        AppStart.tap(room, note)
        // Identity comparison (!==): only a different dialog object counts as the red packet's
        // dialog.
        AppStart.await("the red packet's dialog") { ShadowDialog.getLatestDialog() !== before }
        // The open button is found by id in the new dialog's decor view.
        ShadowDialog.getLatestDialog().window!!.decorView.findViewById<View>(R.id.btn_open_red_envelopes_dialog).performClick()
        // Grabbing starts the details screen from the room.
        val details = AppStart.next(room, "the red packet's details")
        // The details must show the note, the amount 1.5 and the grabbing user's display name
        // together.
        AppStart.await("the amount grabbed") { AppStart.texts(details).containsAll(listOf(note, "1.5", "Alice Smith")) }
    }

    @Test
    fun aRedPacketSentFromTheAttachmentOptionsShowsInTheGroup() {
        // Opens the group chat rather than General; the red packet screen reads that group's size.
        val room = openRoom("项目X")
        room.findViewById<View>(R.id.button_show_attachment_options).performClick()
        // Waits for the "Red packet" entry to show among the attachment options before tapping it.
        AppStart.await("the options") { "Red packet" in AppStart.texts(room) }
        AppStart.tap(room, "Red packet")
        val screen = AppStart.next(room, "the red packet screen")
        // The label is matched exactly, so the seeded group's member count must match it.
        AppStart.await("the group's size") { "本群共3人" in AppStart.texts(screen) }
        val note = "Packet " + System.nanoTime()
        // Fills the screen's fields by id with 2, 3 and the unique note.
        screen.findViewById<TextView>(R.id.et_num).text = "2"
        screen.findViewById<TextView>(R.id.et_point).text = "3"
        screen.findViewById<TextView>(R.id.et_content).text = note
        screen.findViewById<View>(R.id.tv_commit).performClick()
        // Confirms in the dialog that the commit opens, using its positive button.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_pos).performClick()
        // The red packet screen finishing marks the send as done; the row is then awaited back in
        // the room.
        AppStart.await("the packet sent") { screen.isFinishing }
        AppStart.await("the red packet's row") { note in AppStart.texts(room) }
    }

    @Test
    fun aMessageQuotedFromItsMenuIsSentWithTheQuoteWhoseTapOpensTheQuotedText() {
        val room = openRoom("General")
        val text = "To quote " + System.nanoTime()
        // Picks "引用" from the message's menu, the quote action this test exercises.
        sendAndPick(room, text, "引用")
        // The quote preview above the composer joins the name and text with no space after the
        // colon, unlike the row in the list below.
        AppStart.await("the quote above the composer") { "Alice Smith:$text" in AppStart.texts(room) }
        send(room, "The answer")
        // In the list the quote shows as "name: text", with a space after the colon.
        AppStart.await("the quote in the list") { "Alice Smith: $text" in AppStart.texts(room) }
        // The newest message in General, seen by another member, must carry the quoted text as a
        // JSON "text" field.
        assertTrue(Member("bob", "bob123").call("channels.history?roomId=GENERAL&count=1").contains("\"text\":\"$text\""))
        // Drains activities started so far, so that single() below sees only what the quote's tap
        // starts.
        started(room)
        AppStart.tap(room, "Alice Smith: $text")
        // Exactly one LargeWordActivity must start, and its "content" extra must equal the quoted
        // text.
        assertEquals(text, started(room).single { it.component?.className == LargeWordActivity::class.java.name }.getStringExtra("content"))
    }

    @Test
    fun aVoiceMessageRecordedIsUploadedAndPlaysAtTheFirstTapOnItsRow() {
        // Grants RECORD_AUDIO before the voice button is pressed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val room = openRoom("General")
        // Switches the composer to voice input, which shows the record button.
        room.findViewById<View>(R.id.button_show_attachment_voice).performClick()
        val button = room.findViewById<View>(R.id.button_voice)
        // One base time serves both events, so the down and up events belong to the same gesture.
        val t = SystemClock.uptimeMillis()
        // Presses the record button at (5, 5) inside the view.
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        // The recorder writes no sound here: its file gets some bytes, as a microphone would give it.
        (RecordButton::class.java.getDeclaredField("file").apply { isAccessible = true }.get(button) as File).writeBytes(ByteArray(3000))
        // Holds the press for three seconds of running app time before releasing.
        pass(3000)
        // The up event's time is the base time plus 3000, matching the hold; the gesture's start
        // stays at the base time.
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 3000, MotionEvent.ACTION_UP, 5f, 5f, 0))
        // Another member's view of General must show an audio_url in the newest message.
        AppStart.await("the voice message on the server") { Member("bob", "bob123").call("channels.history?roomId=GENERAL&count=1").contains("audio_url") }
        // Gives the list a second to show the new row.
        pass(1000)
        val list = room.findViewById<RecyclerView>(R.id.recycler_view)
        // Child 0 is taken as the newest row, as in the tests below; rl_audio is that row's player
        // area.
        list.getChildAt(0).findViewById<View>(R.id.rl_audio).performClick()
        // The single ChatRoomFragment in the room holds the player.
        val fragment = (room as FragmentActivity).supportFragmentManager.fragments.single { it is ChatRoomFragment }
        // Reads the fragment's private exoPlayer field by reflection.
        val player = ChatRoomFragment::class.java.getDeclaredField("exoPlayer").apply { isAccessible = true }.get(fragment) as ExoAudioPlayer
        // One tap must start playback.
        assertTrue(player.isPlaying)
    }

    @Test
    fun anImageTheServerRefusedIsMarkedAsFailedAndItsMarkSendsItAgain() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Another user owns a new private group that has the test user as its member.
        val owner = Member("zhangwei", "zhangwei123")
        val name = "Photos " + System.nanoTime()
        val group = JSONObject(owner.call("room.createPrivateGroup", JSONObject().put("roomName", name).put("userName", "alice")))
        val roomId = group.getJSONObject("group").getString("_id")
        // The owner's message gives the new room history, which openRoom waits for before
        // returning.
        owner.call("chat.sendMessage", JSONObject().put("message", JSONObject().put("rid", roomId).put("msg", "Photos here, please")))
        val room = openRoom(name)
        // The test user is removed only after entering the room, so the image upload that follows
        // is refused.
        owner.call("groups.kicks", JSONObject().put("roomId", roomId).put("userIds", "u-alice"))
        room.findViewById<View>(R.id.button_show_attachment_options).performClick()
        room.findViewById<View>(R.id.button_option_gallery).performClick()
        var picker: Intent? = null
        // Takes the first intent started for a result, whatever its action, as the gallery.
        AppStart.await("the gallery") { picker = shadowOf(room).nextStartedActivityForResult?.intent; picker != null }
        val file = File(System.getProperty("java.io.tmpdir"), "photo${System.nanoTime()}.png")
        // Writes a real 4×4 PNG so the picked file is a valid image.
        file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(room).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        val list = room.findViewById<RecyclerView>(R.id.recycler_view)
        // Checks child 0, the newest row; ?. makes a row without the mark count as not failed.
        val failed = { list.getChildAt(0).findViewById<View>(R.id.iv_image_upload_fail)?.visibility == View.VISIBLE }
        AppStart.await("the refused upload's mark") { failed() }
        // The user is invited back before the mark is tapped, so the second send is accepted.
        owner.call("groups.invites", JSONObject().put("roomId", roomId).put("userIds", "u-alice"))
        list.getChildAt(0).findViewById<View>(R.id.iv_image_upload_fail).performClick()
        // The group's newest message must now contain the image's file name.
        AppStart.await("the image sent again") { Member("alice", "alice123").call("groups.history?roomId=$roomId&count=1").contains(file.name) }
        // The failed mark must disappear once the resend succeeds.
        AppStart.await("the mark gone") { !failed() }
        // Dissolved, so that the later tests find alice's groups as seeded.
        owner.call("groups.delete", JSONObject().put("roomId", roomId))
        // Gives the app a second to process the deletion before the test ends.
        pass(1000)
    }

    @Test
    fun aLocationOpensTheMapViewAndAVideoThePlayer() {
        // Location permissions are granted before the map view opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val room = openRoom("General")
        val bob = Member("bob", "bob123")
        // Another member posts a customized location message with coordinates, address and
        // description to General.
        bob.post("messages.customized", FormBody.Builder().add("msgType", "lt").add("longitude", "116.4").add("latitude", "39.9")
            .add("address", "Tiananmen").add("desc", "Dongcheng, Beijing").add("rid", "GENERAL").build())
        AppStart.await("the location's row") { "Tiananmen" in AppStart.texts(room) }
        AppStart.tap(room, "Tiananmen")
        val map = AppStart.next(room, "the map view")
        // The tap must open LocationDecActivity, which shows both the address and the description.
        assertEquals(LocationDecActivity::class.java, map.javaClass)
        assertTrue(AppStart.texts(map).containsAll(listOf("Tiananmen", "Dongcheng, Beijing")))
        // With a map app installed, the map view offers it and opens the route there.
        shadowOf(map.packageManager).installPackage(PackageInfo().apply { packageName = "com.autonavi.minimap" })
        // The map-app button lists the installed map apps in a dialog.
        map.findViewById<View>(R.id.iv_map_app).performClick()
        // Re-reads the latest dialog on each call, since it appears only after the click has been
        // handled.
        val apps = { ShadowDialog.getLatestDialog().window!!.decorView }
        AppStart.await("the map apps") { "高德地图" in AppStart.texts(apps()) }
        AppStart.tap(apps(), "高德地图")
        // Exactly one activity must start from the map view, with a route-planning URI in the
        // app's scheme.
        assertTrue(started(map).single().dataString!!.startsWith("androidamap://route/plan/"))
        // Another member uploads a 2000-byte MP4 named clip.mp4 to General.
        bob.upload("GENERAL", "clip.mp4", "video/mp4", ByteArray(2000))
        val list = room.findViewById<RecyclerView>(R.id.recycler_view)
        // Finds the first attached row with a shown video attachment view, or null when none is
        // shown yet.
        val video = { (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<View>(R.id.audio_video_attachment) }.firstOrNull { it.isShown } }
        // Scrolled down to the newest message, as one does to see it.
        AppStart.await("the video's row") { list.scrollToPosition(0); video() != null }
        video()!!.performClick()
        // Exactly one NewPlayerActivity must start from the tap, and its URL_KEY extra must name
        // the clip.
        val player = started(room).single { it.component?.className == NewPlayerActivity::class.java.name }
        assertTrue(player.getStringExtra("URL_KEY")!!.contains("clip.mp4"))
    }
}
