/*
 * Posts three messages to GENERAL as alice, forwards them as one combined record to PROJECTX
 * through the forwards endpoint, and finds the record message by its title. It then builds the
 * history presenter by hand, with a mapper over an in-memory Room database and alice's session
 * objects. The presenter reaches the activity through the injecting application's injector. The
 * screen is opened for the record's id and title, and the checks on title, date row and row order
 * start once the list holds one row per message.
 */
package chat.rocket.android.chatroom.ui

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import chat.rocket.android.R
import chat.rocket.android.analytics.AnalyticsManager
import chat.rocket.android.chatroom.adapter.HistoryRecordsAdapter
import chat.rocket.android.chatroom.presentation.ChatHistoryPresenter
import chat.rocket.android.chatroom.uimodel.UiModelMapperCopy
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.db.DatabaseManager
import chat.rocket.android.db.RCDatabase
import chat.rocket.android.helper.MessageHelper
import chat.rocket.android.helper.MessageParser
import chat.rocket.android.server.StubServerTestRunner
import chat.rocket.android.server.domain.GetSettingsInteractor
import chat.rocket.android.server.domain.RefreshSettingsInteractor
import chat.rocket.android.server.infrastructure.SharedPreferencesLanguageRepository
import chat.rocket.common.model.RoomType
import chat.rocket.core.internal.rest.messages
import chat.rocket.core.internal.rest.sendMessage
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.noties.markwon.SpannableConfiguration
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/** The viewer of a forwarded chat record, against the stub server. */
@RunWith(StubServerTestRunner::class)
@Config(application = InjectingApplication::class)
class ChatHistoryActivityTest {
    private val app = RuntimeEnvironment.getApplication() as InjectingApplication

    @Test
    fun aCombinedForwardListsItsMessagesWithItsTitleAndDates() {
        startFresco(app)
        val alice = Session("alice", "alice123", "Alice Smith")
        alice.use()
        val client = alice.clients.get(SERVER)
        // An eight-character tag tells this run's messages apart.
        val tag = UUID.randomUUID().toString().take(8)
        val texts = listOf("一 $tag", "二 $tag", "三 $tag")
        val ids = runBlocking { texts.map { client.sendMessage(null, "GENERAL", it).id } }
        val title = "记录 $tag"
        // The form carries the target room, the comma-joined message ids in send order, and the
        // title. The response is only closed, not read.
        val form = FormBody.Builder().add("type", "2").add("targets", "PROJECTX").add("msgIds", ids.joinToString(","))
            .add("title", title).build()
        OkHttpClient().newCall(Request.Builder().url(SERVER + "api/v1/messages.forwards")
            .header("X-Auth-Token", alice.token.authToken).header("X-User-Id", alice.token.userId).post(form).build()).execute().close()
        // The record is the message among PROJECTX's latest 30 whose universalJson contains the
        // title.
        val record = runBlocking {
            client.messages("PROJECTX", RoomType.PrivateGroup, 0, 30).result.first { it.universalJson?.contains(title) == true }
        }

        // Settings are refreshed from the server before the parser and helper read them.
        runBlocking { RefreshSettingsInteractor(alice.clients, alice.settingsRepository).refresh(SERVER) }
        val settings = GetSettingsInteractor(alice.settingsRepository)
        // allowMainThreadQueries lets the mapper query the database from the main thread, where
        // the screen runs.
        val database = Room.inMemoryDatabaseBuilder(app, RCDatabase::class.java).allowMainThreadQueries().build()
        val mapper = UiModelMapperCopy(app, MessageParser(app, SpannableConfiguration.create(app), alice.serverInteractor, settings),
            DatabaseManager(database), MessageHelper(settings, alice.serverInteractor), alice.userHelper, alice.tokens,
            alice.serverInteractor, settings, alice.localRepository, alice.connections, SharedPreferencesLanguageRepository(alice.preferences))
        // Runs when the activity injects itself. It sets the presenter, with a cancel strategy
        // tied to this activity, and the analytics manager.
        app.injector = {
            val activity = it as ChatHistoryActivity
            ChatHistoryActivity_MembersInjector.injectMPresenter(activity,
                ChatHistoryPresenter(alice.serverInteractor, mapper, CancelStrategy(activity, Job()), alice.connections, activity))
            ChatHistoryActivity_MembersInjector.injectAnalyticsManager(activity, AnalyticsManager())
        }
        val screen = Robolectric.buildActivity(ChatHistoryActivity::class.java, app.chatHistoryIntent(record.id, title)).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        // The list fills asynchronously; the wait ends once it has one row per message sent.
        awaitUntil("the messages") { list.adapter!!.itemCount == texts.size }
        database.close()

        assertEquals(title, screen.findViewById<TextView>(R.id.text_toolbar_title).text.toString())
        // The date row is expected to show today's date in UTC as yyyy-MM-dd, since all three
        // messages were sent during the test.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())
        awaitUntil("the dates") { screen.findViewById<TextView>(R.id.tv_time).text.toString() == today }
        // Newest first, as the reversed list shows them from the bottom up.
        val rows = (list.adapter as HistoryRecordsAdapter).data
        assertEquals(texts.reversed(), rows.map { it.message.message })
        // Each row's text is read from its bound view holder, so the check covers what is
        // displayed and not only the adapter's data.
        val shown = rows.indices.map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.text_content).text.toString()
        }
        assertEquals(texts.reversed(), shown)
    }
}
