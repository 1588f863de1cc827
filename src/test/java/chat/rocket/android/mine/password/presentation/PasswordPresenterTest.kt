/*
 * Changes bob's password through PasswordPresenter against the stub server, then logs in with
 * fresh clients to check which password works. A MineSession supplies the logged-in collaborators,
 * and the Results view records the outcome of each call. change clears the last result, starts the
 * update and waits on the main looper until both a result and the end of loading have arrived.
 * After each test the password is set back, so that later logins as bob with "bob123" keep
 * working.
 */
package chat.rocket.android.mine.password.presentation

import chat.rocket.android.analytics.AnalyticsManager
import chat.rocket.android.mine.MineSession
import chat.rocket.android.server.StubServerTestRunner
import chat.rocket.common.RocketChatAuthException
import chat.rocket.core.Clients
import chat.rocket.core.internal.rest.login
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith

/** Changing the password: the new one logs in, the old one no longer does. */
@RunWith(StubServerTestRunner::class)
class PasswordPresenterTest {
    /**
     * Constructing the session logs bob in with his starting password.
     */
    private val session = MineSession("bob", "bob123")
    private val view = Results()
    private val presenter = PasswordPresenter(
        view, session.strategy, AnalyticsManager(), session.userHelper, session.getCurrentServer, session.clients
    )

    @After
    fun close() {
        // The password is restored while the session is still open. The database is closed only
        // after that change has finished.
        change("bob123")
        session.close()
    }

    @Test
    fun theOldPasswordIsRefusedAtTheNextLogIn() {
        assertEquals("updated", change("bob-new-456"))

        // Only a RocketChatAuthException counts as a refusal. Any other exception escapes and
        // fails the test.
        try {
            runBlocking { Clients.new().login("bob", "bob123") }
            fail("the old password still logs in")
        } catch (e: RocketChatAuthException) {
        }
        // The new password must log in. A refusal here throws and fails the test.
        runBlocking { Clients.new().login("bob", "bob-new-456") }
    }

    private fun change(password: String): String? {
        // The result is cleared so that the wait below cannot end on an answer left from the
        // previous call.
        view.result = null
        presenter.updatePassword(password)
        // The wait also needs loading to be false, so it ends only after hideLoading, not on a
        // result posted while loading is still shown.
        session.await("the password change did not finish") { view.result != null && !view.loading }
        return view.result
    }

    /**
     * Each outcome writes a distinct string, so a failed assertion shows which callback the
     * presenter used.
     */
    private class Results : PasswordView {
        var result: String? = null
        var loading = false

        override fun showPasswordSuccessfullyUpdatedMessage() {
            result = "updated"
        }

        override fun showLoading() {
            loading = true
        }

        override fun hideLoading() {
            loading = false
        }

        override fun showMessage(resId: Int) {
            result = "message $resId"
        }

        override fun showMessage(message: String) {
            result = message
        }

        override fun showGenericErrorMessage() {
            result = "error"
        }
    }
}
