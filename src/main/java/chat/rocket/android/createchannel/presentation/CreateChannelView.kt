package chat.rocket.android.createchannel.presentation

import chat.rocket.android.core.behaviours.LoadingView
import chat.rocket.android.core.behaviours.MessageView
import chat.rocket.android.members.uimodel.MemberUiModel

/** Creating a channel: its name, the members picked from the suggestions, and the result. */
interface CreateChannelView : LoadingView, MessageView {

    fun showSuggestionViewInProgress()

    fun hideSuggestionViewInProgress()

    fun showUserSuggestion(dataSet: List<MemberUiModel>)

    fun showNoUserSuggestion()

    fun showChannelCreatedSuccessfullyMessage()
}
