/*
 * Builds a ChatRoomPresenter from the same kinds of collaborators the app wires, for one user
 * logged in to the stub server. A RecordingView stores every callback for later assertions. The
 * order of construction matters. The repositories all read one SharedPreferences file for that
 * user. The init block then logs in, saves the current server and user, and refreshes settings
 * before the presenter is created, and only then is the view given the presenter. Tests drive the
 * presenter and pump the main looper with awaitUntil or awaitWhile until the view shows a result.
 * close then disconnects, cancels the job and closes the in-memory database.
 */
package chat.rocket.android.chatroom.presentation

import java.time.Duration
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.room.Room
import chat.rocket.android.analytics.AnalyticsManager
import chat.rocket.android.chatroom.domain.UriInteractor
import chat.rocket.android.chatroom.ui.ChatRoomActivity
import chat.rocket.android.chatroom.uimodel.BaseUiModel
import chat.rocket.android.chatroom.uimodel.UiModelMapper
import chat.rocket.android.chatroom.uimodel.suggestion.PeopleSuggestionUiModel
import chat.rocket.android.chatrooms.adapter.RoomUiModelMapper
import chat.rocket.android.chatrooms.adapter.model.RoomUiModel
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.db.DatabaseManager
import chat.rocket.android.db.DatabaseManagerFactory
import chat.rocket.android.db.RCDatabase
import chat.rocket.android.helper.ChatRoomRoleHelper
import chat.rocket.android.helper.MessageHelper
import chat.rocket.android.helper.MessageParser
import chat.rocket.android.helper.UserHelper
import chat.rocket.android.infrastructure.SharedPreferencesLocalRepository
import chat.rocket.android.server.domain.GetCurrentServerInteractor
import chat.rocket.android.server.domain.GetCurrentUserInteractor
import chat.rocket.android.server.domain.GetSettingsInteractor
import chat.rocket.android.server.domain.JobSchedulerInteractor
import chat.rocket.android.server.domain.PermissionsInteractor
import chat.rocket.android.server.domain.RefreshSettingsInteractor
import chat.rocket.android.server.domain.SaveCurrentServerInteractor
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory
import chat.rocket.android.server.infrastructure.DatabaseMessageMapper
import chat.rocket.android.server.infrastructure.DatabaseMessagesRepository
import chat.rocket.android.server.infrastructure.MemoryUsersRepository
import chat.rocket.android.server.infrastructure.RocketChatClientFactory
import chat.rocket.android.server.infrastructure.SharedPreferencesCurrentServerRepository
import chat.rocket.android.server.infrastructure.SharedPreferencesLanguageRepository
import chat.rocket.android.server.infrastructure.SharedPreferencesPermissionsRepository
import chat.rocket.android.server.infrastructure.SharedPreferencesSettingsRepository
import chat.rocket.android.server.infrastructure.SharedPreferencesTokenRepository
import chat.rocket.common.model.User
import chat.rocket.common.util.PlatformLogger
import chat.rocket.core.internal.realtime.socket.model.State
import chat.rocket.core.internal.rest.login
import chat.stub.StubServer
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.noties.markwon.SpannableConfiguration

/**
 * The server address that the login, the saved current server, the current user and the settings
 * are all keyed by.
 */
internal const val URL = "https://chat.example:33000/"

/**
 * A chat room presenter as the app builds it, for a user logged in to the stub server, with a
 * view that records what it is told. [close] ends it.
 */
