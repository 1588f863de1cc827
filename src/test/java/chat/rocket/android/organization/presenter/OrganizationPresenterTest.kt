/*
 * Runs the organization presenter as alice against the stub server's organization data. The
 * presenter takes no constructor arguments. Before each test, the login stores the token in
 * preferences and a Recorder is attached, and the Recorder queues every answer untagged, data and
 * error messages alike. The tests walk the department tree one level at a time and check the
 * message for an unknown department. They also check the quick search's more-flags, paging until
 * hasMore is no longer 1, and the name filter on my groups.
 */
package chat.rocket.android.organization.presenter

import chat.rocket.android.organization.presenter.OrgTestSupport.awaitMain
import chat.rocket.android.organization.uimodel.DownDepartmentBean
import chat.rocket.android.organization.uimodel.MyGroupBean
import chat.rocket.android.organization.uimodel.OrganizationBean
import chat.rocket.android.organization.uimodel.RecentContactBean
import chat.rocket.android.organization.uimodel.SearchDepartmentBean
import chat.rocket.android.organization.uimodel.SearchUsersBean
import chat.rocket.android.organization.uimodel.SearchUsersOrDepartmentsBean
import chat.rocket.android.server.StubServerTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The organization screens' presenter against the stub server's organization service (seed-org.json),
 * logged in as alice: the department tree, the searches and the groups.
 */
@RunWith(StubServerTestRunner::class)
class OrganizationPresenterTest {
    private val view = Recorder()
    private val presenter = OrganizationPresenter()

    @Before
    fun logIn() {
        OrgTestSupport.logIn("alice", "alice123")
        // Attached before any request, so no answer is missed.
        presenter.attachView(view)
    }

    @Test
    fun theTreeIsBrowsedALevelAtATime() {
        // Each level answers with its full path, its child departments and its direct members.
        presenter.requestDownDepartment("d-rd")
        val rd = view.await<DownDepartmentBean.Data>()
        assertEquals("示例科技/研发中心", rd.fullname)
        assertEquals(listOf("移动开发部", "服务端开发部"), rd.departmentList.map { it.dep_short_name })
        assertEquals(listOf("张伟"), rd.userList.map { it.name })

        // The child's innerid is the key for the next level down.
        presenter.requestDownDepartment(rd.departmentList[0].innerid)
        val app = view.await<DownDepartmentBean.Data>()
        assertEquals("示例科技/研发中心/移动开发部", app.fullname)
        assertTrue(app.departmentList.isEmpty())
        // 王芳 has no account on the chat server: no AD name, so her profile cannot be opened.
        assertEquals(listOf("alice", ""), app.userList.map { it.adName })
    }

    @Test
    fun anUnknownDepartmentIsReportedWithTheServersMessage() {
        presenter.requestDownDepartment("no-such-department")
        // The server's message reaches the view through showError unchanged.
        assertEquals("部门不存在", view.await<String>())
    }

    @Test
    fun theQuickSearchShowsTheFirstFewOfEachKindAndSaysWhetherThereAreMore() {
        presenter.searchUsersOrDepartments("部", 1, "", 2)
        val found = view.await<SearchUsersOrDepartmentsBean.Data>()
        assertEquals(listOf("移动开发部", "服务端开发部"), found.departmentList.map { it.dep_short_name })
        // Two departments returned with hasMoreDep 1 means more matched than were shown.
        assertEquals(1, found.hasMoreDep)
        assertTrue(found.userList.isEmpty())
        // No user matched, so hasMoreUsers is 0.
        assertEquals(0, found.hasMoreUsers)
    }

    @Test
    fun thePagedSearchesStopAtTheLastPage() {
        val names = ArrayList<String>()
        var page = 0
        // page is raised before each call, so the first request asks for page 1. The loop stops on
        // the first answer whose hasMore is not 1.
        do {
            presenter.searchUsers("", 1, "", 3, ++page)
            val data = view.await<SearchUsersBean.Data>()
            names.addAll(data.list.map { it.name })
        } while (data.hasMore == 1)
        // Seven names at three per request arrive as 3, 3 and 1, so the third page is the last.
        assertEquals(3, page)
        assertEquals(listOf("张伟", "Alice Smith", "王芳", "刘洋", "Bob Jones", "陈静", "李娜"), names)

        // A single match on page 1 with hasMore 0 ends this search at once.
        presenter.searchDepartments("组", 1, "", 20, 1)
        val departments = view.await<SearchDepartmentBean.Data>()
        assertEquals(listOf("品牌组"), departments.list.map { it.dep_short_name })
        assertEquals(0, departments.hasMore)
    }

    @Test
    fun myGroupsAreFilteredByName() {
        // An empty filter returns every group of alice's.
        presenter.requestMyGroup("")
        val all = view.await<List<MyGroupBean.Data>>()
        // Compared as a whole, so every field of the group must match.
        assertEquals(listOf(MyGroupBean.Data("PROJECTX", "项目X", 3, "张伟")), all)

        presenter.requestMyGroup("nothing like it")
        assertTrue(view.await<List<MyGroupBean.Data>>().isEmpty())
    }

    /** The view; each answer is kept until the test takes it. */
    private class Recorder : OrganizationContract.View {
        val answers = ArrayList<Any>()

        /**
         * Waits up to ten seconds for an answer and hands out the oldest.
         */
        inline fun <reified T> await(): T {
            awaitMain { answers.isNotEmpty() }
            return answers.removeAt(0) as T
        }

        override fun loadData(mBean: OrganizationBean.Data) { answers.add(mBean) }
        override fun loadSearchUsersOrDepartmentsData(mBean: SearchUsersOrDepartmentsBean.Data) { answers.add(mBean) }
        override fun loadSearchUsersData(mBean: SearchUsersBean.Data) { answers.add(mBean) }
        override fun loadSearchDepartmentsData(mBean: SearchDepartmentBean.Data) { answers.add(mBean) }
        override fun loadDownDepartmentData(mBean: DownDepartmentBean.Data) { answers.add(mBean) }
        override fun loadMyGroupData(mBean: List<MyGroupBean.Data>) { answers.add(mBean) }
        override fun loadRecentContact(mBean: List<RecentContactBean.Data>) { answers.add(mBean) }
        /**
         * Errors share the queue, so a failure shows up as a String where data was expected.
         */
        override fun showError(errorMsg: String) { answers.add(errorMsg) }
        override fun showLoading() {}
        override fun hideLoading() {}
    }
}
