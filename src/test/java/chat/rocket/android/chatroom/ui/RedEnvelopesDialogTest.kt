/*
 * alice sends a red packet to PROJECTX. zhangwei opens it from the dialog, which starts the
 * details screen showing the amount he took, and a row rebuilt afterwards shows the packet as his.
 * A second grab by him and a grab by lina both show the empty text, and neither starts a screen.
 * Each dialog is shown on a plain FragmentActivity host. The main looper is idled so that the
 * dialog's view exists, and the details screen gets its presenter through the injecting
 * application.
 */
package chat.rocket.android.chatroom.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import chat.rocket.android.R
import chat.rocket.android.chatroom.provider.RedPacketMessageProvider
import chat.rocket.android.chatroom.uimodel.MessageUiModel
import chat.rocket.android.server.StubServerTestRunner
import com.chad.library.adapter.base.BaseViewHolder
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.UUID

/** Grabbing a red packet from its dialog, against the stub server. */
@RunWith(StubServerTestRunner::class)
@Config(application = InjectingApplication::class)
class RedEnvelopesDialogTest {
    private val app = RuntimeEnvironment.getApplication() as InjectingApplication

    @Before
    fun fresco() = startFresco(app)

    @Test
    fun aGrabShowsTheAmountThenTheTakenStateAndLaterGrabsFindNothingLeft() {
        val note = "抢 ${UUID.randomUUID().toString().take(8)}"
        // 1.5 is the amount the details screen is later expected to show.
        sendRedPacket(Session("alice", "alice123", "Alice Smith"), "PROJECTX", 1, 1, 2, 1.5f, note)

        val zhangwei = Session("zhangwei", "zhangwei123", "张伟")
        zhangwei.use()
        // The row is built as zhangwei sees the packet, found by its unique note.
        val row = redPacketRow("zhangwei", "zhangwei123", "u-zhangwei", "张伟", "PROJECTX", "p", note)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = show(host, row)
        open(dialog)
        // The details screen starts only after the grab answers, so the test waits for it.
        awaitUntil("the details to be opened") { shadowOf(host).peekNextStartedActivity() != null }
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(GroupRedPacketDetailsActivity::class.java.name, intent.component?.className)
        assertEquals(row.redPacket?.redId, intent.getStringExtra("chat_red_id"))

        // Set before the details activity is built, so its injection gets a presenter with
        // zhangwei's session.
        app.injector = {
            val activity = it as GroupRedPacketDetailsActivity
            GroupRedPacketDetailsActivity_MembersInjector.injectPresenter(activity, detailsPresenter(zhangwei, activity))
        }
        val details = Robolectric.buildActivity(GroupRedPacketDetailsActivity::class.java, intent).setup().get()
        awaitUntil("the amount taken") { details.findViewById<TextView>(R.id.tv_integral_sum).text.toString() == "1.5" }
        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.al_integral_sum).visibility)

        // The row shows the packet as taken by him.
        val taken = redPacketRow("zhangwei", "zhangwei123", "u-zhangwei", "张伟", "PROJECTX", "p", note)
        assertEquals(true, taken.gotRedPacket)
        assertEquals(1, taken.redPacket?.receive)
        val item = LayoutInflater.from(host).inflate(R.layout.item_provider_red_envelopes_message, FrameLayout(host), false)
        // The provider binds the taken row onto the inflated item view, as the chat list would.
        RedPacketMessageProvider({}, "p", zhangwei.token.authToken, zhangwei.token.userId, host)
            .convert(BaseViewHolder(item), taken, 0)
        assertEquals(host.getString(R.string.got_red_envelopes), item.findViewById<TextView>(R.id.state_red_envelopes).text.toString())
        assertEquals(View.VISIBLE, item.findViewById<View>(R.id.state_red_envelopes).visibility)

        // A second grab by him, and lina's grab of the emptied packet, find nothing left.
        assertNothingLeft(show(host, taken))
        Session("lina", "lina123", "李娜").use()
        assertNothingLeft(show(host, redPacketRow("lina", "lina123", "u-lina", "李娜", "PROJECTX", "p", note)))
        // Neither empty grab starts a screen.
        assertEquals(null, shadowOf(host).peekNextStartedActivity())
    }

    private fun show(host: FragmentActivity, row: MessageUiModel): RedEnvelopesDialog {
        val dialog = RedEnvelopesDialog.newInstance(row, "p", 66)
        dialog.show(host.supportFragmentManager, "red_envelopes")
        // Idling runs the fragment transaction, so requireView works as soon as this returns.
        shadowOf(host.mainLooper).idle()
        return dialog
    }

    private fun open(dialog: RedEnvelopesDialog) {
        val button = dialog.requireView().findViewById<ImageView>(R.id.btn_open_red_envelopes_dialog)
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()
    }

    /**
     * With nothing left, the grab shows the empty text and hides the open button. The dialog is
     * then dismissed so the next one is shown on its own.
     */
    private fun assertNothingLeft(dialog: RedEnvelopesDialog) {
        open(dialog)
        val content = dialog.requireView().findViewById<TextView>(R.id.content_red_envelopes_dialog)
        val empty = dialog.getString(R.string.empty_red_envelopes)
        awaitUntil("the answer") { content.text.toString() == empty }
        assertEquals(View.INVISIBLE, dialog.requireView().findViewById<View>(R.id.btn_open_red_envelopes_dialog).visibility)
        dialog.dismiss()
    }
}
