/*
 * Shows a room's details inside another screen's fragment container, reusing the activity's layout
 * and its showDetails helper. As in the activity, the view model first posts the copy stored on
 * the device. The presenter's server answer then replaces it and fills the members list. The
 * option rows hand taps to the presenter, which navigates. The back arrow and backResource both
 * pop the fragment off its manager's back stack, and arguments arrive through newInstance and are
 * read with requireArguments.
 */
package chat.rocket.android.chatdetails.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.rocket.android.R
import chat.rocket.android.chatdetails.adapter.ChatDetailsAdapter
import chat.rocket.android.chatdetails.adapter.ChatDetailsMembersAdapter
import chat.rocket.android.chatdetails.adapter.OptionItemHolder
import chat.rocket.android.chatdetails.domain.Option
import chat.rocket.android.chatdetails.domain.ChatDetails
import chat.rocket.android.chatdetails.presentation.ChatDetailContact
import chat.rocket.android.chatdetails.presentation.ChatDetailsPresenter
import chat.rocket.android.chatdetails.viewmodel.ChatDetailsViewModel
import chat.rocket.android.chatdetails.viewmodel.ChatDetailsViewModelFactory
import chat.rocket.android.chatrooms.bean.CreateGroupBean
import chat.rocket.android.chatrooms.bean.GroupMemberListBean
import chat.rocket.android.chatrooms.bean.NewGroupDetail
import chat.rocket.android.helper.UserHelper
import chat.rocket.android.server.domain.CurrentServerRepository
import chat.rocket.android.server.domain.GetSettingsInteractor
import chat.rocket.android.util.extensions.showToast
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The chat details shown over a chat room (in its activity's fragment container): the room's name,
 * topic, announcement and description, the lists over the room (members, mentions, starred and
 * favourite messages), and its members.
 */
class ChatDetailsFragment : Fragment(), ChatDetailContact.View {
    @Inject
    lateinit var presenter: ChatDetailsPresenter
    @Inject
    lateinit var factory: ChatDetailsViewModelFactory
    @Inject
    lateinit var serverUrl: CurrentServerRepository
    @Inject
    lateinit var settings: GetSettingsInteractor
    @Inject
    lateinit var userHelper: UserHelper

    /**
     * Set in onViewCreated before the server load begins, because displaListInfo writes into it.
     */
    private lateinit var membersAdapter: ChatDetailsMembersAdapter

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach makes the presenter and the other lateinit fields ready
        // before any view is built.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.activity_chat_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment has no arguments, so it has to be created
        // through newInstance; a missing id becomes an empty string.
        val chatRoomId = requireArguments().getString(BUNDLE_CHAT_ROOM_ID).orEmpty()
        view.findViewById<View>(R.id.image_chat_details_back).setOnClickListener { parentFragmentManager.popBackStack() }
        val chatRoomType = requireArguments().getString(BUNDLE_CHAT_ROOM_TYPE).orEmpty()
        with(view.findViewById<RecyclerView>(R.id.recycler_view_chat_details_options)) {
            layoutManager = LinearLayoutManager(context)
            adapter = ChatDetailsAdapter(listOf(
                option(R.string.title_members, R.mipmap.avatar_group) { presenter.toMembers(chatRoomId, chatRoomType) },
                option(R.string.title_mentions, R.drawable.ic_hashtag_16dp) { presenter.toMentions(chatRoomId) },
                option(R.string.title_starred_messages, R.drawable.ic_notify_user_selected) { presenter.toStarredMessages(chatRoomId) },
                option(R.string.title_favorite_messages, R.mipmap.gougou_xuan) { presenter.toFavoriteMessages(chatRoomId) }
            ))
            // The disable-menu flag hides all four option rows at once; a missing flag reads as
            // false.
            if (requireArguments().getBoolean(BUNDLE_DISABLE_MENU)) visibility = View.GONE
        }
        membersAdapter = ChatDetailsMembersAdapter(serverUrl.get().orEmpty())
        with(view.findViewById<RecyclerView>(R.id.recycler_view_chat_details_members)) {
            layoutManager = LinearLayoutManager(context)
            adapter = membersAdapter
        }
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, even
        // while the fragment stays on the back stack, so a discarded view is not filled.
        ViewModelProvider(this, factory).get(ChatDetailsViewModel::class.java)
            .getDetails(chatRoomId).observe(viewLifecycleOwner, Observer { displayDetails(it) })
        presenter.getDetails(chatRoomId)
    }

    /**
     * Wraps a title resource, an icon resource and a tap action into one option row for the
     * adapter.
     */
    private fun option(name: Int, icon: Int, listener: () -> Unit) = OptionItemHolder(Option(getString(name), icon, listener))

    override fun displayDetails(room: ChatDetails) {
        // Does nothing when the fragment has no view at that moment.
        view?.let { showDetails(it, room) }
    }

    override fun displaListInfo(grouplist: List<GroupMemberListBean.ResultBean>?) {
        // A null list counts as empty, so the header reads 0 members and the adapter gets an empty
        // list.
        val members = grouplist.orEmpty()
        view?.findViewById<TextView>(R.id.text_chat_details_members)?.text =
            getString(R.string.chat_details_members, members.size)
        membersAdapter.setMembers(members)
    }

    override fun showFavoriteIcon(isFavorite: Boolean) {}

    override fun loadDetailInfo(detail: NewGroupDetail) {}

    override fun passGroup(content: String) = showMessage(content)

    override fun loadCreateBeanInfo(mBean: CreateGroupBean) {}

    override fun backResource() {
        // Pops the top entry of the parent fragment manager's back stack, the same action as the
        // back arrow.
        parentFragmentManager.popBackStack()
    }

    override fun showMessage(message: String) = showToast(message)

    override fun showMessage(resId: Int) = showToast(resId)

    override fun showGenericErrorMessage() = showMessage(R.string.msg_generic_error)

    override fun showLoading() {}

    override fun hideLoading() {}

    override fun showError(errorMsg: String) = showMessage(errorMsg)
}

