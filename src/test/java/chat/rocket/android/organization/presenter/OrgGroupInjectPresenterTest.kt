/*
 * Runs the "my groups" presenter with repositories backed by one shared preferences file, an
 * in-memory Room database and a started plain activity to launch from. loadChatRoom looks the
 * group id up in the local database. A stored room leads to a started activity carrying the id as
 * chat_room_id. An unknown id is reported to the attached view as "Error loading channel" and
 * starts nothing. NoOrganizationView does nothing for every view method, so a test's view can
 * delegate to it and override only the call it records.
 */
package chat.rocket.android.organization.presenter

import android.app.Activity
import androidx.room.Room
import chat.rocket.android.db.DatabaseManager
import chat.rocket.android.db.RCDatabase
import chat.rocket.android.db.model.ChatRoomEntity
import chat.rocket.android.helper.UserHelper
import chat.rocket.android.infrastructure.SharedPreferencesLocalRepository
import chat.rocket.android.organization.presenter.OrgTestSupport.awaitMain
import chat.rocket.android.server.StubServerTestRunner
import chat.rocket.android.server.domain.GetCurrentServerInteractor
import chat.rocket.android.server.infrastructure.SharedPreferencesCurrentServerRepository
import chat.rocket.android.server.infrastructure.SharedPreferencesSettingsRepository
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** "My groups": a tapped group opens its chat room, when the room is known locally. */
@RunWith(StubServerTestRunner::class)
class OrgGroupInjectPresenterTest {
    private val app = RuntimeEnvironment.getApplication()
    private val factory = OrgTestSupport.logIn("alice", "alice123")
    /**
     * One preferences file feeds both the local repository and the current-server repository, so
     * the user helper and the settings read the same store.
     */
    private val preferences = app.getSharedPreferences("org-group-test", 0)
    private val localRepository = SharedPreferencesLocalRepository(preferences, Moshi.Builder().build())
    private val settings = SharedPreferencesSettingsRepository(localRepository)
    /**
     * In memory, so each test instance starts with no rooms.
     */
    private val database = Room.inMemoryDatabaseBuilder(app, RCDatabase::class.java).allowMainThreadQueries().build()
    private val dbManager = DatabaseManager(database)
    private val presenter = OrgGroupInjectPresenter(
        OrgTestSupport.strategy(), OrgTestSupport.SERVER, dbManager, factory, settings,
        UserHelper(localRepository, GetCurrentServerInteractor(SharedPreferencesCurrentServerRepository(preferences)), settings),
        localRepository
    )
    /**
     * A started plain activity whose shadow records every activity started from it.
     */
    private val myGroups = Robolectric.buildActivity(Activity::class.java).setup().get()

    @After
    fun close() = database.close()

    @Test
    fun aGroupOpensItsChatRoom() {
        // Stored before the call so that the local lookup finds the room.
        runBlocking { dbManager.insertOrReplaceRoom(ChatRoomEntity("PROJECTX", "s-projectx", null, "p", "project-x", "项目X")) }
        presenter.loadChatRoom("PROJECTX", myGroups)
        // peekNextStartedActivity leaves the intent queued, so nextStartedActivity below still
        // returns it.
        awaitMain { shadowOf(myGroups).peekNextStartedActivity() != null }
        assertEquals("PROJECTX", shadowOf(myGroups).nextStartedActivity.getStringExtra("chat_room_id"))
    }

    @Test
    fun aGroupUnknownLocallyOpensNothing() {
        val errors = ArrayList<String>()
        // Delegation supplies the no-op methods, and only showError is recorded.
        presenter.attachView(object : OrganizationContract.View by NoOrganizationView {
            override fun showError(errorMsg: String) { errors.add(errorMsg) }
        })
        presenter.loadChatRoom("NOT-HERE", myGroups)
        awaitMain { errors.isNotEmpty() }
        assertEquals(listOf("Error loading channel"), errors)
        // nextStartedActivity returns null when nothing was started.
        assertEquals(null, shadowOf(myGroups).nextStartedActivity)
    }
}

/**
 * Every override ignores its input, so delegating views receive no data.
 */
private object NoOrganizationView : OrganizationContract.View {
    override fun loadData(mBean: chat.rocket.android.organization.uimodel.OrganizationBean.Data) {}
    override fun loadSearchUsersOrDepartmentsData(mBean: chat.rocket.android.organization.uimodel.SearchUsersOrDepartmentsBean.Data) {}
    override fun loadSearchUsersData(mBean: chat.rocket.android.organization.uimodel.SearchUsersBean.Data) {}
    override fun loadSearchDepartmentsData(mBean: chat.rocket.android.organization.uimodel.SearchDepartmentBean.Data) {}
    override fun loadDownDepartmentData(mBean: chat.rocket.android.organization.uimodel.DownDepartmentBean.Data) {}
    override fun loadMyGroupData(mBean: List<chat.rocket.android.organization.uimodel.MyGroupBean.Data>) {}
    override fun loadRecentContact(mBean: List<chat.rocket.android.organization.uimodel.RecentContactBean.Data>) {}
    override fun showError(errorMsg: String) {}
    override fun showLoading() {}
    override fun hideLoading() {}
}
