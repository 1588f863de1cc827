/*
 * Tests RelatedMessagesPresenter, which finds the matching messages of one chat, against the stub
 * server for one user. The test sends a marked message to PROJECTX plus two distractors, searches,
 * stars and then unstars the hit while checking the server's starred list through history, and
 * finally opens the chat room with the search word. Each step waits through the fixture's
 * awaitUntil, because answers arrive on the main looper. The view throws on any error or message,
 * so either one fails the test.
 */
package chat.rocket.android.chatrooms.presentation

import chat.rocket.android.chatrooms.bean.IMCreateBean
import chat.rocket.android.server.StubServerTestRunner
import chat.rocket.common.model.roomTypeOf
import chat.rocket.core.internal.rest.history
import chat.rocket.core.internal.rest.sendMessage
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.util.UUID

/** The matching messages of one chat, starring them and opening the chat there, against the stub server. */
@RunWith(StubServerTestRunner::class)
class RelatedMessagesPresenterTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh fixture and login,
     * released in close.
     */
    private val zhangwei = SearchFixture("zhangwei", "zhangwei123", "u-zhangwei", "张伟")
    private val view = RecordingView()
    private val presenter = RelatedMessagesPresenter(
        zhangwei.strategy, zhangwei.serverInteractor, zhangwei.userHelper, zhangwei.permissions,
        zhangwei.settingsRepository, zhangwei.dbManager, zhangwei.localRepository, zhangwei.connections
    ).apply { attachView(view) }

    @After
    fun close() = zhangwei.close()

    /**
     * Reads the last ten PROJECTX messages and returns the ids of the users who starred the one
     * with messageId; single throws if that message is not among them.
     */
    private fun starredBy(messageId: String): List<String?> = runBlocking {
        zhangwei.client.history("PROJECTX", roomTypeOf("p"), count = 10).result
            .single { it.id == messageId }.starred.orEmpty().map { it.id }
    }

    @Test
    fun theChatsMessagesWithTheWordAreFoundStarredAndOpened() {
        // The random suffix makes the word match only this test's messages.
        val word = "kiwi${UUID.randomUUID().toString().take(8)}"
        val hit = runBlocking {
            // Only the first message's id is kept; the other two are sent after it, one in the
            // same chat without the word and one with the word in GENERAL, and neither may be
            // returned.
            zhangwei.client.sendMessage(null, "PROJECTX", "The $word plan is ready").id.also {
                zhangwei.client.sendMessage(null, "PROJECTX", "Something else")
                zhangwei.client.sendMessage(null, "GENERAL", "Another $word, in another chat")
            }
        }

        // Searching in upper case checks that matching ignores case; the analysed words echo the
        // query as given.
        presenter.load(word.uppercase(), "PROJECTX")
        zhangwei.awaitUntil("the messages") { view.results.size == 1 }
        val (found, analyze) = view.results.single()
        assertEquals(listOf(hit), found.map { it.msgId })
        assertEquals(listOf(word.uppercase()), analyze)

        val item = found.single()
        presenter.starMessage(hit, zhangwei.app, item)
        // The item's flag changes only when the star request's answer arrives, so the server check
        // runs after the star has landed.
        zhangwei.awaitUntil("the star") { item.collect }
        assertEquals(listOf("u-zhangwei"), starredBy(hit))
        presenter.unStarMessage(hit, zhangwei.app, item)
        // Waits until the item reports isCollect false before reading the server's starred list.
        zhangwei.awaitUntil("the star's removal") { !item.isCollect }
        assertTrue(starredBy(hit).isEmpty())

        // The search word goes along as chat_room_search_content for the chat room screen.
        presenter.loadChatRoom("PROJECTX", zhangwei.activity, word)
        val chat = zhangwei.awaitStarted()
        assertEquals("PROJECTX", chat.getStringExtra("chat_room_id"))
        assertEquals(word, chat.getStringExtra("chat_room_search_content"))
    }

    private class RecordingView : RelateMessagesContract.View {
        /**
         * Each entry pairs one showData call's messages with its analysed words.
         */
        val results = mutableListOf<Pair<List<chat.rocket.core.model.List>, List<String>?>>()

        override fun showData(userData: List<chat.rocket.core.model.List>, analyze: List<String>?) {
            results += userData to analyze
        }

        override fun Tiaozhuan(mBean: IMCreateBean, username: String, name: String) {}
        override fun showMessage(resId: Int) = throw AssertionError(resId)
        override fun showLoading() {}
        override fun hideLoading() {}
        override fun showError(errorMsg: String) = throw AssertionError(errorMsg)
    }
}
