/*
 * Shows a room's starred messages inside the shared message list screen. The factory function puts
 * the room id in the fragment's arguments, load hands a room id to the presenter, and the
 * presenter's results come back through showList.
 */
package chat.rocket.android.favoritemessages.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import chat.rocket.android.R
import chat.rocket.android.analytics.AnalyticsManager
import chat.rocket.android.chatroom.ui.MessageListFragment
import chat.rocket.android.chatroom.uimodel.BaseUiModel
import chat.rocket.android.favoritemessages.presentation.FavoriteMessagesPresenter
import chat.rocket.android.favoritemessages.presentation.FavoriteMessagesView
import javax.inject.Inject

const val TAG_FAVORITE_MESSAGES_FRAGMENT = "FavoriteMessagesFragment"

/**
 * The room id is stored under the "chat_room_id" key of the fragment's arguments.
 */
fun newFavoriteMessagesInstance(chatRoomId: String): Fragment =
    FavoriteMessagesFragment().apply { arguments = bundleOf("chat_room_id" to chatRoomId) }

/** The room's messages the user starred. */
class FavoriteMessagesFragment : MessageListFragment(R.string.title_favorite_messages), FavoriteMessagesView {
    @Inject
    lateinit var presenter: FavoriteMessagesPresenter
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    override fun load(chatRoomId: String) = presenter.loadFavoriteMessages(chatRoomId)

    /**
     * Results go straight to the base class's showList.
     */
    override fun showFavoriteMessages(dataSet: List<BaseUiModel<*>>) = showList(dataSet)
}
