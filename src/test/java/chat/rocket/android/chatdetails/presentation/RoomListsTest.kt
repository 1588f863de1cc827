/*
 * Runs the member, invite, mention, starred and favourite presenters against the stub server over
 * a private group. The field initialisers log in the owner and bob and create the group with bob
 * in it. JUnit makes a new instance for each test, so every test gets its own group, which
 * deleteGroup removes afterwards. Tests seed messages through the REST API with send, and build
 * presenters with helpers that give each one an in-memory database and mappers for the alice or
 * lina session. A Screen records whatever list or message a presenter produces, and the tests wait
 * on it and assert.
 */
package chat.rocket.android.chatdetails.presentation

import androidx.room.Room
import chat.rocket.android.chatroom.presentation.ChatRoomNavigator
import chat.rocket.android.chatroom.ui.ChatRoomActivity
import chat.rocket.android.chatroom.ui.SERVER
import chat.rocket.android.chatroom.ui.Session
import chat.rocket.android.chatroom.ui.awaitUntil
import chat.rocket.android.chatroom.uimodel.BaseUiModel
import chat.rocket.android.chatroom.uimodel.UiModelMapper
import chat.rocket.android.chatrooms.Groups
import chat.rocket.android.db.DatabaseManager
import chat.rocket.android.db.RCDatabase
import chat.rocket.android.favoritemessages.presentation.FavoriteMessagesPresenter
import chat.rocket.android.favoritemessages.presentation.FavoriteMessagesView
import chat.rocket.android.helper.ChatRoomRoleHelper
import chat.rocket.android.helper.MessageHelper
import chat.rocket.android.helper.MessageParser
import chat.rocket.android.inviteusers.presentation.InviteUsersPresenter
import chat.rocket.android.inviteusers.presentation.InviteUsersView
import chat.rocket.android.members.presentation.MembersPresenter
import chat.rocket.android.members.presentation.MembersView
import chat.rocket.android.members.uimodel.MemberUiModel
import chat.rocket.android.members.uimodel.MemberUiModelMapper
import chat.rocket.android.mentions.presentention.MentionsPresenter
import chat.rocket.android.mentions.presentention.MentionsView
import chat.rocket.android.server.StubServerTestRunner
import chat.rocket.android.server.domain.GetSettingsInteractor
import chat.rocket.android.server.domain.PermissionsInteractor
import chat.rocket.android.server.infrastructure.SharedPreferencesLanguageRepository
import chat.rocket.android.server.infrastructure.SharedPreferencesPermissionsRepository
import chat.rocket.android.starredmessages.presentation.PinnedMessagesView
import chat.rocket.android.starredmessages.presentation.StarredMessagesPresenter
import com.squareup.moshi.Moshi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import ru.noties.markwon.SpannableConfiguration

/**
 * The lists that the chat details offer over a room (members, inviting users, mentions, starred
 * and favourite messages), through their presenters against the stub server, in a group of alice's
 * own with bob.
 */
@RunWith(StubServerTestRunner::class)
class RoomListsTest {
    /**
     * The sessions feed the presenters' app-side dependencies. owner and bob below are separate
     * logins used only for raw REST calls.
     */
    private val alice = Session("alice", "alice123", "Alice Smith")
    private val lina = Session("lina", "lina123", "李娜")
    private val owner = Groups.logIn("alice")
    private val bob = Groups.logIn("bob")
    /**
     * Bob is the group's other member, so the members list starts as alice and bob, and lina stays
     * outside unless the invite test adds her.
     */
    private val group = Groups.newGroup(owner, "bob")

    @After
    fun deleteGroup() {
        // Deletes the group through the owner's login. JUnit runs @After methods even when the
        // test fails, so a failed test still removes its group.
        Groups.call("POST", "api/v1/groups.delete", owner, """{"roomId":"$group"}""")
    }

