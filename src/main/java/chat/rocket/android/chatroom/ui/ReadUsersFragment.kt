/*
 * readUserNewInstance packs the room and message values into the arguments, and the fragment reads
 * back only the message id. Once the view exists, it binds the list, sets up pull-to-refresh,
 * attaches the presenter and asks it for the readers. The answer arrives in showReadUsers, which
 * refills the list in place, posts a new tab title with the count over EventBus and redraws. The
 * presenter is detached in onDestroyView, pairing with the attach in onViewCreated.
 */
package chat.rocket.android.chatroom.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import chat.rocket.android.R
import chat.rocket.android.chatroom.adapter.ReadUsersAdapter
import chat.rocket.android.chatroom.presentation.ReadUsersPresenter
import chat.rocket.android.chatroom.presentation.ReadUsersView
import chat.rocket.android.chatroom.uimodel.MessageReadStateBean
import chat.rocket.android.chatrooms.ui.SetMessageReadTabTitle
import chat.rocket.android.util.extensions.showToast
import dagger.android.support.AndroidSupportInjection
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

private const val BUNDLE_CHAT_ROOM_ID = "chat_room_id"
private const val BUNDLE_CHAT_ROOM_NAME = "chat_room_name"
private const val BUNDLE_CHAT_ROOM_TYPE = "chat_room_type"
private const val BUNDLE_MESSAGE_ID = "message_id"

/**
 * A null messageId is stored as is, and then no request is made.
 */
fun readUserNewInstance(chatRoomId: String, chatRoomName: String, chatRoomType: String, messageId: String?): Fragment =
    ReadUsersFragment().apply {
        arguments = Bundle().apply {
            putString(BUNDLE_CHAT_ROOM_ID, chatRoomId)
            putString(BUNDLE_CHAT_ROOM_NAME, chatRoomName)
            putString(BUNDLE_CHAT_ROOM_TYPE, chatRoomType)
            putString(BUNDLE_MESSAGE_ID, messageId)
        }
    }

/** The "read" tab of a message's read state: who of the room has read it. */
class ReadUsersFragment : Fragment(), ReadUsersView {
    @Inject
    lateinit var presenter: ReadUsersPresenter
    /**
     * Replaced in showReadUsers by the read label and the number of readers.
     */
    var tabName: String = "\u5df2\u8bfb"
    private var messageId: String? = null
    /**
     * The adapter is built on this very list, so the list is refilled in place and never
     * reassigned.
     */
    private val users = arrayListOf<MessageReadStateBean.ReadUsersBean>()
    private val adapter by lazy { ReadUsersAdapter(users, R.layout.item_read_user) }
    /**
     * Set in onViewCreated; calling showLoading or hideLoading before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var refresh: SwipeRefreshLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        messageId = arguments?.getString(BUNDLE_MESSAGE_ID)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_read_users, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.recycler_read_users).run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ReadUsersFragment.adapter
        }
        refresh = view.findViewById(R.id.read_user_swf)
        refresh.setColorSchemeResources(R.color.blue_306fcd, R.color.blue_1655b3)
        // A pull re-runs the same request for the same message id.
        refresh.setOnRefreshListener { messageId?.let { presenter.getAllReadUsers(it) } }
        // Attached before the first request is made below.
        presenter.attachView()
        messageId?.let { presenter.getAllReadUsers(it) }
    }

    override fun onDestroyView() {
        // Detached before the superclass call, while the view still exists.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun showReadUsers(users: List<MessageReadStateBean.ReadUsersBean>) {
        this.users.clear()
        this.users.addAll(users)
        // For three readers the title is the read label followed by (3); getString needs the
        // fragment to be attached to a context.
        tabName = getString(R.string.message_state_read) + "(" + users.size + ")"
        // The title goes out as an EventBus event rather than a direct call, because this fragment
        // holds no reference to the tabs.
        EventBus.getDefault().post(SetMessageReadTabTitle(tabName, 1))
        // Notified after the refill, since the adapter reads this same list.
        adapter.notifyDataSetChanged()
    }

    override fun showLoading() {
        refresh.isRefreshing = true
    }

    override fun hideLoading() {
        refresh.isRefreshing = false
    }

    override fun showError(error: String) {
        // The spinner is stopped first so an error does not leave it running.
        hideLoading()
        showToast(error)
    }
}
