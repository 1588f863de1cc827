/*
 * Shows a room's mentions as a message list titled with the mentions string. load forwards the
 * room id to the presenter. The presenter's answer comes back through showMentions, which hands it
 * to the base class's showList.
 */
package chat.rocket.android.mentions.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import chat.rocket.android.R
import chat.rocket.android.analytics.AnalyticsManager
import chat.rocket.android.chatroom.ui.MessageListFragment
import chat.rocket.android.chatroom.uimodel.BaseUiModel
import chat.rocket.android.mentions.presentention.MentionsPresenter
import chat.rocket.android.mentions.presentention.MentionsView
import javax.inject.Inject

const val TAG_MENTIONS_FRAGMENT = "MentionsFragment"

fun newMentionsInstance(chatRoomId: String): Fragment =
    MentionsFragment().apply { arguments = bundleOf("chat_room_id" to chatRoomId) }

/** The room's messages that mention the user. */
class MentionsFragment : MessageListFragment(R.string.title_mentions), MentionsView {
    @Inject
    lateinit var presenter: MentionsPresenter
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * This only forwards the id. The loading state, the result and any error come back through the
     * MentionsView methods.
     */
    override fun load(chatRoomId: String) = presenter.loadMentions(chatRoomId)

    override fun showMentions(dataSet: List<BaseUiModel<*>>) = showList(dataSet)
}
