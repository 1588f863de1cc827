package chat.rocket.android.mentions.presentention

import chat.rocket.android.chatroom.uimodel.BaseUiModel
import chat.rocket.android.core.behaviours.LoadingView
import chat.rocket.android.core.behaviours.MessageView

interface MentionsView : LoadingView, MessageView {

    /** The room's messages that mention the user, newest first. */
    fun showMentions(dataSet: List<BaseUiModel<*>>)
}
