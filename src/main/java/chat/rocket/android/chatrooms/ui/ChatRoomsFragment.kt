/*
 * Shows the room list tab and routes events to it. Injection happens in onAttach before anything
 * else; onCreate then builds the view model and registers with EventBus, which stays registered
 * until onDestroy, across view recreations. Every view lookup goes through view?, so events that
 * arrive without a view are ignored. The main-thread handler shares the connection banner's
 * pending hide between showConnectionState and onDestroyView. smoothMoveToPosition hands a pending
 * target to ScrollListener through mShouldScroll and mToPosition.
 */
package chat.rocket.android.chatrooms.ui

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import chat.rocket.android.R
import chat.rocket.android.analytics.AnalyticsManager
import chat.rocket.android.authentication.domain.model.DeepLinkInfo
import chat.rocket.android.chatrooms.adapter.CommonPopupWindow
import chat.rocket.android.chatrooms.adapter.RoomsAdapter
import chat.rocket.android.chatrooms.presentation.ChatRoomsPresenter
import chat.rocket.android.chatrooms.presentation.ChatRoomsView
import chat.rocket.android.chatrooms.viewmodel.ChatRoomsViewModel
import chat.rocket.android.chatrooms.viewmodel.ChatRoomsViewModelFactory
import chat.rocket.android.util.extensions.showToast
import chat.rocket.core.internal.realtime.socket.model.State
import dagger.android.support.AndroidSupportInjection
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject

/**
 * The Messages tab: the user's rooms (SubscribeUi), the connection banner (ShowConnectionStateUi),
 * the search box (MainSearchActivity), the "+" popup (PopupClickListener: new group, scan a group's QR code). The list is fetched again
 * when the subscriptions change (InsertAndRefreshHomeEvent) or a group was made
 * (ZoneCreateGroupSuccessEvent); a double tap on the tab scrolls it to the top (ScrollToNewChatEvent).
 */
class ChatRoomsFragment : Fragment(), ChatRoomsView {
    /**
     * Filled by ChatRoomsFragment_MembersInjector during AndroidSupportInjection.inject in
     * onAttach, so it can be used from onCreate on.
     */
    @Inject
    lateinit var presenter: ChatRoomsPresenter
    @Inject
    lateinit var factory: ChatRoomsViewModelFactory
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Set in onCreate before the EventBus registration, so the event handlers that reload through
     * it never see it uninitialised.
     */
    lateinit var viewModel: ChatRoomsViewModel
    var adapter: RoomsAdapter? = null
    var isRefresh = false
    var popupWindow: CommonPopupWindow? = null
    lateinit var llCreateGroup: LinearLayout
    lateinit var ll_scan_group: LinearLayout

    /** The request code of the group QR scan; NewMainActivity, which gets its result, checks the same value. */
    val REQUEST_CODE_SCAN_ONE = 0X01

    /**
     * Both listeners hold this fragment; they are created once per fragment instance, not once per
     * view.
     */
    internal val onRefreshListener = OnRefreshListener(this)
    internal val onScrollListener = ScrollListener(this)
    /**
     * Set by smoothMoveToPosition when the target row is below the screen; ScrollListener reads
     * the pair to finish the scroll.
     */
    var mShouldScroll = false
    var mToPosition = 0

    var lastConnectionState: State? = null
    /**
     * Runs on the main looper because dismissConnectionState changes a view; removing the
     * handler's callbacks cancels any pending hide.
     */
    val handler = Handler(Looper.getMainLooper())
    val dismissConnectionState = Runnable {
        view?.findViewById<TextView>(R.id.text_connection_status)?.visibility = View.GONE
    }

    override fun onAttach(context: Context) {
        // Injected before super.onAttach so the fields are set before the fragment's own setup,
        // which may use them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same view model is returned across configuration
        // changes.
        viewModel = ViewModelProvider(this, factory).get(ChatRoomsViewModel::class.java)
        // EventBus rejects a second registration of the same subscriber, so the check keeps
        // onCreate from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Not attached to container here because the fragment manager adds the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_chat_rooms, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.iv_add).setOnClickListener(PopupClickListener(this))
        view.findViewById<View>(R.id.text_search).setOnClickListener { startActivity(requireContext().startMainSearchActivity()) }
        subscribeUi()
    }