internal class ChatRoomFixture(username: String, password: String, userId: String, name: String) {
    val app = RuntimeEnvironment.getApplication()
    /**
     * The file is named after the username, so fixtures for different users keep separate tokens,
     * settings and current users. Mode 0 is Context.MODE_PRIVATE.
     */
    private val preferences = app.getSharedPreferences("chatroom-$username", 0)
    /**
     * The Kotlin reflection adapter lets Moshi handle Kotlin classes without generated adapters.
     * The same instance serves the token, local and permissions repositories.
     */
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    private val tokens = SharedPreferencesTokenRepository(preferences, moshi)
    private val localRepository = SharedPreferencesLocalRepository(preferences, moshi)
    private val settingsRepository = SharedPreferencesSettingsRepository(localRepository)
    private val currentServerRepository = SharedPreferencesCurrentServerRepository(preferences)
    private val serverInteractor = GetCurrentServerInteractor(currentServerRepository)
    private val settingsInteractor = GetSettingsInteractor(settingsRepository)
    /**
     * One client factory is shared by the login in init, ConnectionManagerFactory and the
     * presenter, all with the same token repository.
     */
    val clients = RocketChatClientFactory(OkHttpClient(), tokens, QuietLogger)
    /**
     * Kept apart from dbManager so that close can close the Room database itself.
     */
    private val database = Room.inMemoryDatabaseBuilder(app, RCDatabase::class.java).allowMainThreadQueries().build()
    val dbManager = DatabaseManager(database)
    /**
     * A bare lifecycle owner for CancelStrategy; nothing here moves its registry out of its
     * initial state.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle = registry
    }
    /**
     * Passed to CancelStrategy along with the owner, and cancelled by close.
     */
    private val job = Job()
    private val strategy = CancelStrategy(owner, job)
    private val connections = ConnectionManagerFactory(clients, DatabaseManagerFactory(app, tokens))
    val userHelper = UserHelper(localRepository, serverInteractor, settingsRepository)
    /**
     * Created before the presenter exists; init sets its presenter field last.
     */
    val view = RecordingView()
    /**
     * Built over the same dbManager the presenter gets, so tests can read locally stored messages
     * through it.
     */
    val messagesRepository = DatabaseMessagesRepository(dbManager, DatabaseMessageMapper(dbManager))
    val mapper: UiModelMapper
    val presenter: ChatRoomPresenter

    init {
        // Obtains the shared stub server before the first request below.
        StubServer.shared()
        // The calls are blocking, so the presenter is built only after the login, current server,
        // current user and settings are in place.
        runBlocking {
            clients.get(URL).login(username, password)
            SaveCurrentServerInteractor(currentServerRepository).save(URL)
            // The current user is stored locally from the constructor arguments with the role
            // "user", rather than fetched from the server.
            localRepository.saveCurrentUser(URL, User(userId, username, name, "online", 8f, roles = listOf("user")))
            // Loads settings into the repository that the settings interactor, and through it the
            // parser and the mapper, reads from.
            RefreshSettingsInteractor(clients, settingsRepository).refresh(URL)
        }
        // Role checks go through the same dbManager, strategy and connections that the presenter
        // gets.
        val permissions = PermissionsInteractor(
            settingsRepository, SharedPreferencesPermissionsRepository(localRepository, moshi), serverInteractor,
            userHelper, ChatRoomRoleHelper(dbManager, strategy, URL, connections)
        )
        // This MessageHelper and the settings interactor are shared by the mapper and the
        // presenter.
        val messageHelper = MessageHelper(settingsInteractor, serverInteractor)
        val parser = MessageParser(app, SpannableConfiguration.create(app), serverInteractor, settingsInteractor)
        mapper = UiModelMapper(
            app, parser, dbManager, messageHelper, userHelper, tokens, serverInteractor, settingsInteractor,
            localRepository, connections, SharedPreferencesLanguageRepository(preferences)
        )
        presenter = ChatRoomPresenter(
            view, ChatRoomNavigator(ChatRoomActivity()), strategy, permissions, UriInteractor(app), messagesRepository,
            MemoryUsersRepository(), localRepository, AnalyticsManager(), userHelper, mapper,
            RoomUiModelMapper(app, settingsRepository, GetCurrentUserInteractor(tokens, URL, dbManager.userDao()), tokens, URL, permissions),
            object : JobSchedulerInteractor {
                // Scheduling a send job does nothing here, so nothing is sent outside the
                // presenter's own calls.
                override fun scheduleSendingMessages() {}
            },
            messageHelper, dbManager, tokens, settingsInteractor, serverInteractor, connections, clients, permissions
        )
        // Must come after the presenter is created. RecordingView's upload callbacks read it
        // through lateinit, which throws if it is still unset.
        view.presenter = presenter
    }

    /**
     * Disconnects the presenter first, then cancels the job, then closes the database the
     * presenter's work uses.
     */
    fun close() {
        presenter.disconnect()
        job.cancel()
        database.close()
    }

