/*
 * Runs the Messages tab inside a bare host activity whose fragment injector sets the presenter,
 * view-model factory and analytics manager from a logged-in ChatList. The test seeds thirty old
 * rooms, adds the fragment, and waits for the list and the connection banner. It then opens the
 * top room, opens the "+" popup and its create-group entry, and finally scrolls down and posts
 * ScrollToNewChatEvent to bring the list back to the top. Item views are needed for clicks and
 * positions, so the RecyclerView is measured and laid out by hand at 1080×1920 after each change.
 */
package chat.rocket.android.chatrooms.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.rocket.android.R
import chat.rocket.android.analytics.AnalyticsManager
import chat.rocket.android.chatrooms.ChatList
import chat.rocket.android.chatrooms.ChatList.Companion.await
import chat.rocket.android.chatrooms.adapter.RoomItemHolder
import chat.rocket.android.chatrooms.viewmodel.ChatRoomsViewModelFactory
import chat.rocket.android.chatrooms.domain.FetchChatRoomsInteractor
import chat.rocket.android.chatrooms.infrastructure.ChatRoomsRepository
import chat.rocket.android.db.model.ChatRoomEntity
import chat.rocket.android.server.StubServerTestRunner
import dagger.android.AndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The Messages tab for alice, hosted as the main screen hosts it, its objects given as Dagger gives them. */
@RunWith(StubServerTestRunner::class)
class ChatRoomsFragmentTest {
    /**
     * Logged in per test instance and closed after each test.
     */
    private val list = ChatList("alice", "alice123").logIn()

    /** The main screen's part: it injects the tab. */
    class Host : AppCompatActivity(), HasSupportFragmentInjector {
        // Set between buildActivity and setup, before the fragment is attached and asks to be
        // injected.
        lateinit var injector: (ChatRoomsFragment) -> Unit

        override fun onCreate(savedInstanceState: Bundle?) {
            // Set before super.onCreate, because the AppCompat activity and its views need an
            // AppCompat theme.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
            super.onCreate(savedInstanceState)
        }

        // Every injection request is cast to ChatRoomsFragment and handed to injector.
        override fun supportFragmentInjector(): AndroidInjector<Fragment> =
            AndroidInjector { injector(it as ChatRoomsFragment) }
    }

    @After
    fun close() = list.close()

    @Test
    fun listsTheRoomsOpensOneOffersThePlusMenuAndScrollsToTheTopOnADoubleTap() {
        // Rooms enough to scroll: older ones kept from before.
        runBlocking {
            // Thirty rooms with ids old-1 to old-30 and updatedAt 1 to 30, enough for the list to
            // scroll.
            list.dbManager.insertOrReplaceRooms(emptyList(), (1..30).map {
                ChatRoomEntity("old-$it", "old-sub-$it", null, "c", "old-$it", updatedAt = it.toLong())
            })
        }
        val controller = Robolectric.buildActivity(Host::class.java)
        val host = controller.get()
        host.injector = { fragment ->
            fragment.presenter = list.presenter(fragment, host)
            fragment.factory = ChatRoomsViewModelFactory(
                list.manager, FetchChatRoomsInteractor(list.client, list.dbManager),
                ChatRoomsRepository(list.database.chatRoomDao()), list.mapper
            )
            fragment.analyticsManager = AnalyticsManager()
        }
        // setup runs the host through its lifecycle before the fragment is added.
        controller.setup()
        val fragment = ChatRoomsFragment()
        // commitNow attaches the fragment at once, so requireView works on the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, "ChatRoomsFragment").commitNow()
        val view = fragment.requireView()
        val rooms = view.findViewById<RecyclerView>(R.id.recycler_view)
        // Gives the list a size, so it has room to bind items.
        rooms.layout(0, 0, 1080, 1920)

        // More than 30 items means the server's rooms arrived on top of the 30 seeded ones.
        await("the rooms") { (rooms.adapter?.itemCount ?: 0) > 30 }
        assertEquals(View.GONE, view.findViewById<View>(R.id.view_loading).visibility)
        // The connection banner tells the state, and goes 2 s after the connection is up.
        val banner = view.findViewById<TextView>(R.id.text_connection_status)
        // Connecting drives the banner to the connected text; the second await waits until it is
        // hidden.
        list.manager.connect()
        await("the connected banner") { banner.text.toString() == host.getString(R.string.status_connected) }
        await("the banner to go") { banner.visibility == View.GONE }

        // Measured and laid out again, because the list's contents have changed since the first
        // layout.
        rooms.measure(0, 0)
        rooms.layout(0, 0, 1080, 1920)
        // The first item of the view model's list is what must show at position 0 and open on
        // click.
        val top = (fragment.viewModel.getChatRooms().value!!.first() as RoomItemHolder).data
        val first = rooms.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(top.name, first.findViewById<TextView>(R.id.text_chat_name).text.toString())
        first.performClick()
        await("the chat room") { shadowOf(host).peekNextStartedActivity() != null }
        // The opened room's id arrives as the chat_room_id extra.
        assertEquals(top.id, shadowOf(host).nextStartedActivity.getStringExtra("chat_room_id"))

        // The popup is the fragment's own; choosing create group must start
        // CreateChatRoomsActivity and close it.
        view.findViewById<View>(R.id.iv_add).performClick()
        val popup = fragment.popupWindow!!
        assertEquals(true, popup.isShowing)
        popup.contentView.findViewById<View>(R.id.ll_create_group).performClick()
        assertEquals(CreateChatRoomsActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
        assertEquals(false, popup.isShowing)

        // Scrolling to the last item and laying out again moves the first visible position past 0,
        // so the event's effect can be seen.
        rooms.scrollToPosition(rooms.adapter!!.itemCount - 1)
        rooms.layout(0, 0, 1080, 1920)
        assertTrue((rooms.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > 0)
        // The await lays the list out on each pass until item 0 is fully visible.
        EventBus.getDefault().post(ScrollToNewChatEvent(0))
        await("the top of the list") {
            rooms.layout(0, 0, 1080, 1920)
            (rooms.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() == 0
        }
        // Destroying the host ends the fragment before close releases the list.
        controller.destroy()
    }
}
