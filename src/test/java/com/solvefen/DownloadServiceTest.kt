package com.solvefen

import android.content.Intent
import chat.rocket.android.server.StubServerTestRunner
import chat.stub.StubServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.zip.ZipFile

/** The download service (used where the system download manager is not): the APK comes from the server and is installed. */
@RunWith(StubServerTestRunner::class)
class DownloadServiceTest {

    @Test
    fun downloadsTheApkAndAsksToInstallIt() {
        StubServer.shared()
        val service = Robolectric.buildService(DownloadService::class.java).create().get()

        service.onHandleIntent(Intent().putExtra(Constants.APK_DOWNLOAD_URL, "https://chat.example:33000/download/tinchat.apk"))

        val apk = File(StorageUtils.getCacheDirectory(service), "tinchat.apk")
        ZipFile(apk).use { zip ->
            assertEquals("tinchat 1.5.0\n", zip.getInputStream(zip.getEntry("release.txt")).reader().readText())
        }
        val install = shadowOf(service).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // Handed over through the app's FileProvider, as Android 7 and later require.
        assertEquals("content://chat.rocket.android.fileProvider", "${install.data?.scheme}://${install.data?.authority}")
    }
}
