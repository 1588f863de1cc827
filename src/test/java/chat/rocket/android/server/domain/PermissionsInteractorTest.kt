/*
 * Builds a PermissionsInteractor from SharedPreferences-backed settings, permissions,
 * current-server and user stores. It also gets a ChatRoomRoleHelper over an in-memory Room
 * database and a connection manager factory. The single test fills those stores in order before
 * asking anything: log in, save the current server, store alice as the current user with role
 * user, then refresh settings and permissions from the server. The assertions then check a granted
 * permission, a refused one, starring, and pinning in two rooms where alice holds different roles.
 */
package chat.rocket.android.server.domain

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.room.Room
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.db.DatabaseManager
import chat.rocket.android.db.DatabaseManagerFactory
import chat.rocket.android.db.RCDatabase
import chat.rocket.android.helper.ChatRoomRoleHelper
import chat.rocket.android.helper.UserHelper
import chat.rocket.android.infrastructure.SharedPreferencesLocalRepository
import chat.rocket.android.server.StubServerTestRunner
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory
import chat.rocket.android.server.infrastructure.RocketChatClientFactory
import chat.rocket.android.server.infrastructure.SharedPreferencesCurrentServerRepository
import chat.rocket.android.server.infrastructure.SharedPreferencesPermissionsRepository
import chat.rocket.android.server.infrastructure.SharedPreferencesSettingsRepository
import chat.rocket.android.server.infrastructure.SharedPreferencesTokenRepository
import chat.rocket.common.model.User
import chat.rocket.common.util.PlatformLogger
import chat.rocket.core.internal.rest.login
import chat.stub.StubServer
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * The permission rules, with the permissions and settings fetched from the stub server for alice
 * (role `user`, owner of GENERAL, member of PROJECTX).
 */
@RunWith(StubServerTestRunner::class)
class PermissionsInteractorTest {
    private val app = RuntimeEnvironment.getApplication()
    private val preferences = app.getSharedPreferences("permissions-test", 0)
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    private val tokens = SharedPreferencesTokenRepository(preferences, moshi)
    private val localRepository = SharedPreferencesLocalRepository(preferences, moshi)
    private val settingsRepository = SharedPreferencesSettingsRepository(localRepository)
    /**
     * Every repository here writes to the one "permissions-test" preferences file, either directly
     * or through localRepository.
     */
    private val permissionsRepository = SharedPreferencesPermissionsRepository(localRepository, moshi)
    private val currentServer = GetCurrentServerInteractor(SharedPreferencesCurrentServerRepository(preferences))
    private val clients = RocketChatClientFactory(OkHttpClient(), tokens, QuietLogger)
    private val database = Room.inMemoryDatabaseBuilder(app, RCDatabase::class.java).allowMainThreadQueries().build()
    /**
     * The test never moves this registry to any state; it only gives CancelStrategy an owner to
     * observe.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle = registry
    }
    private val permissions = PermissionsInteractor(
        settingsRepository,
        permissionsRepository,
        currentServer,
        UserHelper(localRepository, currentServer, settingsRepository),
        ChatRoomRoleHelper(
            DatabaseManager(database),
            CancelStrategy(owner, Job()),
            URL,
            ConnectionManagerFactory(clients, DatabaseManagerFactory(app, tokens))
        )
    )

    @After
    fun close() = database.close()

    @Test
    fun grantsWhatTheUsersRolesHaveAndRefusesTheRest() = runBlocking {
        // Starts the shared stub server if it is not running yet; every test in the JVM talks to
        // that one server.
        StubServer.shared()
        clients.get(URL).login("alice", "alice123")
        // Saved before the refreshes and assertions; the helpers were given a current-server
        // interactor over the same preferences, which reads it back.
        SaveCurrentServerInteractor(SharedPreferencesCurrentServerRepository(preferences)).save(URL)
        // The current user is written directly with role user, into the same localRepository that
        // UserHelper was built on.
        localRepository.saveCurrentUser(URL, User("u-alice", "alice", "Alice Smith", "online", 8f, roles = listOf("user")))
        // Both refreshes fetch over the logged-in client and write into the same repositories the
        // interactor was given.
        RefreshSettingsInteractor(clients, settingsRepository).refresh(URL)
        RefreshPermissionsInteractor(clients, permissionsRepository).refresh(URL)

        // CREATE_CHANNEL is expected to be granted and view-statistics refused, given alice's
        // single role user.
        assertTrue(permissions.hasPermission(CREATE_CHANNEL))
        assertFalse(permissions.hasPermission("view-statistics"))
        assertTrue(permissions.allowedMessageStarring())
        // pin-message is for owners, moderators and admins: alice owns GENERAL, not PROJECTX.
        assertTrue(permissions.allowedMessagePinning("GENERAL"))
        assertFalse(permissions.allowedMessagePinning("PROJECTX"))
    }

    /**
     * Drops the client's debug and info output and prints only warnings.
     */
    private object QuietLogger : PlatformLogger {
        override fun debug(s: String) {}
        override fun info(s: String) {}
        override fun warn(s: String) = println(s)
    }

    private companion object {
        const val URL = "https://chat.example:33000/"
    }
}