    /** Runs the main looper (where the presenter works) until [done] holds, for up to 15 s. */
    fun awaitUntil(what: String, done: () -> Boolean) {
        // The deadline is 30,000 ms after the call. Once it passes, check throws
        // IllegalStateException with a message naming what was awaited.
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            // Each turn advances Robolectric's main looper by 10 ms, running the work posted
            // there, then sleeps 10 ms of real time so work on other threads can finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /** Runs the main looper while [busy] holds, for up to [millis]. */
    fun awaitWhile(millis: Long, busy: () -> Boolean) {
        // Unlike awaitUntil it never fails. It returns when busy turns false or the time runs out,
        // and the caller checks the outcome.
        val end = System.currentTimeMillis() + millis
        while (busy() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /**
     * Drops debug and info logs and prints warnings to standard output.
     */
    private object QuietLogger : PlatformLogger {
        override fun debug(s: String) {}
        override fun info(s: String) {}
        override fun warn(s: String) = println(s)
    }
}

/** A ChatRoomView that keeps what it is shown; uploads go to the presenter as the fragment sends them. */
internal class RecordingView : ChatRoomView {
    lateinit var presenter: ChatRoomPresenter
    /**
     * Each page shown, paired with its offset, in the order they arrived.
     */
    val pages = mutableListOf<Pair<Long, List<BaseUiModel<*>>>>()
    val newMessages = mutableListOf<BaseUiModel<*>>()
    /**
     * Every updated row, appended in order; the index is not kept.
     */
    val updates = mutableListOf<BaseUiModel<*>>()
    val deleted = mutableListOf<String>()
    /**
     * Ids of the messages whose upload reported success.
     */
    val uploadsDone = mutableListOf<String>()
    val replies = mutableListOf<Triple<String, String, String>>()
    /**
     * String and resource-id messages go here, along with fixed texts for upload failure, size and
     * file rejection and the generic error, so one non-empty check catches any of them.
     */
    val messages = mutableListOf<Any>()
    val states = mutableListOf<State>()
    var loading = false
    /**
     * One entry for each populatePeopleSuggestions call.
     */
    val mentionMembers = mutableListOf<List<PeopleSuggestionUiModel>>()

    override fun showMessages(dataSet: List<BaseUiModel<*>>, offset: Long) {
        pages.add(offset to dataSet)
    }
    override fun showNewMessage(message: List<BaseUiModel<*>>, showUnreadCount: Boolean, lastReadMessageId: String) {
        newMessages.addAll(message)
    }
    override fun dispatchUpdateMessage(index: Int, message: List<BaseUiModel<*>>) {
        updates.addAll(message)
    }
    override fun dispatchDeleteMessage(msgId: String) {
        deleted.add(msgId)
    }
    /**
     * Uploads go back to the presenter for the room it last set up; chatRoomId!! throws if no room
     * has been set up.
     */
    override fun uploadFile(uri: Uri, msgId: String) = presenter.uploadFile(presenter.chatRoomId!!, uri, msgId)
    override fun uploadImage(uri: Uri, msgId: String) = presenter.uploadImage(presenter.chatRoomId!!, uri, msgId)
    /**
     * Progress is ignored, and tests wait on uploadSuccess or uploadFail instead.
     */
    override fun showLoadingProgress(progress: Int, mimeType: String, msgId: String) {}
    override fun uploadFail(msgId: String) {
        messages.add("upload failed $msgId")
    }
    override fun uploadSuccess(msgId: String) {
        uploadsDone.add(msgId)
    }
    override fun showInvalidFileSize(fileSize: Int, maxFileSize: Int) {
        messages.add("too large")
    }
    override fun showInvalidFileMessage() {
        messages.add("invalid file")
    }
    override fun showFileSelection(filter: Array<String>?) {}
    override fun showVoiceRecorder() {}
    override fun showReplyingAction(username: String, replyMarkdown: String, quotedMessage: String) {
        replies.add(Triple(username, replyMarkdown, quotedMessage))
    }
    override fun showEditingAction(roomId: String, messageId: String, text: String) {}
    override fun clearMessageComposition(deleteMessage: Boolean) {}
    override fun copyToClipboard(message: String) {}
    override fun showConnectionState(state: State) {
        states.add(state)
    }
    override fun populatePeopleSuggestions(members: List<PeopleSuggestionUiModel>) {
        mentionMembers.add(members)
    }
    override fun onRoomUpdated(roomUiModel: RoomUiModel) {}
    override fun showTypingStatus(usernames: List<String>) {}
    override fun showMessage(message: String) {
        messages.add(message)
    }
    override fun showMessage(resId: Int) {
        messages.add(resId)
    }
    override fun showGenericErrorMessage() {
        messages.add("generic error")
    }
    override fun showLoading() {
        // loading reflects only the latest showLoading or hideLoading call.
        loading = true
    }
    override fun hideLoading() {
        loading = false
    }
}