    /** What a list screen is told: its rows, or a message. */
    class Screen : MembersView, InviteUsersView, MentionsView, PinnedMessagesView, FavoriteMessagesView {
        var members: List<MemberUiModel>? = null
        var rows: List<BaseUiModel<*>>? = null
        var invited = false
        val messages = mutableListOf<Any>()

        /**
         * Member listing and user search both land in members. An empty search is recorded as an
         * empty list rather than null, so a wait on members != null also ends when nothing is
         * found.
         */
        override fun showMembers(dataSet: List<MemberUiModel>, total: Long) { members = dataSet }
        override fun showUserSuggestion(dataSet: List<MemberUiModel>) { members = dataSet }
        override fun showNoUserSuggestion() { members = emptyList() }
        override fun usersInvitedSuccessfully() { invited = true }
        /**
         * Mentions, starred and favourite rows share this one field, so each presenter in a test
         * gets its own fresh Screen.
         */
        override fun showMentions(dataSet: List<BaseUiModel<*>>) { rows = dataSet }
        override fun showStarredMessages(dataSet: List<BaseUiModel<*>>) { rows = dataSet }
        override fun showFavoriteMessages(dataSet: List<BaseUiModel<*>>) { rows = dataSet }
        /**
         * Loading indicators are ignored, and tests wait on the data fields instead.
         */
        override fun showLoading() {}
        override fun hideLoading() {}
        override fun showMessage(resId: Int) { messages.add(resId) }
        override fun showMessage(message: String) { messages.add(message) }
        override fun showGenericErrorMessage() { messages.add("generic error") }
    }

    /**
     * Builds a fresh in-memory Room database on each call, so presenters do not share stored rooms
     * or messages. allowMainThreadQueries keeps Room from throwing when a query runs on the main
     * thread.
     */
    private fun database(session: Session) = DatabaseManager(
        Room.inMemoryDatabaseBuilder(session.app, RCDatabase::class.java).allowMainThreadQueries().build()
    )

    /**
     * Maps server users into MemberUiModel using the session's current server, settings and
     * tokens.
     */
    private fun memberMapper(session: Session) =
        MemberUiModelMapper(session.serverInteractor, GetSettingsInteractor(session.settingsRepository), SERVER, session.tokens)

    /**
     * Wires a UiModelMapper for the given session, with its own in-memory database. The message
     * parser and the message helper share one settings interactor.
     */
    private fun messageMapper(session: Session): UiModelMapper {
        val settings = GetSettingsInteractor(session.settingsRepository)
        return UiModelMapper(
            session.app, MessageParser(session.app, SpannableConfiguration.create(session.app), session.serverInteractor, settings),
            database(session), MessageHelper(settings, session.serverInteractor), session.userHelper, session.tokens,
            session.serverInteractor, settings, session.localRepository, session.connections,
            SharedPreferencesLanguageRepository(session.preferences)
        )
    }

    /**
     * Posts text into the group as the sender and returns the new message's id, taken from
     * message._id in the response, so tests can match rows by id.
     */
    private fun send(sender: Groups.Session, text: String): String =
        Groups.call("POST", "api/v1/chat.sendMessage", sender, """{"message":{"rid":"$group","msg":"$text"}}""")
            .getJSONObject("message").getString("_id")

    @Test
    fun membersListShowsTheRoomsMembers() {
        val screen = Screen()
        val strategy = Groups.strategy()
        val db = database(alice)
        val permissions = PermissionsInteractor(
            alice.settingsRepository, SharedPreferencesPermissionsRepository(alice.localRepository, Moshi.Builder().build()),
            alice.serverInteractor, alice.userHelper, ChatRoomRoleHelper(db, strategy, SERVER, alice.connections)
        )
        // The permissions' role helper uses the same database and strategy that this presenter
        // gets.
        MembersPresenter(
            screen, ChatRoomNavigator(ChatRoomActivity()), db, permissions, SERVER, strategy, memberMapper(alice),
            alice.clients, alice.userHelper
        ).loadChatRoomsMembers(group)
        awaitUntil("the members") { screen.members != null || screen.messages.isNotEmpty() }
        // The members come back in the order alice then bob, and each user id has the form
        // u-<username>.
        assertEquals(listOf("alice", "bob"), screen.members!!.map { it.username })
        assertEquals(listOf("u-alice", "u-bob"), screen.members!!.map { it.userId })
    }

