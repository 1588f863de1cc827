/*
 * Shows a room's starred messages using the shared message-list screen. newInstance stores the
 * room id in the fragment arguments. load hands that id to the injected presenter. The presenter's
 * results come back through showStarredMessages and are passed to showList.
 */
package chat.rocket.android.starredmessages.ui

import android.os.Bundle

import androidx.fragment.app.Fragment
import chat.rocket.android.R
import chat.rocket.android.analytics.AnalyticsManager
import chat.rocket.android.chatroom.ui.MessageListFragment
import chat.rocket.android.chatroom.uimodel.BaseUiModel
import chat.rocket.android.starredmessages.presentation.PinnedMessagesView
import chat.rocket.android.starredmessages.presentation.StarredMessagesPresenter
import javax.inject.Inject

/**
 * Bundle key under which newInstance stores the room id.
 */
private const val BUNDLE_CHAT_ROOM_ID = "chat_room_id"

const val TAG_PINNED_MESSAGES_FRAGMENT = "StarredMessagesFragment"

/**
 * Builds the fragment with a one-entry arguments bundle holding the room id.
 */
fun newInstance(chatRoomId: String): Fragment {
    val fragment = StarredMessagesFragment()
    val bundle = Bundle(1)
    bundle.putString(BUNDLE_CHAT_ROOM_ID, chatRoomId)
    fragment.arguments = bundle
    return fragment
}

/** The room's messages that someone starred. */
class StarredMessagesFragment : MessageListFragment(R.string.title_starred_messages), PinnedMessagesView {
    @Inject
    lateinit var presenter: StarredMessagesPresenter
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Delegates loading entirely to the presenter for the given room.
     */
    override fun load(chatRoomId: String) = presenter.loadStarredMessages(chatRoomId)

    override fun showStarredMessages(dataSet: List<BaseUiModel<*>>) = showList(dataSet)
}
