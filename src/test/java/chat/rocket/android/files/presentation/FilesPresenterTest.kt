/*
 * Runs FilesPresenter against the stub server with a recording FilesView, an in-memory database
 * and the logged-in fixture's clients. A file with a unique name is uploaded first and then loaded
 * for the room. The test then asks for a room the user cannot see and expects the server's refusal
 * text as the only message. Both paths must end with loading switched off.
 */
package chat.rocket.android.files.presentation

import androidx.appcompat.app.AppCompatActivity
import androidx.room.Room
import chat.rocket.android.app.Member
import chat.rocket.android.chatroom.ui.SERVER
import chat.rocket.android.chatroom.ui.Session
import chat.rocket.android.chatroom.ui.awaitUntil
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.db.DatabaseManager
import chat.rocket.android.db.RCDatabase
import chat.rocket.android.files.uimodel.FileUiModel
import chat.rocket.android.files.uimodel.FileUiModelMapper
import chat.rocket.android.server.StubServerTestRunner
import chat.rocket.android.server.domain.GetSettingsInteractor
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** A room's files, as the group details' file list loads them, against the stub server. */
@RunWith(StubServerTestRunner::class)
class FilesPresenterTest {
    /**
     * Records what the presenter shows: the list from the last showFiles, every message as text in
     * order, and whether loading is on.
     */
    private class Screen : FilesView {
        var files: List<FileUiModel>? = null
        val messages = mutableListOf<String>()
        var loading = false
        override fun showFiles(dataSet: List<FileUiModel>, total: Long) { files = dataSet }
        override fun openImage(url: String, name: String) {}
        override fun playMedia(url: String, fileId: String?) {}
        override fun openDocument(url: String, fileName: String, messageId: String) {}
        /**
         * Resource messages are turned into strings so every message can be compared as text.
         */
        override fun showMessage(resId: Int) { messages.add(RuntimeEnvironment.getApplication().getString(resId)) }
        override fun showMessage(message: String) { messages.add(message) }
        override fun showGenericErrorMessage() { messages.add("generic error") }
        override fun showLoading() { loading = true }
        override fun hideLoading() { loading = false }
    }

    @Test
    fun aRoomListsItsFilesAndARefusedRequestEndsInAMessage() {
        val alice = Session("alice", "alice123", "Alice Smith")
        // The nanoTime name keeps this upload apart from files already in the room.
        val name = "notes${System.nanoTime()}.txt"
        Member("alice", "alice123").upload("GENERAL", name, "text/plain", "notes".toByteArray())
        val screen = Screen()
        val database = Room.inMemoryDatabaseBuilder(alice.app, RCDatabase::class.java).allowMainThreadQueries().build()
        // CancelStrategy ties the presenter's work to an activity and a Job. The activity is built
        // but never taken through its lifecycle.
        val presenter = FilesPresenter(screen, CancelStrategy(Robolectric.buildActivity(AppCompatActivity::class.java).get(), Job()),
            DatabaseManager(database), SERVER, FileUiModelMapper(alice.serverInteractor, GetSettingsInteractor(alice.settingsRepository), alice.tokens),
            alice.clients)

        presenter.loadFiles("GENERAL")
        awaitUntil("the files") { screen.files != null }
        // any, because the room may already hold other files.
        assertTrue(screen.files!!.any { it.name == name })
        assertFalse(screen.loading)

        // A room that is not hers: the refusal is shown, and the loading ends.
        presenter.loadFiles("NOT-HERS")
        awaitUntil("the refusal") { screen.messages.isNotEmpty() }
        // The list must hold exactly the refusal, which also shows that the first load produced no
        // message.
        assertEquals(listOf("Room not found"), screen.messages)
        assertFalse(screen.loading)
        database.close()
    }
}
