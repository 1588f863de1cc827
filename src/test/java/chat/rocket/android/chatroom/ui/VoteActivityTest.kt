/*
 * Tests the vote web screen and the vote card against the stub server. The first test opens the
 * room's vote list and checks the loaded URL. It checks that the cookie manager holds alice's
 * token and user id for that URL, and that the page fetched with those cookies links to vote
 * creation. It also checks that the more button reloads the list and that the page's JavaScript
 * interface can finish the screen. The second test creates a vote with the request the create page
 * sends and finds its row in the room. It binds the vote card to that row and follows the card's
 * click into a screen whose URL names the vote and the message.
 */
package chat.rocket.android.chatroom.ui

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import chat.rocket.android.R
import chat.rocket.android.chatroom.adapter.RefactoringChatRoomAdapter
import chat.rocket.android.chatroom.presentation.ChatRoomFixture
import chat.rocket.android.chatroom.provider.VoteMessageProvider
import chat.rocket.android.chatroom.uimodel.BaseUiModel
import chat.rocket.android.chatroom.uimodel.MessageUiModel
import chat.rocket.android.server.StubServerTestRunner
import com.chad.library.adapter.base.BaseViewHolder
import com.tencent.smtt.sdk.CookieManager
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.UUID

/** The vote pages: opened for the room, signed in by the cookies the screen sets; a vote's card opens its page. */
@RunWith(StubServerTestRunner::class)
@Config(application = InjectingApplication::class)
class VoteActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The session logs in at construction; its token is what the cookies and the hand-made request
     * must carry.
     */
    private val alice = Session("alice", "alice123", "Alice Smith")

    @Before
    fun signIn() {
        // Fresco must be running before a card binds, because the rows load avatars through it;
        // use stores the token that the screen turns into cookies.
        startFresco(app)
        alice.use()
    }

    @Test
    fun theRoomsVotesOpenSignedInAndThePageCanCloseTheScreen() {
        // The screen opens with an empty first argument and the PROJECTX room, and loads the
        // room's list URL with the list type suffix.
        val screen = Robolectric.buildActivity(VoteActivity::class.java, app.voteWebViewIntent("", "PROJECTX")).setup().get()
        val web = screen.findViewById<WebView>(R.id.webView)
        val url = shadowOf(web).lastLoadedUrl
        assertEquals(VOTE_LIST + "PROJECTX" + VOTE_LIST_TYPE, url)

        val cookies = CookieManager.getInstance().getCookie(url)
        // The cookie string is passed as the message, so a failure prints what was set.
        assertTrue(cookies, cookies.contains("token=${alice.token.authToken}") && cookies.contains("userId=${alice.token.userId}"))
        // Fetching the page with the same cookies shows that the server accepts them: a 200 status
        // and a body linking to vote creation for the room.
        val page = OkHttpClient().newCall(Request.Builder().url(url).header("Cookie", cookies).build()).execute()
        assertEquals(200, page.code())
        assertTrue(page.body()!!.string().contains("/hybrid/createVote?rid=PROJECTX"))

        screen.findViewById<View>(R.id.btn_more_vote).performClick()
        // btn_more_vote reloads the list without the type suffix.
        assertEquals(VOTE_LIST + "PROJECTX", shadowOf(web).lastLoadedUrl)

        (shadowOf(web).getJavascriptInterface("android") as JavaScriptMe).finishVoteActivity()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aVoteCreatedOnThePageIsPostedInTheRoomAndItsCardOpensItForTheRoom() {
        val title = "投票 ${UUID.randomUUID().toString().take(8)}"
        // What the create page's script sends.
        val vote = JSONObject().put("rid", "PROJECTX").put("title", title).put("multi", "0")
            .put("options", JSONArray().put("周一").put("周二"))
        // The API URL is whatever precedes "createVote" in CREATE_VOTE, followed by
        // "api/vote.create"; the cookie header is built by hand in the same form the screen sets.
        val created = OkHttpClient().newCall(Request.Builder().url(CREATE_VOTE.substringBefore("createVote") + "api/vote.create")
            .header("Cookie", "token=${alice.token.authToken}; userId=${alice.token.userId}")
            .post(RequestBody.create(MediaType.parse("application/json"), vote.toString())).build()).execute()
        // The id the server answers with is what the card's URL must carry later.
        val voteId = JSONObject(created.body()!!.string()).getString("voteId")

        val room = ChatRoomFixture("alice", "alice123", "u-alice", "Alice Smith")
        // The row is read as alice from the first page, and the fixture is closed in finally even
        // if single fails.
        val row = try {
            room.presenter.setupChatRoom("PROJECTX", "project-x", "p")
            room.awaitUntil("the room") { room.view.pages.isNotEmpty() }
            room.view.pages[0].second.filterIsInstance<MessageUiModel>().single { it.vote?.title == title }
        } finally {
            room.close()
        }
        assertEquals(BaseUiModel.ViewType.VOTE_MESSAGE.viewType, row.viewType)

        // A plain activity hosts the card, and its shadow records the activity the click starts.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Passing a parent gives the card its layout params, while false leaves it unattached.
        val card = LayoutInflater.from(host).inflate(R.layout.item_provider_vote_message, FrameLayout(host), false)
        // Only the click is tested, so the card gets no-op actions and an empty callback, with
        // room type "p" and the PROJECTX room id.
        VoteMessageProvider(NoActions, {}, "p", "PROJECTX", false).convert(BaseViewHolder(card), row, 0)
        assertEquals(title, card.findViewById<TextView>(R.id.message_vote_title).text.toString())
        card.findViewById<View>(R.id.ll_vote).performClick()
        // nextStartedActivity is the intent from the card's click, checked for its target class
        // and room id extra.
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(VoteActivity::class.java.name, intent.component?.className)
        assertEquals("PROJECTX", intent.getStringExtra("web_page_room_id"))

        // The intent is launched as a real screen, whose URL must name both the vote id and the
        // row's message id.
        val screen = Robolectric.buildActivity(VoteActivity::class.java, intent).setup().get()
        val url = shadowOf(screen.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        assertTrue(url, url.contains("vote?vote_id=$voteId&msg_id=${row.messageId}"))
    }

    /**
     * Every action does nothing; the provider only needs an instance to bind the card.
     */
    private object NoActions : RefactoringChatRoomAdapter.OnActionSelected {
        override fun copyMessage(id: String) {}
        override fun toggleStar(id: String, star: Boolean) {}
        override fun deleteMessage(roomId: String, id: String) {}
        override fun citeMessage(roomName: String, roomType: String, messageId: String, mentionAuthor: Boolean) {}
    }
}
