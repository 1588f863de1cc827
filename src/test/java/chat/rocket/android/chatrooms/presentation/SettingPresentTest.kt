/*
 * Tests SettingPresent's setStatus against the stub server for one MineSession. Each change is
 * read back by building a fresh Me tab presenter and waiting for the status it shows. The Results
 * view turns the presenter's callback into a string, "ok" on success or the failure message, and
 * setStatus waits for it. After the test, the status is set back to online.
 */
package chat.rocket.android.chatrooms.presentation

import android.content.Context
import chat.rocket.android.chatroom.domain.UriInteractor
import chat.rocket.android.mine.MineSession
import chat.rocket.android.server.StubServerTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith

/** Presence from the settings screen: the status picked is the one the Me tab then shows. */
@RunWith(StubServerTestRunner::class)
class SettingPresentTest {
    private val session = MineSession("lina", "lina123")
    private val view = Results()
    private val presenter = SettingPresent(
        view, session.strategy, session.getCurrentServer, session.clients, session.userHelper, UriInteractor(session.app), session.tokens
    )

    @After
    fun close() {
        // Presence is put back before the session closes, so later tests start from online.
        setStatus("online")
        session.close()
    }

    @Test
    fun thePresenceChangesAndAnUnknownOneIsRefused() {
        assertEquals("ok", setStatus("busy"))
        assertEquals("busy", shownStatus())
        assertEquals("ok", setStatus("offline"))
        assertEquals("offline", shownStatus())

        // An unknown status must fail and leave the previous one, offline, in place.
        assertNotEquals("ok", setStatus("sleeping"))
        assertEquals("offline", shownStatus())
    }

    private fun setStatus(status: String): String? {
        // Cleared first, so the await sees only this call's answer and not the one before.
        view.result = null
        presenter.setStatus(session.token.authToken, session.token.userId, status)
        session.await("no answer to setStatus") { view.result != null }
        return view.result
    }

    private fun shownStatus(): String? {
        // A new screen for each read, so status starts null and the await waits for a fresh value.
        val screen = MineSession.MineScreen()
        session.minePresenter(screen).setupView()
        session.await("the Me tab showed no status") { screen.status != null }
        return screen.status
    }

    private inner class Results : SettingContact.View {
        /**
         * Null until an answer arrives, then "ok" or the failure text.
         */
        var result: String? = null

        override fun resultSuccess() {
            result = "ok"
        }

        override fun resultFail(message: String) {
            result = message
        }

        override fun getAttachedContext(): Context = session.app
        override fun initPresenter() {}
        override fun showLoading() {}
        override fun showGenericErrorMessage() {}
        override fun hideLoading() {}
        override fun showMessage(message: String) {}
        override fun reloadUserAvatar(avatarUrl: String) {}
    }
}
