package chat.rocket.android.inviteusers.presentation

import chat.rocket.android.core.behaviours.LoadingView
import chat.rocket.android.core.behaviours.MessageView
import chat.rocket.android.members.uimodel.MemberUiModel

interface InviteUsersView : LoadingView, MessageView {

    /** The users found for the search text. */
    fun showUserSuggestion(dataSet: List<MemberUiModel>)

    fun showNoUserSuggestion()

    /** The picked users are in the group now. */
    fun usersInvitedSuccessfully()
}
