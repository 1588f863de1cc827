/*
 * Runs the colleague-profile presenter as alice with an in-memory Room database and a Recorder in
 * place of the screen. Every call passes the token and user id that logIn stored in the x_auth
 * preferences. Answers arrive through different view methods but are queued untagged, so each
 * await checks only the answer's type, by casting. The profile call returns bob's card,
 * createGroupList returns the direct room, and toChannel opens that room and stores it locally as
 * a direct room. getPhonePermission answers 1 or 0, or a message when the user is unknown.
 */
package chat.rocket.android.organization.presenter

import android.app.Activity
import android.content.Context
import androidx.room.Room
import chat.rocket.android.chatrooms.bean.IMCreateBean
import chat.rocket.android.db.DatabaseManager
import chat.rocket.android.db.RCDatabase
import chat.rocket.android.infrastructure.SharedPreferencesLocalRepository
import chat.rocket.android.organization.presenter.OrgTestSupport.awaitMain
import chat.rocket.android.organization.presenter.OrgTestSupport.xAuthToken
import chat.rocket.android.organization.presenter.OrgTestSupport.xAuthUserId
import chat.rocket.android.organization.uimodel.PersonalInfoBean
import chat.rocket.android.server.StubServerTestRunner
import chat.rocket.android.userdetails.di.DetailBean
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A colleague's profile against the stub server, logged in as alice: the card, whether the phone
 * button shows, and "send message", which opens the direct room with the colleague.
 */
@RunWith(StubServerTestRunner::class)
class OrgPersonalInfoPresentTest {
    private val app = RuntimeEnvironment.getApplication()
    private val factory = OrgTestSupport.logIn("alice", "alice123")
    private val database = Room.inMemoryDatabaseBuilder(app, RCDatabase::class.java).allowMainThreadQueries().build()
    private val dbManager = DatabaseManager(database)
    private val view = Recorder()
    /**
     * The view goes in through the constructor, so no attachView call is needed.
     */
    private val presenter = OrgPersonalInfoPresent(
        OrgTestSupport.strategy(), OrgTestSupport.SERVER, dbManager, factory, view,
        SharedPreferencesLocalRepository(app.getSharedPreferences("org-profile-test", 0), Moshi.Builder().build())
    )

    @After
    fun close() = database.close()

    @Test
    fun sendMessageOpensTheDirectRoomWithTheColleague() {
        // T0005 is the id whose card is bob's.
        presenter.requestPersonalInfo(xAuthToken, xAuthUserId, "T0005")
        val bob = view.await<PersonalInfoBean.Data>()
        assertEquals("bob", bob.username)
        assertEquals(1, bob.is_ad_user)

        // Answers through Tiaozhuan with the created room.
        presenter.createGroupList(xAuthToken, xAuthUserId, bob.username)
        val room = view.await<IMCreateBean>().room._id
        assertEquals("u-aliceu-bob", room)

        val profile = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The shown name falls back from fname to name to an empty string.
        presenter.toChannel(profile, room, bob.username, bob.fname ?: bob.name ?: "", bob.id, xAuthToken)
        awaitMain { shadowOf(profile).peekNextStartedActivity() != null }
        val opened = shadowOf(profile).nextStartedActivity
        assertEquals(room, opened.getStringExtra("chat_room_id"))
        // toChannel also writes the room to the local database, with type "d".
        val stored = runBlocking { dbManager.getRoom(room) }
        assertNotNull(stored)
        assertEquals("d", stored!!.chatRoom.type)
    }

    @Test
    fun thePhoneButtonShowsOnlyForColleaguesWhoseNumberMayBeSeen() {
        presenter.getPhonePermission(xAuthToken, xAuthUserId, "T0005")
        // 1 for bob, whose number may be seen, and 0 for T0001 on the next call.
        assertEquals(1, view.await<Int>())
        presenter.getPhonePermission(xAuthToken, xAuthUserId, "T0001")
        assertEquals(0, view.await<Int>())
        presenter.getPhonePermission(xAuthToken, xAuthUserId, "nobody")
        // An unknown id answers through showToastMessage with the server's message instead of a
        // code.
        assertEquals("用户不存在", view.await<String>())
    }

    /** The view; each answer is kept until the test takes it. */
    private class Recorder : OrgPersonalInfoContact.View {
        val answers = ArrayList<Any>()

        /**
         * A wrong kind of answer fails here with a ClassCastException rather than a readable
         * assertion.
         */
        inline fun <reified T> await(): T {
            awaitMain { answers.isNotEmpty() }
            return answers.removeAt(0) as T
        }

        override fun loadPersonalInfo(mBean: PersonalInfoBean.Data) { answers.add(mBean) }
        override fun Tiaozhuan(mBean: IMCreateBean) { answers.add(mBean) }
        override fun isShowPhonePermission(code: Int) { answers.add(code) }
        override fun man(mBean: DetailBean) { answers.add(mBean) }
        override fun showToastMessage(msg: String) { answers.add(msg) }
        override fun backResource() {}
        /**
         * Presenter calls that need a context get the test application.
         */
        override fun getAttachedContext(): Context = RuntimeEnvironment.getApplication()
        override fun initPresenter() {}
        override fun showLoadingView() {}
        override fun showEmptyView() {}
        override fun showErrorView() {}
        override fun showLoadingDialog() {}
        override fun showLoadingDialog(message: String?) {}
        override fun showLoadingDialog(message: String?, cancelable: Boolean) {}
        override fun showUnCancelableLoadingDialog(message: String?) {}
        override fun dismissLoadingDialog() {}
        override fun dismissStateView() {}
    }
}
