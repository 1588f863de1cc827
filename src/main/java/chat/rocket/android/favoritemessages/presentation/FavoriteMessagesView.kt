package chat.rocket.android.favoritemessages.presentation

import chat.rocket.android.chatroom.uimodel.BaseUiModel
import chat.rocket.android.core.behaviours.LoadingView
import chat.rocket.android.core.behaviours.MessageView

interface FavoriteMessagesView : LoadingView, MessageView {

    /** The room's messages the user starred, newest first. */
    fun showFavoriteMessages(dataSet: List<BaseUiModel<*>>)
}
