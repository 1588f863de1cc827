/*
 * Declares the calls a chat rooms screen must accept: loading and message display, plus toolbar,
 * sorting and grouping, unread and pinned markers.
 */
package chat.rocket.android.chatrooms.presentation

import chat.rocket.android.core.behaviours.LoadingView
import chat.rocket.android.core.behaviours.MessageView

interface ChatRoomsView : LoadingView, MessageView {
    fun setupToolbar(serverName: String)

    /**
     * Four separate flags, passed all at once with no order between them.
     */
    fun setupSortingAndGrouping(
        isSortByName: Boolean,
        isUnreadOnTop: Boolean,
        isGroupByType: Boolean,
        isGroupByFavorites: Boolean
    )

    /**主页增加未读标识 */
    fun setUnRead()

    /**主页增加置顶标识 */
    fun setTop()

    fun setupsiyan()
}
