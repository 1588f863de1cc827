/*
 * Checks both red packet details screens against what the stub server recorded. Each test sends a
 * packet through the presenter helper, reads its row as a room member sees it, and grabs it with
 * direct calls from other sessions. It then opens a details screen for a chosen session. Before
 * each screen is built, the app's injector is replaced so the screen gets a presenter made from
 * that session's stores. The direct test compares the sender's and the taker's views of one
 * packet; the group test compares the total and takers list with the amounts the grabs returned.
 */
package chat.rocket.android.chatroom.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chat.rocket.android.R
import chat.rocket.android.chatroom.adapter.RedPacketDetailsAdapter
import chat.rocket.android.server.StubServerTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.math.BigDecimal
import java.util.UUID

/** The details of red packets, as the server recorded them. */
@RunWith(StubServerTestRunner::class)
@Config(application = InjectingApplication::class)
class RedPacketDetailsActivityTest {
    /**
     * The cast exposes injector, which each test swaps out before building a screen.
     */
    private val app = RuntimeEnvironment.getApplication() as InjectingApplication
    /**
     * Both sessions log in when they are constructed, so every test instance logs in alice and
     * zhangwei afresh.
     */
    private val alice = Session("alice", "alice123", "Alice Smith")
    private val zhangwei = Session("zhangwei", "zhangwei123", "张伟")

    @Test
    fun aDirectPacketShowsItsTakerToTheSenderAndTheAmountToTheTaker() {
        val note = "私 ${UUID.randomUUID().toString().take(8)}"
        // The direct room id joins the two user ids; it holds one packet worth 2 points.
        sendRedPacket(alice, "u-aliceu-zhangwei", 1, 1, 1, 2f, note)
        // The row is read as zhangwei, in room type "d".
        val row = redPacketRow("zhangwei", "zhangwei123", "u-zhangwei", "张伟", "u-aliceu-zhangwei", "d", note)
        // A single packet of 2 points gives its whole amount to the only grab.
        assertEquals("2", grabRedPacket(zhangwei, row))

        val bySender = details(alice, row.redPacket!!.redId!!)
        assertEquals("Alice Smith发出的红包", text(bySender, R.id.tv_author))
        assertEquals(note, text(bySender, R.id.tv_remarks))
        assertEquals("1个红包共2 积分", text(bySender, R.id.tv_tip))
        // The sender sees the record list with the taker's name and amount, but not the large
        // amount block.
        assertEquals(View.VISIBLE, bySender.findViewById<View>(R.id.cord_record).visibility)
        assertEquals("张伟", text(bySender, R.id.tv_name))
        assertEquals("2积分", text(bySender, R.id.tv_integral_sum_s))
        assertEquals(View.GONE, bySender.findViewById<View>(R.id.al_integral_sum).visibility)

        val byTaker = details(zhangwei, row.redPacket!!.redId!!)
        // The taker sees the large amount block, showing the 2 points granted.
        assertEquals(View.VISIBLE, byTaker.findViewById<View>(R.id.al_integral_sum).visibility)
        assertEquals("2", text(byTaker, R.id.tv_integral_sum))
    }

    @Test
    fun aGroupPacketListsWhoTookHowMuch() {
        val note = "群 ${UUID.randomUUID().toString().take(8)}"
        // Three packets sharing 3 points are sent to the group.
        sendRedPacket(alice, "PROJECTX", 3, 2, 2, 3f, note)
        val row = redPacketRow("alice", "alice123", "u-alice", "Alice Smith", "PROJECTX", "p", note)
        // Two of the three are taken; the amounts can vary, so the test keeps what the server
        // returned.
        val first = grabRedPacket(zhangwei, row)
        val second = grabRedPacket(Session("lina", "lina123", "李娜"), row)

        // use must come before the screen is built, since the screen reads the signed-in token
        // from the preferences.
        alice.use()
        // The injector is set before buildActivity, so injection at creation hands the screen a
        // presenter built on alice's stores.
        app.injector = {
            val activity = it as GroupRedPacketDetailsActivity
            GroupRedPacketDetailsActivity_MembersInjector.injectPresenter(activity, detailsPresenter(alice, activity))
        }
        val screen = Robolectric.buildActivity(GroupRedPacketDetailsActivity::class.java,
            app.groupRedPacketDetailsIntent(row.redPacket!!.redId!!)).setup().get()
        // BigDecimal adds without float rounding, and stripTrailingZeros with toPlainString turns
        // 1.2 plus 0.8 into "2" rather than "2.0".
        val spent = BigDecimal(first).add(BigDecimal(second)).stripTrailingZeros().toPlainString()
        // The wait ends once the tip shows 2 of 3 packets taken and the spent points out of 3.
        awaitUntil("the details") { text(screen, R.id.tv_tip) == "已领取2/3个红包，$spent/3积分" }
        assertEquals("Alice Smith发出的红包", text(screen, R.id.tv_author))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tv_tip_no_get).visibility)
        val takers = (screen.findViewById<RecyclerView>(R.id.recycler_red_packet_details).adapter as RedPacketDetailsAdapter).data
        // Takers are listed newest first, so lina, who grabbed second, precedes zhangwei.
        assertEquals(listOf("李娜" to second, "张伟" to first), takers.map { it.name to it.amount })
    }

    private fun details(session: Session, redId: String): RedPacketDetailsActivity {
        session.use()
        app.injector = {
            val activity = it as RedPacketDetailsActivity
            RedPacketDetailsActivity_MembersInjector.injectPresenter(activity, detailsPresenter(session, activity))
        }
        val screen = Robolectric.buildActivity(RedPacketDetailsActivity::class.java, app.redPacketDetailsIntent(redId)).setup().get()
        // The author label becoming non-empty is taken as the sign that the details arrived.
        awaitUntil("the details") { text(screen, R.id.tv_author).isNotEmpty() }
        return screen
    }

    private fun text(screen: android.app.Activity, id: Int) = screen.findViewById<TextView>(id).text.toString()
}
