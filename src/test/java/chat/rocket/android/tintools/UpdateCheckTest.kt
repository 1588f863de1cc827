/*
 * Exercises the update check against the stub server: UrlUtil builds the address, check posts to
 * it with OkGo and waits for the callback, and Gson turns the body into a CheckVersionBean. check
 * idles the Robolectric main looper while it waits, since OkGo delivers its callbacks on the main
 * thread. An error answer becomes the text "error", which Gson cannot read as a CheckVersionBean,
 * so the test fails rather than waiting out the deadline.
 */
package chat.rocket.android.tintools

import android.net.Uri
import android.os.Looper
import chat.rocket.android.server.StubServerTestRunner
import chat.rocket.android.tinbean.CheckVersionBean
import chat.stub.StubServer
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The update check as the main screen, the Me tab and the About screen make it: POST to UrlUtil's
 * address, the answer read as a CheckVersionBean, its data read back as JSON (c, u, r, v).
 */
@RunWith(StubServerTestRunner::class)
class UpdateCheckTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun thisVersionIsOfferedTheNewestReleaseToInstallInTheApp() {
        val url = UrlUtil.getUpdateUrl(app, 0)
        assertEquals("1.4.8", Uri.parse(url).getQueryParameter("version"))
        assertEquals("0", Uri.parse(url).getQueryParameter("type"))

        val bean = check(url)
        assertEquals("0000", bean.code)
        assertEquals(1, bean.data.r)
        assertEquals(1, bean.data.ut)
        // DataBean's toString is expected to produce JSON with keys v, r, u and c, which is what
        // the callers read.
        val json = JSONObject(bean.data.toString())
        assertEquals("1.5.0", json.getString("v"))
        assertEquals(1, json.getInt("r"))
        assertTrue(json.getString("u").endsWith("/tinchat.apk"))
        assertTrue(json.getString("c").isNotEmpty())
    }

    @Test
    fun theNewestVersionHasNoUpdateAndATooOldOneMustInstall() {
        // Same and higher versions get r 0. "1.10" only counts as newer than 1.5.0 when each part
        // is compared as a number (10 > 5); compared as text, it would sort lower.
        assertEquals(0, check(withVersion("1.5.0")).data.r)
        assertEquals(0, check(withVersion("1.10")).data.r)
        // 1.2.9 gets 2 and 1.3.0 gets 1, so the must-install cut-off lies between those two
        // versions.
        assertEquals(2, check(withVersion("1.2.9")).data.r)
        assertEquals(1, check(withVersion("1.3.0")).data.r)
    }

    @Test
    fun aMissingFieldIsLeftOutOfTheJsonSoTheCallersShowNoDialog() {
        val data = CheckVersionBean.DataBean().apply {
            v = "1.5.0"
            r = 1
            ut = 1
        }
        val json = JSONObject(data.toString())
        assertEquals("1.5.0", json.getString("v"))
        // getString throws JSONException for a missing key, so reaching fail means u was written
        // even though it was never set.
        try {
            json.getString("u")
            fail("a missing apk address was read")
        } catch (e: JSONException) {
        }
    }

    private fun withVersion(version: String): String =
        Uri.parse(UrlUtil.getUpdateUrl(app, 1)).buildUpon().clearQuery()
            .appendQueryParameter("platform", "android")
            .appendQueryParameter("version", version)
            .appendQueryParameter("type", "1")
            .build().toString()

    private fun check(url: String): CheckVersionBean {
        StubServer.shared()
        var body: String? = null
        OkGo.post<String>(url).execute(object : StringCallback() {
            override fun onSuccess(response: Response<String>) {
                body = response.body()
            }

            override fun onError(response: Response<String>) {
                body = "error"
            }
        })
        // A 10-second deadline; the looper is idled on each pass so the callback can run.
        val deadline = System.currentTimeMillis() + 10_000
        while (body == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // body stays null only when the deadline passes without either callback.
        assertNotNull("no answer", body)
        return Gson().fromJson(body, CheckVersionBean::class.java)
    }
}
