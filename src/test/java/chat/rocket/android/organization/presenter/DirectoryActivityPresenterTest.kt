/*
 * Runs the directory presenter against the stub server as alice, with an in-memory Room database,
 * a settings repository that stores nothing, and a Recorder in place of the screen. Each presenter
 * call answers later on the main thread through one view method. The Recorder queues each answer
 * with a tag naming that method, and each await takes the oldest answer and checks its tag, so the
 * tests also pin which method answered and in what order. One test follows search, user choice,
 * direct room and upload; the others cover refused files and the end of paging.
 */
package chat.rocket.android.organization.presenter

import androidx.room.Room
import chat.rocket.android.R
import chat.rocket.android.db.DatabaseManager
import chat.rocket.android.db.RCDatabase
import chat.rocket.android.directory.uimodel.DirectoryUiModel
import chat.rocket.android.directory.uimodel.DirectoryUiModelMapper
import chat.rocket.android.infrastructure.SharedPreferencesLocalRepository
import chat.rocket.android.organization.presenter.OrgTestSupport.awaitMain
import chat.rocket.android.server.StubServerTestRunner
import chat.rocket.android.server.domain.GetSettingsInteractor
import chat.rocket.android.server.domain.PublicSettings
import chat.rocket.android.server.domain.SettingsRepository
import chat.rocket.core.internal.rest.login
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/**
 * The directory screen's presenter against the stub server, logged in as alice: channels and
 * users, the room of the chosen one, and a file sent there.
 */
@RunWith(StubServerTestRunner::class)
class DirectoryActivityPresenterTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Shared by the login and the UI model mapper, so the mapper sees the token the login stored.
     */
    private val tokens = OrgTestSupport.MemoryTokens()
    private val factory = OrgTestSupport.logIn("alice", "alice123", tokens)
    /**
     * Room refuses queries on the main thread unless this is allowed, and these tests drive
     * everything from it.
     */
    private val database = Room.inMemoryDatabaseBuilder(app, RCDatabase::class.java).allowMainThreadQueries().build()
    /**
     * Saves nothing and returns null for every server, so the settings interactor never has public
     * settings to offer.
     */
    private val settings = object : SettingsRepository {
        override fun save(url: String, settings: PublicSettings) {}
        override fun get(url: String): PublicSettings? = null
    }
    private val view = Recorder()
    private val presenter = DirectoryActivityPresenter(
        view, OrgTestSupport.strategy(), OrgTestSupport.SERVER, DatabaseManager(database), factory,
        DirectoryUiModelMapper(GetSettingsInteractor(settings), OrgTestSupport.SERVER, tokens),
        SharedPreferencesLocalRepository(app.getSharedPreferences("directory-test", 0), Moshi.Builder().build())
    )

    @After
    fun close() = database.close()

    @Test
    fun aFileGoesToTheDirectRoomOfTheChosenUser() {
        // true lists channels and false lists users, as the answer tags on this call and the next
        // one show.
        presenter.updateSorting(true, "gen")
        assertEquals(listOf("general"), view.await<List<DirectoryUiModel>>("channels").map { it.name })

        presenter.updateSorting(false, "bo")
        val users = view.await<List<DirectoryUiModel>>("users")
        assertEquals(listOf("bob"), users.map { it.username })

        presenter.selectUser(users[0].username!!)
        val room = view.await<String>("room")
        // Choosing bob yields the direct room of alice and bob, which the upload then targets.
        assertEquals("u-aliceu-bob", room)

        // The nanosecond stamp keeps the name distinct from files left on the stub server by
        // earlier runs, so the check below matches only this upload.
        val name = "plan-${System.nanoTime()}.txt"
        presenter.uploadFile(room, name, "text/plain") { "the plan".byteInputStream() }
        assertEquals("sent", view.await<String>("sent"))
        // Asks the server directly rather than trusting the view's "sent".
        val files = runBlocking { factory.get(OrgTestSupport.SERVER).getFiles(room).result }
        assertTrue(files.any { it.name == name && it.type == "text/plain" })
    }

    @Test
    fun aFileWithoutNameOrContentIsRefused() {
        // A missing name is refused before any upload and reported through showInvalidFileMessage.
        presenter.uploadFile("GENERAL", null, "text/plain") { "x".byteInputStream() }
        assertEquals(R.string.msg_invalid_file, view.await<Int>("invalid"))
        // A stream supplier that returns null is refused in the same way as a missing name.
        presenter.uploadFile("GENERAL", "empty.txt", "text/plain") { null }
        assertEquals(R.string.msg_invalid_file, view.await<Int>("invalid"))
    }

    @Test
    fun theListStopsAfterTheLastPage() {
        // An empty filter returns all four users.
        presenter.updateSorting(false, "")
        assertEquals(4, view.await<List<DirectoryUiModel>>("users").size)
        presenter.loadMore()
        shadowOf(Looper.getMainLooper()).idle()
        // After one idle of the main looper, an empty queue means loadMore did not reach the view
        // past the last page.
        assertTrue(view.answers.isEmpty())
    }

    /** The view; each answer is kept, tagged, until the test takes it. */
    private class Recorder : DirectoryActivityView {
        val answers = ArrayList<Pair<String, Any>>()

        /**
         * Waits up to ten seconds through awaitMain. The cast to T is unchecked for generic types,
         * so a list with the wrong element type fails only where an element is used.
         */
        inline fun <reified T> await(tag: String): T {
            awaitMain { answers.isNotEmpty() }
            val (got, value) = answers.removeAt(0)
            assertEquals(tag, got)
            return value as T
        }

        override fun showUsers(dataSet: List<DirectoryUiModel>) { answers.add("users" to dataSet) }
        override fun showChannels(dataSet: List<DirectoryUiModel>) { answers.add("channels" to dataSet) }
        override fun getChatRoomId(roomId: String) { answers.add("room" to roomId) }
        /**
         * The method has no arguments, so the string id is recorded to give the test a value to
         * compare.
         */
        override fun showInvalidFileMessage() { answers.add("invalid" to R.string.msg_invalid_file) }
        /**
         * Only the maximum size is kept, which is enough to tell this answer apart by its tag.
         */
        override fun showInvalidFileSize(fileSize: Int, maxFileSize: Int) { answers.add("size" to maxFileSize) }
        override fun repeatFileSuccess() { answers.add("sent" to "sent") }
        override fun showMessage(resId: Int) { answers.add("message" to resId) }
        override fun showMessage(message: String) { answers.add("message" to message) }
        override fun showGenericErrorMessage() { answers.add("message" to "generic") }
        /**
         * Loading calls are dropped so they never sit ahead of a real answer in the queue.
         */
        override fun showLoading() {}
        override fun hideLoading() {}
    }
}
