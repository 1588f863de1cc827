/*
 * Callbacks through which ReadUsersPresenter shows loading state, errors and the readers of a
 * message.
 */
package chat.rocket.android.chatroom.presentation

import chat.rocket.android.chatroom.uimodel.MessageReadStateBean

interface ReadUsersView  {
    fun showLoading()
    fun hideLoading()
    fun showError(error: String)
    fun showReadUsers(users:List<MessageReadStateBean.ReadUsersBean>)
}
