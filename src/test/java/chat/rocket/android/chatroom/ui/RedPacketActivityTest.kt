/*
 * Drives the red packet screen end to end against the stub server. Alice fills in a group packet,
 * confirms it in the dialog, and the test waits for the screen to finish. A chat room fixture for
 * lina then loads the room and finds the row by its random note. open builds the screen for
 * PROJECTX and waits until the member count has loaded. points reads the balance label, so the
 * balance is taken before sending and again from a freshly opened screen afterwards.
 */
package chat.rocket.android.chatroom.ui

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import chat.rocket.android.R
import chat.rocket.android.chatroom.presentation.ChatRoomFixture
import chat.rocket.android.chatroom.uimodel.BaseUiModel
import chat.rocket.android.chatroom.uimodel.MessageUiModel
import chat.rocket.android.server.StubServerTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.UUID

/** Sending a red packet from the red packet screen, against the stub server. */
@RunWith(StubServerTestRunner::class)
@Config(application = InjectingApplication::class)
class RedPacketActivityTest {

    @Test
    fun aGroupPacketSentFromTheScreenAppearsInTheRoomAndCostsItsPoints() {
        // use must run before open, because the screen reads the signed-in token from the
        // preferences that use writes.
        val alice = Session("alice", "alice123", "Alice Smith")
        alice.use()
        // The random suffix makes the note unique, so single finds this run's packet among packets
        // that earlier runs left on the shared stub server.
        val note = "红包 ${UUID.randomUUID().toString().take(8)}"
        val screen = open()
        // This is the balance before sending; the last assertion expects it to drop by the 3
        // points entered below.
        val before = points(screen)

        screen.findViewById<EditText>(R.id.et_num).setText("2")
        screen.findViewById<EditText>(R.id.et_point).setText("3")
        screen.findViewById<EditText>(R.id.et_content).setText(note)
        // With 2 packets and 3 points entered, the send label shows 3, the points typed in.
        assertEquals("3", screen.findViewById<TextView>(R.id.tv_point_send).text.toString())
        screen.findViewById<View>(R.id.tv_commit).performClick()
        // tv_commit does not send; it opens a confirm dialog, which is the latest dialog shown.
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog's summary repeats the count of 2 packets and the cost of 3 points.
        assertEquals("共计2个红包，消耗3积分", confirm.findViewById<TextView>(R.id.tv_info_red_packet)!!.text.toString())
        confirm.findViewById<View>(R.id.btn_pos)!!.performClick()
        // The screen finishing after btn_pos is the only sign the test waits on that the server
        // took the packet.
        awaitUntil("the packet to be sent") { screen.isFinishing }

        // lina sees it in the group as a red packet row, not yet taken.
        val lina = ChatRoomFixture("lina", "lina123", "u-lina", "李娜")
        // try/finally closes lina's fixture even when an assertion fails.
        try {
            lina.presenter.setupChatRoom("PROJECTX", "project-x", "p")
            lina.awaitUntil("the room") { lina.view.pages.isNotEmpty() }
            val row = lina.view.pages[0].second.filterIsInstance<MessageUiModel>().single { it.redPacket?.note == note }
            assertEquals(BaseUiModel.ViewType.RED_PACKET_MESSAGE.viewType, row.viewType)
            // kzType "0" is the value the mapper gives rows of messages from other users; an own
            // message gets "1".
            assertEquals("0", row.kzType)
            assertTrue(row.redPacket?.redId?.isNotEmpty() == true)
            // receive and expired are both 0, so the packet is untaken and unexpired.
            assertEquals(0, row.redPacket?.receive)
            assertEquals(0, row.redPacket?.expired)
        } finally {
            lina.close()
        }

        // A new screen is opened because the first one has finished; a balance of 100 before would
        // have to read 97 here.
        assertEquals(before - 3f, points(open()))
    }

    private fun open(): RedPacketActivity {
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(RedPacketActivity::class.java,
            app.createRedPacketIntent("PROJECTX", "项目X", false)).setup().get()
        // The member-count label holding 3 members is taken as the sign that the room info and
        // points have loaded.
        awaitUntil("the points") { screen.findViewById<TextView>(R.id.tv_person_num).text.toString() == "本群共3人" }
        return screen
    }

    /**
     * Strips the label's prefix and parses the rest, so a label ending in "97.5" gives 97.5f.
     */
    private fun points(screen: RedPacketActivity): Float =
        screen.findViewById<TextView>(R.id.tv_available_point).text.toString().removePrefix("可用积分：").toFloat()
}
