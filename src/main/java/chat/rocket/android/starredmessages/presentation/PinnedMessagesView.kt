package chat.rocket.android.starredmessages.presentation

import chat.rocket.android.chatroom.uimodel.BaseUiModel
import chat.rocket.android.core.behaviours.LoadingView
import chat.rocket.android.core.behaviours.MessageView

/** A room's starred messages (the view kept the name of the pinned messages it came from). */
interface PinnedMessagesView : LoadingView, MessageView {

    /** The room's messages that someone starred, newest first. */
    fun showStarredMessages(dataSet: List<BaseUiModel<*>>)
}
