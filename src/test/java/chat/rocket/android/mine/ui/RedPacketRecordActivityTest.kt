/*
 * Sends a red packet from alice to zhangwei on the stub server and has zhangwei grab it. It then
 * opens RedPacketRecordActivity for each user and reads the received and sent tabs. open installs
 * an injector on InjectingApplication so that the activity gets a presenter and user helper built
 * from that user's Session. tab selects a ViewPager page and wraps the page's RecyclerView in Tab,
 * which reads the adapter rows and header texts. sum recomputes the expected header total from the
 * rows.
 */
package chat.rocket.android.mine.ui

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import chat.rocket.android.R
import chat.rocket.android.chatroom.adapter.RedPacketRecordAdapter
import chat.rocket.android.chatroom.ui.InjectingApplication
import chat.rocket.android.chatroom.ui.RedPacketDetailsActivity
import chat.rocket.android.chatroom.ui.Session
import chat.rocket.android.chatroom.ui.awaitUntil
import chat.rocket.android.chatroom.ui.grabRedPacket
import chat.rocket.android.chatroom.ui.redPacketRow
import chat.rocket.android.chatroom.ui.sendRedPacket
import chat.rocket.android.mine.mode.ItemsBean
import chat.rocket.android.mine.presentation.RedPacketRecordsPresenter
import chat.rocket.android.server.StubServerTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.math.BigDecimal
import java.util.UUID

/** The red packet records: the received and sent tabs, as the server recorded them. */
@RunWith(StubServerTestRunner::class)
@Config(application = InjectingApplication::class)
class RedPacketRecordActivityTest {
    /**
     * The cast holds because the Config annotation makes InjectingApplication the test
     * application.
     */
    private val app = RuntimeEnvironment.getApplication() as InjectingApplication

    @Test
    fun theTabsShowThePacketsReceivedAndSentAndARowOpensItsDetails() {
        val alice = Session("alice", "alice123", "Alice Smith")
        val zhangwei = Session("zhangwei", "zhangwei123", "张伟")
        // A random eight-character suffix makes the note unique, so this run's packet can be told
        // apart from records left by earlier tests.
        val note = "记录 ${UUID.randomUUID().toString().take(8)}"
        sendRedPacket(alice, "u-aliceu-zhangwei", 1, 1, 1, 2.5f, note)
        val row = redPacketRow("zhangwei", "zhangwei123", "u-zhangwei", "张伟", "u-aliceu-zhangwei", "d", note)
        grabRedPacket(zhangwei, row)
        // The packet id is taken from the grabbed row and used to find the same packet in both
        // users' tabs.
        val redId = row.redPacket!!.redId!!

        val received = open(zhangwei)
        val pager = received.findViewById<ViewPager>(R.id.red_packet_record_viewpager)
        // The two page titles must come in this order: received first, then sent.
        assertEquals(listOf(app.getString(R.string.red_packet_record_received), app.getString(R.string.red_packet_record_sent)), (0..1).map { pager.adapter!!.getPageTitle(it).toString() })
        val got = tab(received, 0)
        assertEquals("张伟 共收到", got.header(R.id.tv_author))
        // The header total covers every row in the tab, not only this run's packet, so it is
        // checked against the sum of all rows.
        assertEquals(sum(got.items), got.header(R.id.tv_integral_sum))
        assertEquals("${got.items.size}", got.header(R.id.tv_received_sum))
        // single fails if no row, or more than one row, carries this packet id.
        val item = got.items.single { it.redId == redId }
        assertEquals("Alice Smith" to "2.5", item.name to item.amount)
        // The click goes straight to the adapter's listener with a null view, at the packet's row
        // position.
        got.adapter.onItemClickListener.onItemClick(got.adapter, null, got.items.indexOf(item))
        val details = shadowOf(received).nextStartedActivity
        assertEquals(RedPacketDetailsActivity::class.java.name, details.component?.className)
        // The details screen receives the packet id under the "chat_red_id" extra.
        assertEquals(redId, details.getStringExtra("chat_red_id"))

        val sent = tab(open(alice), 1)
        assertEquals("Alice Smith 共发出", sent.header(R.id.tv_author))
        assertEquals(sum(sent.items), sent.header(R.id.tv_integral_sum))
        assertEquals("发出红包${sent.items.size}个", sent.header(R.id.tv_send_sum))
        val mine = sent.items.single { it.redId == redId }
        // On the sent side, the row reports the packet kind, amount, quantity and number received,
        // all as text.
        assertEquals(listOf("普通红包", "2.5", "1", "1"), listOf(mine.businessName, mine.amount, "${mine.quantity}", "${mine.receive}"))
    }

    private class Tab(val list: RecyclerView) {
        val adapter = list.adapter as RedPacketRecordAdapter
        /**
         * The getter reads adapter.data on every access, so it reflects whatever the adapter holds
         * at that moment.
         */
        val items: List<ItemsBean> get() = adapter.data
        fun header(id: Int) = list.findViewById<TextView>(id).text.toString()
    }

    private fun sum(items: List<ItemsBean>) =
        items.fold(BigDecimal.ZERO) { total, item -> total + BigDecimal(item.amount) }.stripTrailingZeros().toPlainString()

    private fun open(session: Session): RedPacketRecordActivity {
        // This is called before the injector is set and the activity is built, so whatever it sets
        // up is in place when injection runs.
        session.use()
        // The injector is replaced on every open, so each screen gets a presenter and user helper
        // from the session passed in.
        app.injector = {
            val activity = it as RedPacketRecordActivity
            RedPacketRecordActivity_MembersInjector.injectPresenter(activity, RedPacketRecordsPresenter(
                session.clients, session.localRepository, session.serverInteractor, session.connections, activity))
            RedPacketRecordActivity_MembersInjector.injectUserHelper(activity, session.userHelper)
        }
        val screen = Robolectric.buildActivity(RedPacketRecordActivity::class.java).setup().get()
        // The pager's adapter appears only once the records have been loaded, so the wait ends
        // when the data is there.
        awaitUntil("the records") { screen.findViewById<ViewPager>(R.id.red_packet_record_viewpager).adapter != null }
        return screen
    }

    private fun tab(screen: RedPacketRecordActivity, index: Int): Tab {
        val pager = screen.findViewById<ViewPager>(R.id.red_packet_record_viewpager)
        // Selecting the page makes the pager create it. The wait below lasts until that page's
        // fragment has a view to search.
        pager.currentItem = index
        awaitUntil("the tab") { (pager.adapter as androidx.fragment.app.FragmentStatePagerAdapter).getItem(index).view != null }
        val page = (pager.adapter as androidx.fragment.app.FragmentStatePagerAdapter).getItem(index)
        return Tab(page.requireView().findViewById(R.id.recycler_red_packet_record))
    }
}
