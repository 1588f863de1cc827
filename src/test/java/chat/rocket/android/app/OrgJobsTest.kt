/*
 * Walks from the Organization tab through a department and a member's profile into a direct chat,
 * checking at each hop which screen opened. Each hop waits for the next screen's texts, taps a
 * visible label, and takes the started activity as the next screen.
 */
package chat.rocket.android.app

import chat.rocket.android.chatroom.ui.ChatRoomActivity
import chat.rocket.android.organization.ui.OrgPersonalDetailActivity
import chat.rocket.android.server.StubServerTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The Organization tab's jobs through the running app, from alice's log-in. */
@RunWith(StubServerTestRunner::class)
@Config(application = RocketChatApplication::class, shadows = [ShadowSoLoader::class])
class OrgJobsTest {

    @Test
    fun aColleagueFoundInTheDepartmentTreeOpensTheDirectChatFromTheProfile() {
        val main = AppStart.mainScreen("alice", "alice123")
        AppStart.tap(main, "Organization")
        // The department list loads asynchronously, so the tap waits for the department's label to
        // show.
        AppStart.await("the departments") { "研发中心" in AppStart.texts(main) }
        AppStart.tap(main, "研发中心")
        val department = AppStart.next(main, "the department")
        AppStart.await("its members") { "张伟" in AppStart.texts(department) }
        // Opens the member's profile from the department's member list.
        AppStart.tap(department, "张伟")
        val profile = AppStart.next(department, "the profile")
        assertEquals(OrgPersonalDetailActivity::class.java, profile.javaClass)
        // The profile's email text shows that the member's details have loaded.
        AppStart.await("the profile's details") { "zhangwei@chat.example" in AppStart.texts(profile) }
        // The profile's "发消息" button opens the direct chat checked below.
        AppStart.tap(profile, "发消息")
        val chat = AppStart.next(profile, "the direct chat")
        assertEquals(ChatRoomActivity::class.java, chat.javaClass)
        // The direct room must show both the partner's name and a seeded message from its history.
        AppStart.await("the direct room's history") { "张伟" in AppStart.texts(chat) && "Sure, what's up?" in AppStart.texts(chat) }
    }
}