    @Test
    fun invitedUserFoundBySearchBecomesAMember() {
        val screen = Screen()
        val presenter = InviteUsersPresenter(screen, database(alice), SERVER, Groups.strategy(), memberMapper(alice), alice.clients)
        // The partial query "lin" must match lina, who is outside the group. single throws if lina
        // appears twice or not at all.
        presenter.searchUser("lin")
        awaitUntil("the suggestions") { screen.members != null || screen.messages.isNotEmpty() }
        val found = screen.members!!.single { it.username == "lina" }

        // Invites by the user id taken from the suggestion. Membership is then read back from the
        // server rather than relying on usersInvitedSuccessfully alone.
        presenter.inviteUsers(group, listOf(found.userId))
        awaitUntil("the invitation") { screen.invited || screen.messages.isNotEmpty() }
        val members = Groups.call("GET", "api/v1/roomMembers.get?roomId=$group", owner).getJSONArray("result")
        // After the invite the two original members come first, then lina.
        assertEquals(listOf("alice", "bob", "lina"), (0 until members.length()).map { members.getJSONObject(it).getString("username") })
    }

    @Test
    fun mentionsListShowsTheMessagesThatMentionTheUser() {
        // Only this message mentions alice. The mention of lina and the owner's plain message must
        // be left out, so the list is exactly one id.
        val mention = send(bob, "@alice look at this")
        send(bob, "@lina not for alice")
        send(owner, "nothing to see")

        val screen = Screen()
        MentionsPresenter(screen, SERVER, Groups.strategy(), messageMapper(alice), alice.clients).loadMentions(group)
        awaitUntil("the mentions") { screen.rows != null || screen.messages.isNotEmpty() }
        assertEquals(listOf(mention), screen.rows!!.map { it.messageId })
    }

    @Test
    fun starredListsShowTheRoomsStarsAndTheUsersOwn() {
        // There are three messages and two stars: bob stars the first, the owner alice stars the
        // second, and the third is never starred.
        val first = send(owner, "first")
        val second = send(bob, "second")
        send(owner, "third")
        Groups.call("POST", "api/v1/chat.starMessage", bob, """{"messageId":"$first"}""")
        Groups.call("POST", "api/v1/chat.starMessage", owner, """{"messageId":"$second"}""")

        val starred = Screen()
        StarredMessagesPresenter(starred, Groups.strategy(), database(alice), SERVER, messageMapper(alice), alice.clients)
            .loadStarredMessages(group)
        awaitUntil("the starred messages") { starred.rows != null || starred.messages.isNotEmpty() }
        // The room's starred list holds both starred messages, whoever starred them, with the
        // second before the first.
        assertEquals(listOf(second, first), starred.rows!!.map { it.messageId })

        val favourites = Screen()
        FavoriteMessagesPresenter(favourites, Groups.strategy(), database(alice), SERVER, messageMapper(alice), alice.clients)
            .loadFavoriteMessages(group)
        awaitUntil("the favourites") { favourites.rows != null || favourites.messages.isNotEmpty() }
        // The favourites keep only the message alice starred herself, which is the second.
        assertEquals(listOf(second), favourites.rows!!.map { it.messageId })

        // lina is not in the group: the server refuses her.
        val other = Screen()
        // Built entirely from the lina session, including her own database and mapper, so only the
        // server's answer differs from the run above.
        StarredMessagesPresenter(other, Groups.strategy(), database(lina), SERVER, messageMapper(lina), lina.clients)
            .loadStarredMessages(group)
        awaitUntil("the refusal") { other.rows != null || other.messages.isNotEmpty() }
        // The server's refusal text reaches the screen through showMessage(String), and it is the
        // only message.
        assertEquals(listOf<Any>("Not allowed"), other.messages)
    }
}
