/*
 * Defines the contract between a presenter that sets a user's status from a token, user id and
 * status string, and a view that shows loading, messages, results and avatar reloads.
 */
package chat.rocket.android.chatrooms.presentation

import chat.rocket.android.directory.mvp.IBasePresenter
import chat.rocket.android.directory.mvp.IBaseView

interface SettingContact {
    interface Presenter : IBasePresenter<View> {
        fun setStatus(token: String, userId: String, status: String)
    }

    interface View : IBaseView {
        fun showLoading()

        fun showGenericErrorMessage()

        fun hideLoading()

        fun showMessage(message: String)

        fun resultFail(message: String)

        fun resultSuccess()

        fun reloadUserAvatar(avatarUrl: String)
    }
}
