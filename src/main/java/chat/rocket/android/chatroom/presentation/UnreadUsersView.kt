package chat.rocket.android.chatroom.presentation

import chat.rocket.android.chatroom.uimodel.MessageReadStateBean

/** Callbacks from UnreadUsersPresenter: the users who have not read a message, and reminding them. */
interface UnreadUsersView {
    fun showLoading()
    fun hideLoading()
    fun showError(error: String)
    fun showUnreadUsers(users: MutableList<MessageReadStateBean.UnreadUsersBean>)
    fun noUnreadUser(noUnread: Boolean)
    /** A private reminder went out; [message] names who got it. */
    fun remindUserSuccess(message: String)
    /** A reminder in the room went out; [message] names who got it. */
    fun showDialog(message: String)
    fun finish()
}
