/*
 * Uploads a small PDF as alice, opens the preview through its intent builder, and waits until the
 * shadowed reader receives the downloaded file. Two shadows replace QbSdk.canLoadX5 and
 * TbsReaderView; the reader shadow stores the type given to preOpen and the bundle given to
 * openFile in companion fields that the test polls. After the file is found in the cache directory
 * with the uploaded bytes, tapping the more button must start the forward screen with the message
 * id.
 */
package chat.rocket.android.chatroom.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.View
import chat.rocket.android.R
import chat.rocket.android.repeat.ui.RepeatActivity
import chat.rocket.android.server.StubServerTestRunner
import chat.rocket.android.util.FileUtil
import chat.rocket.core.Clients
import chat.rocket.core.internal.rest.login
import chat.rocket.core.internal.rest.uploadFile
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsReaderView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowViewGroup
import java.io.File

/**
 * The file preview against the stub server: the file is downloaded and opened in the TBS reader,
 * which stands here for the X5 core that only a device has.
 */
@RunWith(StubServerTestRunner::class)
@Config(shadows = [FilePreviewActivityTest.X5Core::class, FilePreviewActivityTest.Reader::class],
    instrumentedPackages = ["com.tencent.smtt.sdk"])
class FilePreviewActivityTest {

    @Test
    fun opensTheDownloadedFileInTheReaderAndForwardsItsMessage() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val client = Clients.new()
        val token = client.login("alice", "alice123")
        val bytes = "quarterly numbers".toByteArray()
        val message = client.uploadFile("GENERAL", "report.pdf", "application/pdf") { bytes.inputStream() }
        // The download URL joins the server to the attachment's relative titleLink and carries
        // alice's user id and token as query parameters.
        val url = "https://chat.example:33000${message.attachments!![0].titleLink}?rc_uid=${token.userId}&rc_token=${token.authToken}"

        // A plain activity starts the preview. The started intent is taken from that activity's
        // shadow and used to build the real preview.
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        caller.startActivity(filePreviewIntent(caller, url, "report.pdf", "GENERAL", message.id))
        val preview = Robolectric.buildActivity(FilePreviewActivity::class.java, shadowOf(caller).nextStartedActivity)
            .setup().get()
        // Polls for up to 15 seconds, idling the main looper on each pass so posted work runs,
        // until openFile has been called.
        val deadline = System.currentTimeMillis() + 15_000
        while (Reader.opened == null) {
            assertTrue("not opened", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // preOpen receives the extension without its dot.
        assertEquals("pdf", Reader.type)
        val file = File(Reader.opened!!.getString("filePath")!!)
        // The file is saved under its display name in the app's cache path.
        assertEquals(File(FileUtil.getCachePath(app), "report.pdf"), file)
        assertArrayEquals(bytes, file.readBytes())

        preview.findViewById<View>(R.id.iv_more).performClick()
        val forward = shadowOf(preview).nextStartedActivity
        assertEquals(RepeatActivity::class.java.name, forward.component?.className)
        assertEquals(arrayListOf(message.id), forward.getStringArrayListExtra("repeat_selected_ids"))
        // repeat_type is read with a default of 0, so a missing extra fails against the expected
        // 1.
        assertEquals(1, forward.getIntExtra("repeat_type", 0))
    }

    @Implements(QbSdk::class)
    class X5Core {
        companion object {
            @JvmStatic
            @Implementation
            fun canLoadX5(context: Context): Boolean = true
        }
    }

    @Implements(TbsReaderView::class)
    class Reader : ShadowViewGroup() {
        @Implementation
        fun __constructor__(context: Context, callback: TbsReaderView.ReaderCallback) {}

        @Implementation
        fun preOpen(type: String, download: Boolean): Boolean {
            Companion.type = type
            return true
        }

        @Implementation
        fun openFile(bundle: Bundle) {
            opened = bundle
        }

        @Implementation
        fun onStop() {}

        /**
         * These are static so the test, which has no handle on the shadow instance, can read them.
         * Nothing resets them between tests.
         */
        companion object {
            var type: String? = null
            var opened: Bundle? = null
        }
    }
}
