package chat.rocket.android.userdetails.presentation

import chat.rocket.android.core.behaviours.LoadingView
import chat.rocket.android.core.behaviours.MessageView
import chat.rocket.android.userdetails.di.DetailBean

/** A user's details screen, as its presenter drives it. */
interface UserDetailsView : LoadingView, MessageView {
    fun showUserDetailsAndActions(
        avatarUrl: String?,
        name: String?,
        username: String?,
        status: String?,
        utcOffset: String?,
        isVideoCallAllowed: Boolean
    )

    fun showRemoveUserButton()
    fun hideRemoveUserButton()

    /** The user's details from the organization: position, department, phone, status. */
    fun main(tiao: DetailBean)

    fun showUserRemovedMessage()
}

/** The same screen in its second form (UserDetailTwoFragment). */
interface UserDetailsTwoView : UserDetailsView
