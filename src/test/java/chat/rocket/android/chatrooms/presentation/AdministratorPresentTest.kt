/*
 * Drives AdministratorPresent and AddAdministratorPresent against the stub server on a group owned
 * by zhangwei, with alice and lina as members. One Screen records every view callback in fields.
 * Each step starts a presenter call, then polls with Groups.waitFor until the matching field
 * changes. The admins helper reads the current administrator ids back through a new presenter, so
 * each change is checked as the server reports it.
 */
package chat.rocket.android.chatrooms.presentation

import chat.rocket.android.chatrooms.Groups
import chat.rocket.android.chatrooms.bean.GroupMemberListBean
import chat.rocket.android.chatrooms.viewmodel.AddAdministratorContact
import chat.rocket.android.chatrooms.viewmodel.AdministratorContact
import chat.rocket.android.server.StubServerTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The group's administrators: the owner adds and removes them; others may not. */
@RunWith(StubServerTestRunner::class)
class AdministratorPresentTest {

    /**
     * Fake view for both contracts: each callback only stores its argument, so a null or false
     * field means that callback has not arrived yet.
     */
    class Screen : AdministratorContact.View, AddAdministratorContact.View {
        var shown: List<GroupMemberListBean.ResultBean>? = null
        var found: List<GroupMemberListBean.ResultBean>? = null
        var added = false
        var removed: Int? = null
        var error: String? = null
        override fun showListInfo(mList: List<GroupMemberListBean.ResultBean>) { shown = mList }
        override fun displayListInfo(mList: List<GroupMemberListBean.ResultBean>) { found = mList }
        override fun onSuccess() { added = true }
        override fun onSuccess(position: Int) { removed = position }
        override fun showError(errorMsg: String) { error = errorMsg }
        override fun showLoading() {}
        override fun hideLoading() {}
    }

    /**
     * JUnit makes a new instance for each test, so these initialisers log in again and create a
     * separate group for every test.
     */
    private val owner = Groups.logIn("zhangwei")
    private val alice = Groups.logIn("alice")
    private val group = Groups.newGroup(owner, "alice", "lina")

    private fun admins(): List<String> {
        val screen = Screen()
        AdministratorPresent(screen, Groups.URL, Groups.localRepository(owner), Groups.clients()).groupList(group)
        Groups.waitFor("the administrators") { screen.shown != null }
        return screen.shown!!.map { it.id }
    }

    @Test
    fun theOwnerMakesAMemberAdministratorAndRemovesHer() {
        val screen = Screen()
        val adding = AddAdministratorPresent(screen, Groups.URL, Groups.localRepository(owner), Groups.clients())
        adding.groupList(group)
        Groups.waitFor("the members who may become administrators") { screen.shown != null }
        // The candidates are the group's members other than its owner.
        assertEquals(listOf("u-alice", "u-lina"), screen.shown!!.map { it.id })

        adding.setGroupAdmin(group, "u-alice")
        Groups.waitFor("the new administrator") { screen.added }
        assertEquals(listOf("u-alice"), admins())

        // The search among candidates leaves administrators out, and keeps the picks ticked.
        adding.sameGroupAdmin("", group, screen.shown!!.filter { it.id == "u-lina" })
        Groups.waitFor("the search") { screen.found != null }
        assertEquals(listOf("u-lina"), screen.found!!.map { it.id })
        assertEquals(true, screen.found!![0].isChecked)

        // Removal goes through AdministratorPresent, whose onSuccess(position) hands back the
        // position 0 passed in here.
        AdministratorPresent(screen, Groups.URL, Groups.localRepository(owner), Groups.clients())
            .removeGroupAdmin(group, "u-alice", 0)
        Groups.waitFor("the removal") { screen.removed == 0 }
        assertEquals(emptyList<String>(), admins())
    }

    @Test
    fun aMemberMayNotAppointAdministrators() {
        val screen = Screen()
        // Alice is a member, not the owner, so the call ends in showError; onSuccess never fires
        // and the administrator list stays empty.
        AddAdministratorPresent(screen, Groups.URL, Groups.localRepository(alice), Groups.clients()).setGroupAdmin(group, "u-lina")
        Groups.waitFor("the refusal") { screen.error != null }
        assertEquals(false, screen.added)
        assertEquals(emptyList<String>(), admins())
    }
}
