package chat.rocket.android.organization.ui

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import chat.rocket.android.R
import chat.rocket.android.organization.presenter.OrgTestSupport
import chat.rocket.android.server.StubServerTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The Organization tab against the stub server, logged in as alice: company, first-level departments, recent contacts. */
@RunWith(StubServerTestRunner::class)
class OrganizationFragmentTest {

    @Test
    fun showsTheCompanyOfTheAppsOrgIdItsDepartmentsAndTheRecentContacts() {
        OrgTestSupport.logIn("alice", "alice123")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = OrganizationFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        @Suppress("DEPRECATION")
        tab.userVisibleHint = true

        val name = host.findViewById<TextView>(R.id.tv_org_name)
        OrgTestSupport.awaitMain { name.text.isNotEmpty() }
        assertEquals("示例科技", name.text.toString())
        val departments = host.findViewById<RecyclerView>(R.id.rcv_org)
        assertEquals(3, departments.adapter!!.itemCount)
        // The seed gives alice a direct room with zhangwei, so he is among her recent contacts.
        val recent = host.findViewById<RecyclerView>(R.id.rcv_recent)
        assertTrue(recent.adapter!!.itemCount >= 1)
    }
}
