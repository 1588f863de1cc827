/*
 * Shows WorkSpaceFragment in a bare FragmentActivity against the stub server, lays out its tile
 * list and clicks tiles to check which screen each one starts. showTab idles the main looper until
 * the adapter holds the server's tiles. It then measures and lays out the RecyclerView at 1080 by
 * 1920 so that view holders exist for clicking. Each test logs in first so the fragment finds a
 * session in preferences.
 */
package chat.rocket.android.workspace.ui

import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import chat.rocket.android.R
import chat.rocket.android.server.StubServerTestRunner
import chat.rocket.android.tintools.MD5Util
import chat.rocket.android.util.Preference
import chat.rocket.android.workspace.StubUsers
import chat.rocket.android.workspace.adapter.WorkSpaceAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(StubServerTestRunner::class)
class WorkSpaceFragmentTest {

    private fun showTab(): Triple<FragmentActivity, RecyclerView, WorkSpaceAdapter> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = WorkSpaceFragment()
        // commitNow attaches the fragment synchronously, so its view exists by the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_list)
        val adapter = list.adapter as WorkSpaceAdapter
        StubUsers.waitFor("the tiles") { adapter.data.isNotEmpty() }
        // The list has no window, so it creates no children until it is measured and laid out by
        // hand, and without this findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return Triple(activity, list, adapter)
    }

    @Test
    fun theTabShowsTheServersTilesAndATileOpensItsPage() {
        StubUsers.logIn("alice", "alice123")
        val (activity, list, adapter) = showTab()

        assertEquals(listOf("消息看板", "试玩看板", "IBU销售分析", "公司公告"), adapter.data.map { it.title })
        assertEquals("消息看板", (adapter.getViewByPosition(0, R.id.text) as TextView).text.toString())

        // Position 3 is the fourth tile, and its click starts WorkspaceWebViewActivity with that
        // tile's page address and title as extras.
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(WorkspaceWebViewActivity::class.java.name, started.component!!.className)
        assertEquals("${StubUsers.HOST}/workspace/page/notice", started.getStringExtra("url"))
        assertEquals("公司公告", started.getStringExtra("title"))
    }

    @Test
    fun theReportTileGetsASignedAddressAndTheDashboardItsPicker() {
        StubUsers.logIn("alice", "alice123")
        // The work number is stored before the tab is shown, and it later appears as the workno
        // query parameter of the report address.
        var workNo by Preference("x_auth_work_no", "")
        workNo = "T1001"
        val (activity, list, _) = showTab()

        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val report = shadowOf(activity).nextStartedActivity.getStringExtra("url")!!
        // The part after '#' is an in-page route with its own query, so the real query is parsed
        // from the text before it, and substringBefore('?') gives the bare page address.
        val query = Uri.parse(report.substringBefore('#'))
        assertEquals("${StubUsers.HOST}/workspace/page/dipper_ibu", report.substringBefore('?'))
        assertEquals("T1001", query.getQueryParameter("workno"))
        val timestamp = query.getQueryParameter("timestamp")!!
        val rannum = query.getQueryParameter("rannum")!!
        assertTrue(rannum, rannum.matches(Regex("[A-Za-z0-9]{6}")))
        // The sign is the MD5 of the work number, the timestamp, the six-character rannum and a
        // fixed secret, concatenated in that order; with timestamp t and rannum r it hashes
        // "T1001" + t + r + the secret.
        assertEquals(MD5Util.md5("T1001$timestamp$rannum<SIGN_SECRET>"), query.getQueryParameter("sign"))
        assertTrue(report, report.endsWith("#/form?title=IBU销售分析(改)&showType=3&id=459797bb-3d84-4f28-b3cf-5cdfdd97ee2b"))

        // Position 1 opens its page with isShowSelectIcon set to true.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val dashboard = shadowOf(activity).nextStartedActivity
        assertEquals("${StubUsers.HOST}/workspace/page/shiwan_dashboard", dashboard.getStringExtra("url"))
        assertTrue(dashboard.getBooleanExtra("isShowSelectIcon", false))
    }
}
