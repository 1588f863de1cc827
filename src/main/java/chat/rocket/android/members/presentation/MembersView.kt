/*
 * The members screen: loading and message display, plus showing a list of members.
 */
package chat.rocket.android.members.presentation

import chat.rocket.android.core.behaviours.LoadingView
import chat.rocket.android.core.behaviours.MessageView
import chat.rocket.android.members.uimodel.MemberUiModel

interface MembersView : LoadingView, MessageView {

    /** The room's members, [total] of them. */
    fun showMembers(dataSet: List<MemberUiModel>, total: Long)
}