    override fun onDestroyView() {
        // Drops any pending banner hide and closes the popup, so neither outlives this view.
        handler.removeCallbacksAndMessages(null)
        popupWindow?.dismiss()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreate; between onDestroyView and this call, events
        // still arrive and run against a null view.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun insertAndRefreshHome(event: InsertAndRefreshHomeEvent) {
        viewModel.loadChatRooms()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun createGroupSuccess(event: ZoneCreateGroupSuccessEvent) {
        viewModel.loadChatRooms()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun scrollToNewChat(event: ScrollToNewChatEvent) {
        // Does nothing when the view or its list is gone.
        view?.findViewById<RecyclerView>(R.id.recycler_view)?.let { smoothMoveToPosition(it, event.toPosition) }
    }

    /** Opens the room a deep link names, when it is one of the user's. */
    fun processDeepLink(deepLinkInfo: DeepLinkInfo) {
        // A deep link without a room name opens nothing.
        deepLinkInfo.roomName?.let { presenter.loadChatRoomNamed(it) }
    }

    /**
     * Scrolls [recyclerView] to [position]: directly when the row is on screen or above it; a row
     * below the screen is first brought on screen, and ScrollListener then moves it to the top.
     */
    fun smoothMoveToPosition(recyclerView: RecyclerView, position: Int) {
        // Without laid-out rows there is no visible range to compare the target with.
        if (recyclerView.childCount == 0) return
        val firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0))
        val lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.childCount - 1))
        // Example with rows 5 to 12 on screen: a target of 3 scrolls up to it; a target of 8 gives
        // movePosition 3, and scrolling by that child's top lifts row 8 to the top edge; a target
        // of 20 first scrolls until row 20 is on screen, then sets the flags for ScrollListener.
        if (position < firstItem) {
            recyclerView.smoothScrollToPosition(position)
        } else if (position <= lastItem) {
            val movePosition = position - firstItem
            if (movePosition >= 0 && movePosition < recyclerView.childCount) {
                recyclerView.smoothScrollBy(0, recyclerView.getChildAt(movePosition).top)
            }
        } else {
            recyclerView.smoothScrollToPosition(position)
            mToPosition = position
            mShouldScroll = true
        }
    }

    fun showConnectionState(state: State) {
        view?.findViewById<TextView>(R.id.text_connection_status)?.let {
            // Cancels a pending hide so the new state stays on screen.
            handler.removeCallbacksAndMessages(null)
            it.visibility = View.VISIBLE
        }
        showConnectionStateUi(state)
    }

    fun showNoChatRoomsToDisplay() {
        // Leaves the list's visibility unchanged; showAllChats is what shows the list again.
        view?.findViewById<TextView>(R.id.text_no_chat_rooms)?.visibility = View.VISIBLE
    }

    fun showAllChats() {
        view?.findViewById<TextView>(R.id.text_no_chat_rooms)?.visibility = View.GONE
        view?.findViewById<RecyclerView>(R.id.recycler_view)?.visibility = View.VISIBLE
    }

    override fun showLoading() {
        view?.findViewById<TextView>(R.id.text_no_chat_rooms)?.visibility = View.GONE
        showLoadingUi()
    }

    override fun hideLoading() {
        hideLoadingUi(this)
    }

    override fun showMessage(@StringRes resId: Int) {
        showToast(resId)
    }

    override fun showMessage(message: String) {
        showToast(message)
    }

    override fun showGenericErrorMessage() {
        showMessage(R.string.msg_generic_error)
    }

    /** The unread count on the Messages tab of the main screen. */
    override fun setUnRead() {
        activity?.findViewById<TextView>(R.id.text_unread_messages)?.let {
            val sum = presenter.msgSum
            // For example, a sum of 150 shows "99+", 7 shows "7", and 0 hides the badge.
            it.text = if (sum > 99) "99+" else sum.toString()
            it.visibility = if (sum > 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * These ChatRoomsView callbacks have no effect on this screen.
     */
    override fun setupToolbar(serverName: String) {}

    override fun setupSortingAndGrouping(
        isSortByName: Boolean,
        isUnreadOnTop: Boolean,
        isGroupByType: Boolean,
        isGroupByFavorites: Boolean
    ) {}

    override fun setTop() {}

    override fun setupsiyan() {}
}
