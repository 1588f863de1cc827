/*
 * Shows a room's members in a list, and for rooms of type "p" a button to invite users. The room
 * id and type arrive in the bundle built by newMembersInstance. onCreate injects the presenter and
 * reads the id. onViewCreated wires up the list and the button and starts the load. The presenter
 * answers through the MembersView methods, which fill the adapter or toggle the loading view.
 */
package chat.rocket.android.members.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.rocket.android.R
import chat.rocket.android.analytics.AnalyticsManager
import chat.rocket.android.chatroom.ui.ChatRoomActivity
import chat.rocket.android.members.adapter.MembersAdapter
import chat.rocket.android.members.presentation.MembersPresenter
import chat.rocket.android.members.presentation.MembersView
import chat.rocket.android.members.uimodel.MemberUiModel
import chat.rocket.android.util.extensions.showToast
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

const val TAG_MEMBERS_FRAGMENT = "MembersFragment"
/**
 * The argument keys are shared by newMembersInstance and the reads below. Renaming only one side
 * leaves the id empty or hides the button.
 */
private const val BUNDLE_CHAT_ROOM_ID = "chat_room_id"
private const val BUNDLE_CHAT_ROOM_TYPE = "chat_room_type"

fun newMembersInstance(chatRoomId: String, chatRoomType: String): Fragment = MembersFragment().apply {
    arguments = bundleOf(BUNDLE_CHAT_ROOM_ID to chatRoomId, BUNDLE_CHAT_ROOM_TYPE to chatRoomType)
}

/** The members of a room, over the chat room; a private group's list has "invite members". */
class MembersFragment : Fragment(), MembersView {
    @Inject
    lateinit var presenter: MembersPresenter
    @Inject
    lateinit var analyticsManager: AnalyticsManager
    private lateinit var chatRoomId: String
    /**
     * The lambda reads chatRoomId only when a row is tapped, after onCreate has set it. Read any
     * earlier, the lateinit would throw.
     */
    private val adapter = MembersAdapter { presenter.toMemberDetails(it, chatRoomId) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before anything uses the presenter.
        AndroidSupportInjection.inject(this)
        // A missing id becomes an empty string instead of failing here.
        chatRoomId = requireArguments().getString(BUNDLE_CHAT_ROOM_ID).orEmpty()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_members, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? ChatRoomActivity)?.setupToolbarTitle(getString(R.string.title_members))
        view.findViewById<RecyclerView>(R.id.recycler_view).run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@MembersFragment.adapter
        }
        with(view.findViewById<View>(R.id.button_invite_users)) {
            // Only a room of type "p" shows the invite button. Any other or missing type hides it.
            visibility = if (requireArguments().getString(BUNDLE_CHAT_ROOM_TYPE) == "p") View.VISIBLE else View.GONE
            setOnClickListener { presenter.toInviteUsers(chatRoomId) }
        }
        presenter.loadChatRoomsMembers(chatRoomId)
    }

    override fun showMembers(dataSet: List<MemberUiModel>, total: Long) {
        adapter.setData(dataSet)
    }

    /**
     * view is null once the fragment's view is gone, so a late callback does nothing.
     */
    override fun showLoading() {
        view?.findViewById<View>(R.id.view_loading)?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        view?.findViewById<View>(R.id.view_loading)?.visibility = View.GONE
    }

    override fun showMessage(resId: Int) = showToast(resId)

    override fun showMessage(message: String) = showToast(message)

    override fun showGenericErrorMessage() = showMessage(R.string.msg_generic_error)
}
