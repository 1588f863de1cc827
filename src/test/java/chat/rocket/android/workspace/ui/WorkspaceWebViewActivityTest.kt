/*
 * Opens WorkspaceWebViewActivity on stub server pages and checks two behaviours. First, the
 * signed-in user's token and user id are set as cookies for the page address. Second, a page that
 * reports a changeable dimension through the JsInteration bridge gets a SelectFragment picker, and
 * the chosen row is sent back to the page as a JavaScript call. The picker's rows are measured and
 * laid out by hand so that one can be clicked.
 */
package chat.rocket.android.workspace.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chat.rocket.android.R
import chat.rocket.android.server.StubServerTestRunner
import chat.rocket.android.workspace.StubUsers
import chat.rocket.android.workspace.adapter.SelectAdapter
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.WebView
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(StubServerTestRunner::class)
class WorkspaceWebViewActivityTest {

    /**
     * The screen reads its address and title from the "url" and "title" extras.
     */
    private fun open(url: String, title: String): WorkspaceWebViewActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), WorkspaceWebViewActivity::class.java)
            .putExtra("url", url).putExtra("title", title)
        return Robolectric.buildActivity(WorkspaceWebViewActivity::class.java, intent).setup().get()
    }

    @Test
    fun theTilesPageOpensWithTheUsersCookies() {
        val alice = StubUsers.logIn("alice", "alice123")
        val url = "${StubUsers.HOST}/workspace/page/notice"
        val activity = open(url, "公司公告")

        assertEquals("公司公告", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(url, activity.findViewById<WebView>(R.id.webView).url)
        // The cookie manager is queried for the page address, and the resulting cookie string must
        // contain both the token and the user id.
        val cookies = CookieManager.getInstance().getCookie(url)
        assertTrue(cookies, cookies.contains("token=${alice.token}") && cookies.contains("userId=${alice.userId}"))
        // The page those cookies open on the server.
        val page = StubUsers.http.newCall(Request.Builder().url(url).header("Cookie", cookies).build()).execute()
        assertEquals(200, page.code())
        assertTrue(page.body()!!.string().contains("Alice Smith，这是工作台页面“公司公告”"))
    }

    @Test
    fun aPageThatAsksForTheStaffScopeGetsThePickerAndItsChoice() {
        StubUsers.logIn("alice", "alice123")
        val activity = open("${StubUsers.HOST}/workspace/page/shiwan_dashboard", "试玩看板")
        val more = activity.findViewById<ImageView>(R.id.iv_more)
        // The more icon stays hidden until the page reports that it can change dimension.
        assertEquals(View.GONE, more.visibility)

        // The page reports itself through the "android" bridge; "2" is the scope without the staff.
        activity.JsInteration().setPageInfo("{\"title\":\"试玩看板（今日）\",\"canChangeDimension\":1,\"defaultDimension\":\"2\"}")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("试玩看板（今日）", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(View.VISIBLE, more.visibility)

        more.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = activity.supportFragmentManager.fragments.filterIsInstance<SelectFragment>().single()
        val rows = picker.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = rows.adapter as SelectAdapter
        // With defaultDimension "2", the second row starts as the chosen one.
        assertEquals(listOf("包含内部员工" to false, "不包含内部员工" to true), adapter.data.map { it.content to it.isChosed })

        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        rows.layout(0, 0, 1080, rows.measuredHeight)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Clicking the first row loads javascript:changeDimension(4) into the web view, and the
        // picker is removed from the fragment manager.
        assertEquals("javascript:changeDimension(4)", activity.findViewById<WebView>(R.id.webView).url)
        assertTrue(activity.supportFragmentManager.fragments.none { it is SelectFragment })
    }
}
