/*
 * Runs MyStarsPresenter on a MineSession logged in as lina. Screen records the last page shown,
 * its scrollNext value and the unstarred position. The test stars three fixed messages, loads them
 * in pages of two, unstars the first, and reloads, waiting on each Screen field through
 * session.await. view.page is reset to null before each load so the wait sees a fresh page. close
 * unstars the same three ids so no stars from this test remain.
 */
package chat.rocket.android.starredmessages.presentation

import chat.rocket.android.mine.MineSession
import chat.rocket.android.server.StubServerTestRunner
import chat.rocket.core.internal.rest.starMessage
import chat.rocket.core.internal.rest.unstarMessage
import com.facebook.drawee.view.SimpleDraweeView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith

/** My starred messages: the list comes in pages, and unstarring takes a message off it. */
@RunWith(StubServerTestRunner::class)
class MyStarsPresenterTest {
    private val session = MineSession("lina", "lina123")
    private val starred = listOf("m-general-1", "m-projectx-2", "m-general-3")
    private val view = Screen()
    private val presenter = MyStarsPresenter(
        session.clients, session.localRepository, session.strategy, session.permissions, session.getCurrentServer,
        session.connections, view
    )

    @After
    fun close() {
        runBlocking { starred.forEach { session.clients.get(session.server).unstarMessage(it) } }
        session.close()
    }

    @Test
    fun theListPagesAndUnstarringRemovesAMessage() {
        runBlocking { starred.forEach { session.clients.get(session.server).starMessage(it) } }

        // Three starred with a page size of 2: the first page holds 2, and scrollNext is expected
        // to be 1 here and 0 on the last page.
        presenter.loadMessages(2, 0)
        session.await("no first page") { view.page != null }
        val first = view.page!!
        assertEquals(2, first.size)
        assertEquals(1, view.scrollNext)
        view.page = null
        // The second page, at offset 1 with size 2, holds only the third message.
        presenter.loadMoreMessages(2, 1)
        session.await("no second page") { view.page != null }
        assertEquals(1, view.page!!.size)
        assertEquals(0, view.scrollNext)
        val all = first + view.page!!
        // Both pages together are exactly the three starred ids, and they are in descending ts
        // order.
        assertEquals(starred.toSet(), all.map { it._id }.toSet())
        assertEquals(all.sortedByDescending { it.ts }.map { it._id }, all.map { it._id })
        // The author is read from u; m-projectx-2 is expected to be lina's.
        assertEquals("lina", all.first { it._id == "m-projectx-2" }.u.username)

        presenter.unStarMessage(first[0]._id, 0)
        session.await("not unstarred") { view.unstarred != null }
        // unStar reports back the list position passed to unStarMessage.
        assertEquals(0, view.unstarred)
        view.page = null
        presenter.loadMessages(2, 0)
        session.await("no list after unstarring") { view.page != null }
        // Two starred messages remain, so one page of 2 holds both and scrollNext is 0.
        assertEquals(2, view.page!!.size)
        assertEquals(0, view.scrollNext)
        assertFalse(view.page!!.any { it._id == first[0]._id })
    }

    private class Screen : MyStarsView {
        var page: List<MyStarsModule.MessagesBean>? = null
        var scrollNext = -1
        var unstarred: Int? = null

        override fun showFiles(dataSet: ArrayList<MyStarsModule.MessagesBean>, scrollNext: Int) {
            // Copied, so the recorded page stays as shown even if dataSet is changed afterwards.
            page = ArrayList(dataSet)
            this.scrollNext = scrollNext
        }

        override fun showMoreFiles(dataSet: ArrayList<MyStarsModule.MessagesBean>, scrollNext: Int) {
            page = ArrayList(dataSet)
            this.scrollNext = scrollNext
        }

        override fun unStar(position: Int) {
            unstarred = position
        }

        override fun openDocument(url: String, fileName: String, messageId: String) {}
        override fun openText(content: String) {}
        override fun openImage(url: String, view: SimpleDraweeView) {}
        override fun playMedia(url: String, fileId: String) {}
        override fun showLoading() {}
        override fun hideLoading() {}
        override fun showMessage(resId: Int) {}
        override fun showMessage(message: String) {}
        override fun showGenericErrorMessage() {}
    }
}
