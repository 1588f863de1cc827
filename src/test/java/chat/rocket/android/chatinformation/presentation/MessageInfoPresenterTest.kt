/*
 * Checks the read receipts MessageInfoPresenter loads for a message. The zhangwei session supplies
 * the app side, and raw REST logins set up a private group with bob and lina. A message is sent
 * and only bob marks the group read, so the presenter must list bob alone, with his display name
 * and avatar. An unknown message id must end in the server's error text instead.
 */
package chat.rocket.android.chatinformation.presentation

import chat.rocket.android.chatinformation.viewmodel.ReadReceiptViewModel
import chat.rocket.android.chatroom.ui.Session
import chat.rocket.android.chatroom.ui.awaitUntil
import chat.rocket.android.chatroom.uimodel.UiModelMapper
import chat.rocket.android.chatrooms.Groups
import chat.rocket.android.db.DatabaseManager
import chat.rocket.android.db.RCDatabase
import chat.rocket.android.helper.MessageHelper
import chat.rocket.android.helper.MessageParser
import chat.rocket.android.server.StubServerTestRunner
import chat.rocket.android.server.domain.GetSettingsInteractor
import chat.rocket.android.server.infrastructure.SharedPreferencesLanguageRepository
import androidx.room.Room
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import ru.noties.markwon.SpannableConfiguration

/** Who has read a message, as the message information screen loads it from the stub server. */
@RunWith(StubServerTestRunner::class)
class MessageInfoPresenterTest {

    /**
     * Keeps the last receipt list and every message it is shown; the loading calls do nothing.
     */
    class Screen : MessageInfoView {
        var readers: List<ReadReceiptViewModel>? = null
        val messages = mutableListOf<Any>()

        override fun showReadReceipts(readReceipts: List<ReadReceiptViewModel>) { readers = readReceipts }
        override fun showLoading() {}
        override fun hideLoading() {}
        override fun showMessage(resId: Int) { messages.add(resId) }
        override fun showMessage(message: String) { messages.add(message) }
        override fun showGenericErrorMessage() { messages.add("generic error") }
    }

    private val zhangwei = Session("zhangwei", "zhangwei123", "张伟")

    /**
     * Builds a new presenter, database and mapper on each call, so the two loads in the test share
     * no stored rows.
     */
    private fun presenterFor(screen: Screen): MessageInfoPresenter {
        val settings = GetSettingsInteractor(zhangwei.settingsRepository)
        val db = DatabaseManager(Room.inMemoryDatabaseBuilder(zhangwei.app, RCDatabase::class.java).allowMainThreadQueries().build())
        val mapper = UiModelMapper(
            zhangwei.app, MessageParser(zhangwei.app, SpannableConfiguration.create(zhangwei.app), zhangwei.serverInteractor, settings),
            db, MessageHelper(settings, zhangwei.serverInteractor), zhangwei.userHelper, zhangwei.tokens, zhangwei.serverInteractor,
            settings, zhangwei.localRepository, zhangwei.connections, SharedPreferencesLanguageRepository(zhangwei.preferences)
        )
        return MessageInfoPresenter(screen, Groups.strategy(), mapper, zhangwei.serverInteractor, zhangwei.connections)
    }

    @Test
    fun listsTheMembersWhoReadTheMessageSinceItCame() {
        val owner = Groups.logIn("zhangwei")
        val bob = Groups.logIn("bob")
        val group = Groups.newGroup(owner, "bob", "lina")
        // The id is read from the send response, and it is what loadReadReceipts takes.
        val message = Groups.call("POST", "api/v1/chat.sendMessage", owner, """{"message":{"rid":"$group","msg":"read me"}}""")
            .getJSONObject("message").getString("_id")
        // bob opens the group after the message came; lina does not.
        Groups.call("POST", "api/v1/subscriptions.read", bob, """{"rid":"$group"}""")

        val screen = Screen()
        presenterFor(screen).loadReadReceipts(message)
        awaitUntil("the readers") { screen.readers != null || screen.messages.isNotEmpty() }
        // The list is exactly bob: lina never marked the group read, and the sender zhangwei is
        // not listed either.
        assertEquals(listOf("bob"), screen.readers!!.map { it.username })
        assertEquals("Bob Jones", screen.readers!![0].name)
        // The avatar is built from the server address and the reader's username.
        assertEquals("https://chat.example:33000/avatar/bob", screen.readers!![0].avatar)

        val unknown = Screen()
        // The server does not know this id. The presenter passes the server's error text to
        // showMessage(String) rather than showing the generic error.
        presenterFor(unknown).loadReadReceipts("no-such-message")
        awaitUntil("the refusal") { unknown.messages.isNotEmpty() }
        assertEquals(listOf<Any>("Message not found"), unknown.messages)
    }
}
