/*
 * Checks what WorkspacePresenter delivers to its view for a user with the workspace and for one
 * without it. load logs in against the stub server, attaches a recording view, and requests both
 * the permission and the tile list with the session's id and token. It then idles the main looper
 * until both answers have arrived, because they come back separately.
 */
package chat.rocket.android.workspace.presentation

import chat.rocket.android.server.StubServerTestRunner
import chat.rocket.android.workspace.StubUsers
import chat.rocket.android.workspace.model.WorkSpaceUiModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** Who has the workspace decides what the tab gets: the permission with its page, and the tiles. */
@RunWith(StubServerTestRunner::class)
class WorkspacePresenterTest {

    /**
     * Records only the two results and ignores the loading and error callbacks, so a failed
     * request shows up as a timeout in waitFor rather than as a specific error.
     */
    private class Tab : WorkspaceContract.View {
        var permission: Pair<Boolean, String>? = null
        var tiles: List<String>? = null
        override fun loadData(hasPermission: Boolean, url: String) {
            permission = hasPermission to url
        }

        override fun loadUIData(data: List<WorkSpaceUiModel.Data>) {
            // Keeps each tile's key, and a null key would throw a NullPointerException here.
            tiles = data.map { it.key!! }
        }

        override fun showLoading() {}
        override fun hideLoading() {}
        override fun showError(errorMsg: String) {}
    }

    private fun load(username: String, password: String): Tab {
        val session = StubUsers.logIn(username, password)
        val tab = Tab()
        val presenter = WorkspacePresenter()
        presenter.attachView(tab)
        presenter.getPermission(session.userId, session.token)
        presenter.getUI(session.userId, session.token)
        StubUsers.waitFor("the permission and the tiles") { tab.permission != null && tab.tiles != null }
        return tab
    }

    @Test
    fun aUserWithTheWorkspaceGetsItsPageAndTiles() {
        val tab = load("zhangwei", "zhangwei123")
        assertEquals(true to "${StubUsers.HOST}/workspace/page/home", tab.permission)
        assertEquals(listOf("tchat_dashboard", "shiwan_dashboard", "dipper_ibu", "notice"), tab.tiles)
    }

    @Test
    fun aUserWithoutItGetsNoPermissionAndNoTiles() {
        val tab = load("bob", "bob123")
        // Without the workspace the permission comes back false with no page address, and the tile
        // list is empty rather than never delivered.
        assertEquals(false to "", tab.permission)
        assertEquals(emptyList<String>(), tab.tiles)
    }
}
