/*
 * Screen for adding users to a room. The room id arrives in the arguments, and search text typed
 * by the user goes to InviteUsersPresenter.searchUser. Results fill a MembersAdapter, and tapping
 * a member adds it to the picked map, which is shown as a comma list. The invite button sends the
 * picked ids through inviteUsers. On success a toast shows and the fragment pops itself off the
 * back stack. The presenter reports back through the InviteUsersView methods here.
 */
package chat.rocket.android.inviteusers.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.rocket.android.R
import chat.rocket.android.analytics.AnalyticsManager
import chat.rocket.android.chatroom.ui.ChatRoomActivity
import chat.rocket.android.inviteusers.presentation.InviteUsersPresenter
import chat.rocket.android.inviteusers.presentation.InviteUsersView
import chat.rocket.android.members.adapter.MembersAdapter
import chat.rocket.android.members.uimodel.MemberUiModel
import chat.rocket.android.util.extensions.showToast
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

const val TAG_INVITE_USERS_FRAGMENT = "InviteUsersFragment"
private const val BUNDLE_CHAT_ROOM_ID = "chat_room_id"

/**
 * Puts the room id where onCreate reads it back. A fragment made without arguments makes
 * requireArguments throw in onCreate.
 */
fun newInviteUsersInstance(chatRoomId: String): Fragment =
    InviteUsersFragment().apply { arguments = bundleOf(BUNDLE_CHAT_ROOM_ID to chatRoomId) }

/** Adds users to a private group: search them, tap the ones to add, then "invite". */
class InviteUsersFragment : Fragment(), InviteUsersView {
    @Inject
    lateinit var presenter: InviteUsersPresenter
    @Inject
    lateinit var analyticsManager: AnalyticsManager
    private lateinit var chatRoomId: String
    /**
     * Maps user id to display name in pick order. Tapping the same member again overwrites its
     * name and keeps its place, so no id is sent twice.
     */
    private val picked = linkedMapOf<String, String>()
    private val adapter = MembersAdapter { member ->
        picked[member.userId] = member.displayName
        showPicked()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // A missing id becomes an empty string instead of failing.
        chatRoomId = requireArguments().getString(BUNDLE_CHAT_ROOM_ID).orEmpty()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_invite_users, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? ChatRoomActivity)?.setupToolbarTitle(getString(R.string.msg_invite_members))
        view.findViewById<RecyclerView>(R.id.recycler_view).run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@InviteUsersFragment.adapter
        }
        view.findViewById<EditText>(R.id.text_search_users).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Blank text clears the list without a request. Otherwise the trimmed text is
                // searched, one request per change: typing "ana" sends "a", "an" and "ana".
                if (s.isNullOrBlank()) showNoUserSuggestion() else presenter.searchUser(s.toString().trim())
            }
        })
        view.findViewById<View>(R.id.button_invite_users).setOnClickListener {
            // A tap with nothing picked does nothing. Otherwise the ids go in pick order.
            if (picked.isNotEmpty()) presenter.inviteUsers(chatRoomId, picked.keys.toList())
        }
    }

    private fun showPicked() {
        // view is null once the view is destroyed, and then nothing is shown. Picking Ana and then
        // Bo shows "Ana, Bo".
        view?.findViewById<TextView>(R.id.text_picked_users)?.text = picked.values.joinToString(", ")
    }

    override fun showUserSuggestion(dataSet: List<MemberUiModel>) = adapter.setData(dataSet)

    override fun showNoUserSuggestion() = adapter.setData(emptyList())

    override fun usersInvitedSuccessfully() {
        showMessage(R.string.msg_users_invited)
        // The toast is queued first, then this screen leaves the back stack.
        parentFragmentManager.popBackStack()
    }

    override fun showLoading() {
        // The safe calls make a presenter callback that arrives after the view is gone do nothing.
        view?.findViewById<View>(R.id.view_loading)?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        view?.findViewById<View>(R.id.view_loading)?.visibility = View.GONE
    }

    override fun showMessage(resId: Int) = showToast(resId)

    override fun showMessage(message: String) = showToast(message)

    override fun showGenericErrorMessage() = showMessage(R.string.msg_generic_error)
}