/**
 * Builds the fragment with its arguments bundle. The keys below are shared with the activity's
 * intent extras.
 */
fun newInstance(
    chatRoomId: String,
    chatRoomType: String,
    isSubscribed: Boolean,
    isFavorite: Boolean,
    disableMenu: Boolean,
    isSetTop: Boolean
): Fragment = ChatDetailsFragment().apply {
    arguments = Bundle().apply {
        putString(BUNDLE_CHAT_ROOM_ID, chatRoomId)
        putString(BUNDLE_CHAT_ROOM_TYPE, chatRoomType)
        putBoolean(BUNDLE_IS_SUBSCRIBED, isSubscribed)
        putBoolean(BUNDLE_IS_FAVORITE, isFavorite)
        putBoolean(BUNDLE_DISABLE_MENU, disableMenu)
        putBoolean(BUNDLE_IS_SET_TOP, isSetTop)
    }
}

/**
 * Bundle and intent keys for both chat details screens. Each value equals its own name, so writers
 * and readers must use these constants to match.
 */
internal const val BUNDLE_CHAT_ROOM_ID = "BUNDLE_CHAT_ROOM_ID"
internal const val BUNDLE_CHAT_ROOM_TYPE = "BUNDLE_CHAT_ROOM_TYPE"
internal const val BUNDLE_IS_SUBSCRIBED = "BUNDLE_IS_SUBSCRIBED"
internal const val BUNDLE_IS_FAVORITE = "BUNDLE_IS_FAVORITE"
internal const val BUNDLE_DISABLE_MENU = "BUNDLE_DISABLE_MENU"
internal const val BUNDLE_IS_SET_TOP = "BUNDLE_IS_SET_TOP"
